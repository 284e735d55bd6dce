package com.torvato.sdk.msdk.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 客服界面关闭处理器，收到消息即关闭页面。
 */
class FinishHandler extends Handler {

    final SdkCustomerServiceActivity activity;

    FinishHandler(SdkCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        activity.finish();
    }
}
