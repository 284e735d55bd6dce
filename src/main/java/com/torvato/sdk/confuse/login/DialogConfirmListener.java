package com.torvato.sdk.confuse.login;

import android.content.Context;
import android.view.View;

import com.torvato.sdk.confuse.dialog.AlertBuilder;

final class DialogConfirmListener implements View.OnClickListener {
    final AlertBuilder dialog;
    final Context context;
    final LoginDialog login;

    DialogConfirmListener(AlertBuilder dialog, Context context, LoginDialog login) {
        this.dialog = dialog;
        this.context = context;
        this.login = login;
    }


    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        LoginHelper.loginByVisitor(this.context, this.login);
    }
}
