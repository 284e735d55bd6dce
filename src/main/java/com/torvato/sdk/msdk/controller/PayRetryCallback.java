package com.torvato.sdk.msdk.controller;

import com.torvato.sdk.framework.interfaces.DialogCallback;

class PayRetryCallback implements DialogCallback {
    final PayOrderCallback parent;

    PayRetryCallback(PayOrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(String result) {
        parent.manager.foxCallback.onPayFail(result);
    }

    @Override
    public void onSuccess(String result) {
        parent.manager.userPayM(parent.payMap);
    }
}
