package com.torvato.sdk.confuse.auth;

import com.torvato.sdk.framework.http.HttpCallBack;

final class HttpCallbackForwarder implements HttpCallBack {
    final HttpCallBack delegate;

    HttpCallbackForwarder(HttpCallBack callback) {
        this.delegate = callback;
    }

    @Override
    public void onFail(int code, String errorMsg) {
        if (delegate != null) {
            delegate.onFail(code, errorMsg);
        }
    }

    @Override
    public void onSuccess(String content) {
        if (delegate != null) {
            delegate.onSuccess(content);
        }
    }
}
