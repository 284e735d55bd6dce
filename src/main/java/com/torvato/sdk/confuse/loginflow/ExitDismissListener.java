package com.torvato.sdk.confuse.loginflow;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 加载框关闭：恢复悬浮球。
 */
class ExitDismissListener implements DialogInterface.OnDismissListener {
    final SdkImpl sdk;
    final Context context;

    ExitDismissListener(SdkImpl sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        sdk.resumeSession(context);
    }
}
