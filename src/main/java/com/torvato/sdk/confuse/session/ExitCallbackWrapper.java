package com.torvato.sdk.confuse.session;

import android.content.Context;
import android.os.Bundle;

import com.torvato.sdk.framework.interfaces.SdkResultCallback;

/**
 * 退出回调包装：退出成功时关闭浮窗，取消或失败时重新显示浮窗。
 */
class ExitCallbackWrapper implements SdkResultCallback {
    final SessionManager owner;
    final SdkResultCallback callback;
    final Context context;

    ExitCallbackWrapper(SessionManager sessionManager, SdkResultCallback sdkResultCallback, Context origContext) {
        this.owner = sessionManager;
        this.callback = sdkResultCallback;
        this.context = origContext;
    }

    @Override
    public void onSuccess(Bundle content) {
        owner.floatEnabled = false;
        callback.onSuccess(content);
    }

    @Override
    public void onCancel(String reason) {
        owner.showFloatBall(context);
        callback.onCancel(reason);
    }

    @Override
    public void onFail(String reason) {
        owner.showFloatBall(context);
        callback.onFail(reason);
    }
}
