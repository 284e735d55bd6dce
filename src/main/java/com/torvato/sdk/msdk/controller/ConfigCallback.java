package com.torvato.sdk.msdk.controller;

import com.torvato.sdk.framework.http.HttpCallBack;

/**
 * Second step of the init request chain.
 */
class ConfigCallback implements HttpCallBack {
    final InitRequestCallback parent;

    ConfigCallback(InitRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(int code, String msg) {
        parent.controller.handleInitFail(msg);
    }

    @Override
    public void onSuccess(String data) {
        parent.controller.httpHelper.handleInitData(data, new DelayedInitCallback(this));
    }
}
