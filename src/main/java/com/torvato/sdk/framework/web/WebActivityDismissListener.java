package com.torvato.sdk.framework.web;

import android.content.DialogInterface;

/**
 * 网页弹窗关闭时结束承载它的 Activity。
 */
class WebActivityDismissListener implements DialogInterface.OnDismissListener {

    final SdkWebActivity activity;

    WebActivityDismissListener(SdkWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
