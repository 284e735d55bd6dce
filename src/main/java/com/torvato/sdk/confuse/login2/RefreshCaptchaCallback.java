package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.framework.http.HttpCallBack;

class RefreshCaptchaCallback implements HttpCallBack {
    final FastLoginPage owner;

    RefreshCaptchaCallback(FastLoginPage owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int i, String msg) {
        owner.refreshCaptcha();
    }

    @Override
    public void onSuccess(String resp) {
        owner.loginHost.getApiClient().handleHttpResponse(resp, new RandomNameCallback(this));
    }
}
