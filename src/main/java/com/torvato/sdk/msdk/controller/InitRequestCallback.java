package com.torvato.sdk.msdk.controller;

import com.torvato.sdk.framework.http.HttpCallBack;

/**
 * First step of the init request chain.
 */
class InitRequestCallback implements HttpCallBack {
    final SdkController controller;
    final boolean forceFlag;

    InitRequestCallback(SdkController controller, boolean forceFlag) {
        this.controller = controller;
        this.forceFlag = forceFlag;
    }

    @Override
    public void onFail(int code, String msg) {
        controller.showToast(msg);
        controller.handleInitFail(msg);
    }

    @Override
    public void onSuccess(String data) {
        controller.httpHelper.handleResponse(data, new ConfigCallback(this));
    }
}
