package com.torvato.sdk.msdk.controller;

import com.torvato.sdk.framework.interfaces.ResultCallback;

/**
 * Reports the platform init result to the game's callback.
 */
class InitResultCallback implements ResultCallback {
    final PlatformManager platformManager;

    InitResultCallback(PlatformManager platformManager) {
        this.platformManager = platformManager;
    }

    @Override
    public void onFail(String msg) {
        platformManager.foxCallback.onInitFail(msg);
    }

    @Override
    public void onSuccess() {
        platformManager.foxCallback.onInitSuccess();
    }
}
