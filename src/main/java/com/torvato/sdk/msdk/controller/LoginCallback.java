package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MsdkCallback;

/**
 * Reports the outcome of a handled login to the game's callback.
 */
class LoginCallback implements MsdkCallback {
    final LoginResultCallback2 parent;

    LoginCallback(LoginResultCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(String msg) {
        parent.platformManager.foxCallback.onLoginFail(msg);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        parent.platformManager.foxCallback.onLoginSuccess(bundle);
    }
}
