package com.torvato.sdk.framework.interfaces;

/**
 * 无数据的结果回调。
 */
public interface ResultCallback {
    void onSuccess();

    void onFail(String tips);
}
