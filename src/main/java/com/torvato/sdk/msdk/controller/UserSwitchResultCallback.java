package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;

/**
 * Handles the platform's user switch result.
 */
class UserSwitchResultCallback implements SdkResultCallback {
    final PlatformManager platformManager;

    UserSwitchResultCallback(PlatformManager platformManager) {
        this.platformManager = platformManager;
    }

    @Override
    public void onCancel(String msg) {
        platformManager.foxCallback.onUserSwitchFail(
                StringDecoder.decode("c3dpdGNoX2NhbmNlbA=="));
    }

    @Override
    public void onFail(String msg) {
        platformManager.foxCallback.onUserSwitchFail(msg);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        platformManager.handleLoginBundle(bundle, new UserSwitchCallback2(this));
    }
}
