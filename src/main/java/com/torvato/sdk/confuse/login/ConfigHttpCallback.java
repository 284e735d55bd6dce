package com.torvato.sdk.confuse.login;

import android.content.Context;

import com.torvato.sdk.framework.http.HttpCallBack;

final class ConfigHttpCallback implements HttpCallBack {
    final LoginDialog loginHelper;
    final Context context;

    ConfigHttpCallback(LoginDialog loginHelper, Context context) {
        this.loginHelper = loginHelper;
        this.context = context;
    }

    @Override
    public void onFail(int errorCode, String message) {
        LoginHelper.showToast(this.context, message);
    }

    @Override
    public void onSuccess(String result) {
        loginHelper.getApiClient().handleHttpResponse(result, new LoginRequestCallback(this));
    }
}
