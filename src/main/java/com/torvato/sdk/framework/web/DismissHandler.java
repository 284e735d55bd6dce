package com.torvato.sdk.framework.web;

import android.os.Handler;
import android.os.Message;

/**
 * 收到消息时关闭网页弹窗。
 */
class DismissHandler extends Handler {

    final SdkWebDialog dialog;

    DismissHandler(SdkWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        dialog.dismiss();
    }
}
