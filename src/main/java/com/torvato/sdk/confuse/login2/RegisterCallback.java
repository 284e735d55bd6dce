package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.framework.http.HttpCallBack;

import static com.torvato.open.utils.StringDecoder.decode;

class RegisterCallback implements HttpCallBack {
    final RegisterRequestCallback owner;

    RegisterCallback(RegisterRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int i, String msg) {
        owner.owner.showToast(msg);
    }

    @Override
    public void onSuccess(String resp) {
        owner.owner.loginHost.showSavedAccount();
        owner.owner.showToast(decode("5om+5Zue5a+G56CB5oiQ5Yqf77yM6K+35oKo6YeN5paw55m75b2V"));
    }
}
