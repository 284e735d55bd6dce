package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.framework.http.HttpCallBack;

class MobileCodeCallback implements HttpCallBack {
    final SmsRequestCallback owner;

    MobileCodeCallback(SmsRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int i, String msg) {
        owner.owner.showToast(msg);
    }

    @Override
    public void onSuccess(String txt) {
        owner.owner.loginHost.getApiClient().parseMobile(txt, new MobileResultCallback(this));
    }
}
