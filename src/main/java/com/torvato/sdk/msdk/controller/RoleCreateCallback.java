package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MsdkCallback;

import java.util.HashMap;

/**
 * Reports and logs a role creation once the callback succeeds.
 */
class RoleCreateCallback implements MsdkCallback {
    final SdkController controller;
    final HashMap params;

    RoleCreateCallback(SdkController controller, HashMap params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        controller.platform.roleCreate(params);
        controller.logCore.LogRoleCreate(params);
    }

    @Override
    public void onFail(String msg) {
        /* empty */
    }
}
