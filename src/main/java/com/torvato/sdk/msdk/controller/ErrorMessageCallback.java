package com.torvato.sdk.msdk.controller;

import com.torvato.sdk.framework.http.HttpCallBack;

/**
 * Hands both success and failure messages to the controller.
 */
class ErrorMessageCallback implements HttpCallBack {
    final SdkController controller;

    ErrorMessageCallback(SdkController controller) {
        this.controller = controller;
    }

    @Override
    public void onFail(int code, String msg) {
        controller.logInfo(msg);
    }

    @Override
    public void onSuccess(String msg) {
        controller.logInfo(msg);
    }
}
