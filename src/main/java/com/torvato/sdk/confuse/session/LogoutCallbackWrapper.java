package com.torvato.sdk.confuse.session;

import android.os.Bundle;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;

/**
 * 登出回调包装：登出成功时清空本地用户信息并关闭浮窗。
 */
class LogoutCallbackWrapper implements SdkResultCallback {
    final SessionManager owner;
    final SdkResultCallback callback;

    LogoutCallbackWrapper(SessionManager sessionManager, SdkResultCallback sdkResultCallback) {
        this.owner = sessionManager;
        this.callback = sdkResultCallback;
    }

    @Override
    public void onSuccess(Bundle content) {
        GameInfo.setUserToken(owner.context, StringDecoder.decode(""));
        GameInfo.setUserName(owner.context, StringDecoder.decode(""));
        GameInfo.setUserVname(owner.context, StringDecoder.decode(""));
        owner.floatEnabled = false;
        callback.onSuccess(content);
    }

    @Override
    public void onCancel(String reason) {
        callback.onCancel(reason);
    }

    @Override
    public void onFail(String reason) {
        callback.onFail(reason);
    }
}
