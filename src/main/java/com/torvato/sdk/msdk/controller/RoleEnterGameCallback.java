package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MsdkCallback;

import java.util.HashMap;

/**
 * Reports and logs a role entering the game once the callback succeeds.
 */
class RoleEnterGameCallback implements MsdkCallback {
    final SdkController controller;
    final HashMap params;

    RoleEnterGameCallback(SdkController controller, HashMap params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        controller.platform.roleEnterGame(params);
        controller.logCore.LogRoleEnterGame(params);
    }

    @Override
    public void onFail(String msg) {
        /* empty */
    }
}
