package com.torvato.sdk.msdk.controller;

import com.torvato.sdk.framework.http.HttpCallBack;

/**
 * Saves the received config.
 */
class ReportCallback implements HttpCallBack {
    final SdkController controller;

    ReportCallback(SdkController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(String config) {
        controller.httpHelper.saveConfig(config);
    }

    @Override
    public void onFail(int code, String msg) {
        /* empty */
    }
}
