package com.torvato.sdk.ui.views;

import android.view.View;

import com.torvato.sdk.confuse.dialog.AlertBuilder;

class DownloadDismissListener implements View.OnClickListener {
    final UpdateDialog dialog;
    final AlertBuilder alertBuilder;

    DownloadDismissListener(UpdateDialog updateDialog, AlertBuilder alertBuilder) {
        dialog = updateDialog;
        this.alertBuilder = alertBuilder;
    }

    @Override
    public void onClick(View v) {
        alertBuilder.dismiss();
    }
}
