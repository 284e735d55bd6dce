package com.torvato.sdk.confuse.loginflow;

import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.interfaces.ResultCallback;

/**
 * 自营 SDK 初始化结果转给初始化回调。
 */
class LoginResultAdapter implements HttpCallBack {
    final SdkImpl sdk;
    final ResultCallback callback;

    LoginResultAdapter(SdkImpl sdk, ResultCallback callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(message);
        }
    }
}
