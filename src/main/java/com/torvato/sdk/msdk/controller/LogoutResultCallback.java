package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.sdk.framework.interfaces.SdkResultCallback;

/**
 * Reports the platform logout result to the game's callback.
 */
class LogoutResultCallback implements SdkResultCallback {
    final PlatformManager platformManager;

    LogoutResultCallback(PlatformManager platformManager) {
        this.platformManager = platformManager;
    }

    @Override
    public void onFail(String msg) {
        platformManager.foxCallback.onLogoutFail(msg);
    }

    @Override
    public void onCancel(String msg) {
        /* empty */
    }

    @Override
    public void onSuccess(Bundle bundle) {
        platformManager.foxCallback.onLogoutSuccess();
    }
}
