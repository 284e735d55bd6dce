package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;

class PaySdkCallback implements SdkResultCallback {
    final PayOrderCallback parent;

    PaySdkCallback(PayOrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(String result) {
        parent.manager.foxCallback.onPayFail(StringDecoder.decode("cGF5X2NhbmNlbA=="));
    }

    @Override
    public void onFail(String result) {
        parent.manager.foxCallback.onPayFail(result);
    }

    @Override
    public void onSuccess(Bundle result) {
        parent.manager.foxCallback.onPaySuccess(result);
    }
}
