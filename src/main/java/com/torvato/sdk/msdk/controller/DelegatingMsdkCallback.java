package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MsdkCallback;

/**
 * Passes results straight through to another callback.
 */
class DelegatingMsdkCallback implements MsdkCallback {
    final SdkController controller;
    final MsdkCallback callback;

    DelegatingMsdkCallback(SdkController controller, MsdkCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onFail(String msg) {
        callback.onFail(msg);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        callback.onSuccess(bundle);
    }
}
