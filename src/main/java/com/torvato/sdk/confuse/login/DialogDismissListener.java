package com.torvato.sdk.confuse.login;

import android.view.View;

import com.torvato.sdk.confuse.dialog.AlertBuilder;

final class DialogDismissListener implements View.OnClickListener {
    final AlertBuilder dialog;

    DialogDismissListener(AlertBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
