package com.torvato.sdk.confuse.session;

import android.content.Context;
import android.os.Bundle;

import com.torvato.sdk.framework.interfaces.SdkResultCallback;

/**
 * 登录回调包装：登录成功或取消后重新显示浮窗。
 */
class LoginCallbackWrapper implements SdkResultCallback {
    final SessionManager owner;
    final Context context;
    final SdkResultCallback callback;

    LoginCallbackWrapper(SessionManager sessionManager, Context origContext, SdkResultCallback sdkResultCallback) {
        this.owner = sessionManager;
        this.context = origContext;
        this.callback = sdkResultCallback;
    }

    @Override
    public void onSuccess(Bundle content) {
        owner.floatEnabled = true;
        owner.showFloatBall(context);
        callback.onSuccess(content);
    }

    @Override
    public void onCancel(String reason) {
        callback.onCancel(reason);
        owner.showFloatBall(context);
    }

    @Override
    public void onFail(String reason) {
        callback.onFail(reason);
    }
}
