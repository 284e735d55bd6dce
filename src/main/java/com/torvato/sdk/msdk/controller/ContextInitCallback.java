package com.torvato.sdk.msdk.controller;

import android.content.Context;

import com.torvato.sdk.framework.interfaces.ResultCallback;

import java.util.HashMap;

/**
 * Continues with the payment once the preceding step succeeds.
 */
class ContextInitCallback implements ResultCallback {
    final SdkController controller;
    final Context context;
    final HashMap params;

    ContextInitCallback(SdkController controller, Context ctx,
                        HashMap params) {
        this.controller = controller;
        this.context = ctx;
        this.params = params;
    }

    @Override
    public void onSuccess() {
        controller.validateAndPay(context, params);
    }

    @Override
    public void onFail(String msg) {
        /* empty */
    }
}
