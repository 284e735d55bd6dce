package com.torvato.sdk.framework.web;

import android.content.DialogInterface;

import com.torvato.sdk.framework.interfaces.ResultCallback;

/**
 * 网页弹窗关闭时回调成功。
 */
class ResultDismissListener implements DialogInterface.OnDismissListener {

    final ResultCallback callback;

    ResultDismissListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
