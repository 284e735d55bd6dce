package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.framework.http.HttpCallBack;

class SmsRequestCallback implements HttpCallBack {
    final PhoneLoginView owner;
    final String phone;

    SmsRequestCallback(PhoneLoginView owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void onFail(int i, String msg) {
        owner.showToast(msg);
    }

    @Override
    public void onSuccess(String msg) {
        owner.loginHost.getApiClient().handleHttpResponse(msg, new MobileCodeCallback(this));
    }
}
