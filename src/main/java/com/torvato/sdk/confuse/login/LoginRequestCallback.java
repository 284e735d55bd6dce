package com.torvato.sdk.confuse.login;

import com.torvato.sdk.framework.http.HttpCallBack;

class LoginRequestCallback implements HttpCallBack {

    final ConfigHttpCallback parent;

    LoginRequestCallback(ConfigHttpCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(int errorCode, String message) {
        LoginHelper.showToast(parent.context, message);
    }

    @Override
    public void onSuccess(String result) {
        parent.loginHelper.getApiClient().handleHttpResponse(result, new AuthLoginHttpCallback(this));
    }
}
