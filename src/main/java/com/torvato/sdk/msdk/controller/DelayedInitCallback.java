package com.torvato.sdk.msdk.controller;

import com.torvato.sdk.framework.http.HttpCallBack;

/**
 * On success, schedules the init step after 200 ms.
 */
class DelayedInitCallback implements HttpCallBack {
    final ConfigCallback parent;

    DelayedInitCallback(ConfigCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(int code, String msg) {
        parent.parent.controller.handleInitFail(msg);
    }

    @Override
    public void onSuccess(String data) {
        SdkController.mainHandler.postDelayed(new InitSuccessTask(this), 200L);
    }
}
