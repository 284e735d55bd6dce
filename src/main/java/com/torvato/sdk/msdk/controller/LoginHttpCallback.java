package com.torvato.sdk.msdk.controller;

import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.m.interfaces.MLoginCallback;

/**
 * Passes a successful login response on for parsing, or reports the failure.
 */
class LoginHttpCallback implements HttpCallBack {
    final PlatformManager platformManager;
    final MLoginCallback callback;

    LoginHttpCallback(PlatformManager platformManager,
                      MLoginCallback callback) {
        this.platformManager = platformManager;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String msg) {
        callback.onFail(msg);
    }

    @Override
    public void onSuccess(String response) {
        platformManager.httpRequest.handleLogin(response, new LoginResultCallback(this));
    }
}
