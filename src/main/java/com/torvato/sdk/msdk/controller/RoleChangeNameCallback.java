package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MsdkCallback;

import java.util.HashMap;

/**
 * Reports a role name change to the platform once the callback succeeds.
 */
class RoleChangeNameCallback implements MsdkCallback {
    final SdkController controller;
    final HashMap params;

    RoleChangeNameCallback(SdkController controller, HashMap params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        controller.platform.roleChangeName(params);
    }

    @Override
    public void onFail(String msg) {
        /* empty */
    }
}
