package com.torvato.sdk.confuse.loginflow;

import android.content.Context;
import android.os.Bundle;

import com.torvato.sdk.framework.interfaces.ResultCallback;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.m.utils.MViewUtil;

/**
 * 显示退出游戏确认框：确定 → onSuccess，取消 → onCancel。
 */
class ExitRunnable implements Runnable, ResultCallback {
    final SdkImpl sdk;
    final Context context;
    final SdkResultCallback callback;

    ExitRunnable(SdkImpl sdk, Context context, SdkResultCallback callback) {
        this.sdk = sdk;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        MViewUtil.showAndoridExit(context, this);
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess(new Bundle());
        }
    }

    @Override
    public void onFail(String tips) {
        if (callback != null) {
            callback.onCancel(tips);
        }
    }
}
