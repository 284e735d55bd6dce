package com.torvato.sdk.app.login;

import android.content.DialogInterface;

class AutoLoginSuccessShowListener implements DialogInterface.OnShowListener {

    final UserNameDialog dialog;

    AutoLoginSuccessShowListener(UserNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.slideIn(dialog.contentLayout, dialog.context);
    }
}
