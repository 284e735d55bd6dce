package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MsdkCallback;

import java.util.HashMap;

/**
 * Reports and logs a role level-up once the callback succeeds.
 */
class RoleLevelUpCallback implements MsdkCallback {
    final SdkController controller;
    final HashMap params;

    RoleLevelUpCallback(SdkController controller, HashMap params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        controller.platform.roleLevelUp(params);
        controller.logCore.LogRoleLevelUp(params);
    }

    @Override
    public void onFail(String msg) {
        /* empty */
    }
}
