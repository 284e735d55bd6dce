package com.torvato.sdk.web.core.activity;

import android.content.DialogInterface;

/**
 * sdk web dismiss listener
 * 由于web页面调用是 dialog，停止当前的webActivity
 */
class SdkWebDismissListener implements DialogInterface.OnDismissListener {
    final SdkWebActivity activity;

    SdkWebDismissListener(SdkWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();

    }
}
