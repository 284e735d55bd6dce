package com.torvato.sdk.confuse.loginflow;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 支付页关闭：恢复悬浮球。
 */
class AutoLoginDismissListener implements DialogInterface.OnDismissListener {
    final SdkImpl sdk;
    final Context context;

    AutoLoginDismissListener(SdkImpl sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SdkImpl.payDialogShowing = false;
        sdk.resumeSession(context);
    }
}
