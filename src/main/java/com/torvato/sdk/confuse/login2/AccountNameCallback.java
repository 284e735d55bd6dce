package com.torvato.sdk.confuse.login2;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvato.sdk.framework.interfaces.SdkResultCallback;

import static com.torvato.open.utils.StringDecoder.decode;
import static com.torvato.sdk.framework.utils.CommonUtil.getRandNumber;

class AccountNameCallback implements SdkResultCallback {
    final RandomNameCallback owner;

    AccountNameCallback(RandomNameCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(String msg) {
        owner.owner.owner.refreshCaptcha();
    }

    @Override
    public void onFail(String msg) {
        owner.owner.owner.refreshCaptcha();
    }

    @Override
    public void onSuccess(Bundle data) {
        String name = data.getString(decode("dW5hbWU="));
        if (!TextUtils.isEmpty(name)) {
            owner.owner.owner.usernameInput.setText(name);
            owner.owner.owner.passwordInput.setText(getRandNumber(6));
        }
    }
}
