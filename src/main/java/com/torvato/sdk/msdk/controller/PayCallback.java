package com.torvato.sdk.msdk.controller;

import android.content.Context;
import android.os.Bundle;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.m.interfaces.MsdkCallback;

import java.util.HashMap;

/**
 * 支付回调桥接器，负责处理支付前的 Token 校验结果。
 */
class PayCallback implements MsdkCallback {
    final SdkController controller;
    final Context context;
    final HashMap params;

    PayCallback(SdkController controller, Context context, HashMap params) {
        this.controller = controller;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onFail(String msg) {
        // Token 校验失败则视为用户取消支付。
        controller.callback.onPayFail(StringDecoder.decode("cGF5X2NhbmNlbA=="));
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // Token 校验通过后继续执行支付流程。
        controller.startPay(context, params);
    }
}
