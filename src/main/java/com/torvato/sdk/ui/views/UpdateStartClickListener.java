package com.torvato.sdk.ui.views;

import android.view.View;

import com.torvato.open.utils.StringDecoder;

class UpdateStartClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    UpdateStartClickListener(UpdateDialog updateDialog) {

        dialog = updateDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.downloading) {
            // pause the running download
            dialog.downloading = false;
            dialog.startButton.setText(dialog.getResString(StringDecoder.decode("aWNlZm94X3VwZGF0ZV9zdGFydA==")));
            dialog.pauseDownload(dialog.downloadUrl);
            return;
        }
        dialog.checkNetworkAndDownload(dialog.downloadUrl);
    }

}
