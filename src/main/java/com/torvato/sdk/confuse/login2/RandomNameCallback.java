package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.framework.http.HttpCallBack;

class RandomNameCallback implements HttpCallBack {
    final RefreshCaptchaCallback owner;

    RandomNameCallback(RefreshCaptchaCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int i, String msg) {
        owner.owner.refreshCaptcha();
    }

    @Override
    public void onSuccess(String resp) {
        owner.owner.loginHost.getApiClient().parseUserName(resp, new AccountNameCallback(this));
    }
}
