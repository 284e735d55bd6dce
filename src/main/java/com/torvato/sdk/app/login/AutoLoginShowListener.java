package com.torvato.sdk.app.login;

import android.content.DialogInterface;

class AutoLoginShowListener implements DialogInterface.OnShowListener {

    final AutoLoginDialog dialog;

    AutoLoginShowListener(AutoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.slideIn(dialog.contentLayout, dialog.context);
    }
}
