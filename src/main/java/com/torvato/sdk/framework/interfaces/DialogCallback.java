package com.torvato.sdk.framework.interfaces;

/**
 * 弹窗结果回调。
 */
public interface DialogCallback {
    void onSuccess(String data);

    void onFail(String tips);
}
