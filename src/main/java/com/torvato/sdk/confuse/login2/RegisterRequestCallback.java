package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.framework.http.HttpCallBack;

class RegisterRequestCallback implements HttpCallBack {
    final PhoneLoginView owner;

    RegisterRequestCallback(PhoneLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int i, String msg) {
        owner.showToast(msg);
    }

    @Override
    public void onSuccess(String txt) {
        owner.loginHost.getApiClient().handleHttpResponse(txt, new RegisterCallback(this));
    }
}
