package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;

/**
 * Handles the platform's login result.
 */
class LoginResultCallback2 implements SdkResultCallback {
    final PlatformManager platformManager;

    LoginResultCallback2(PlatformManager platformManager) {
        this.platformManager = platformManager;
    }

    @Override
    public void onCancel(String msg) {
        platformManager.foxCallback.onLoginFail(StringDecoder.decode("bG9naW5fY2FuY2Vs"));
    }

    @Override
    public void onFail(String msg) {
        platformManager.foxCallback.onLoginFail(msg);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        platformManager.handleLoginBundle(bundle, new LoginCallback(this));
    }
}
