package com.torvato.sdk.ui.views;

import android.view.View;

import com.torvato.sdk.confuse.dialog.AlertBuilder;

class DownloadConfirmListener implements View.OnClickListener {
    final UpdateDialog dialog;
    final AlertBuilder alertBuilder;
    final String url;

    DownloadConfirmListener(UpdateDialog updateDialog, AlertBuilder alertBuilder, String url) {
        dialog = updateDialog;
        this.alertBuilder = alertBuilder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        alertBuilder.dismiss();
        dialog.startDownload(url);
    }
}
