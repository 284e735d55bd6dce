package com.torvato.sdk.ui.views;

import android.view.View;

class UpdateHideClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    UpdateHideClickListener(UpdateDialog updateDialog) {
        dialog = updateDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.forced) {
            // forced update: the dialog stays, the game goes to the background
            dialog.openHomeActivity();
            return;
        }
        dialog.dismiss();
    }
}
