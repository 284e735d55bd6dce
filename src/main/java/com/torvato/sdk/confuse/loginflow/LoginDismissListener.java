package com.torvato.sdk.confuse.loginflow;

import android.content.DialogInterface;

/**
 * 登录弹窗关闭。
 */
class LoginDismissListener implements DialogInterface.OnDismissListener {
    final SdkImpl sdk;

    LoginDismissListener(SdkImpl sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SdkImpl.loginDialogShowing = false;
    }
}
