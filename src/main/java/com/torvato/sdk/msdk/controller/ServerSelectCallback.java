package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MsdkCallback;

import java.util.HashMap;

/**
 * Reports a server selection to the platform once the callback succeeds.
 */
class ServerSelectCallback implements MsdkCallback {
    final SdkController controller;
    final HashMap params;

    ServerSelectCallback(SdkController controller, HashMap params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        controller.platform.serverSelect(params);
    }

    @Override
    public void onFail(String msg) {
        /* empty */
    }
}
