package com.torvato.sdk.confuse.login;

import android.content.Context;

import com.torvato.sdk.framework.http.HttpCallBack;

final class ConfirmLoginRequestCallback implements HttpCallBack {

    final LoginDialog login;
    final Context context;

    ConfirmLoginRequestCallback(LoginDialog login, Context context) {
        this.login = login;
        this.context = context;
    }

    @Override
    public void onFail(int errorCode, String message) {
        LoginHelper.showToast(this.context, message);
    }

    @Override
    public void onSuccess(String result) {
        login.getApiClient().handleHttpResponse(result, new ConfirmLoginHttpCallback(this));
    }
}
