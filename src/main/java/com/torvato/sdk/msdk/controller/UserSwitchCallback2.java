package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MsdkCallback;

/**
 * Reports the outcome of a handled user switch to the game's callback.
 */
class UserSwitchCallback2 implements MsdkCallback {
    final UserSwitchResultCallback parent;

    UserSwitchCallback2(UserSwitchResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(String msg) {
        parent.platformManager.foxCallback.onUserSwitchFail(msg);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        parent.platformManager.foxCallback.onUserSwitchSuccess(bundle);
    }
}
