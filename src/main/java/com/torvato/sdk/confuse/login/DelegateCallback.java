package com.torvato.sdk.confuse.login;

import android.os.Bundle;

import com.torvato.sdk.framework.interfaces.SdkResultCallback;

class DelegateCallback implements SdkResultCallback {
    final LoginDialog loginDialog;

    DelegateCallback(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }
    @Override
    public void onFail(String str) {
        loginDialog.getCallback().onFail(str);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        loginDialog.getCallback().onSuccess(bundle);
        loginDialog.closeDialog();
    }

    @Override
    public void onCancel(String str) {
    }
}
