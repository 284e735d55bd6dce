package com.torvato.sdk.confuse.session;

import android.content.Context;
import android.os.Bundle;

import com.torvato.sdk.framework.interfaces.SdkResultCallback;

/**
 * @description 支付结果回调包装器
 * <p>
 * 包装支付结果回调，在支付完成后显示浮窗。
 */
class PayCallbackWrapper implements SdkResultCallback {
    final SessionManager owner;
    final SdkResultCallback callback;
    final Context context;

    PayCallbackWrapper(SessionManager sessionManager, SdkResultCallback sdkResultCallback, Context origContext) {
        this.owner = sessionManager;
        this.callback = sdkResultCallback;
        this.context = origContext;
    }

    @Override
    public void onSuccess(Bundle content) {
        callback.onSuccess(content);
        owner.showFloatBall(context);
    }

    @Override
    public void onCancel(String reason) {
        callback.onCancel(reason);
        owner.showFloatBall(context);
    }

    @Override
    public void onFail(String reason) {
        callback.onFail(reason);
        owner.showFloatBall(context);
    }
}
