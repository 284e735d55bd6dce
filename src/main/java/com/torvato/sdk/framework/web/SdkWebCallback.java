package com.torvato.sdk.framework.web;

/**
 * 网页加载过程回调。
 */
public interface SdkWebCallback {
    void loadStart(String url);

    void loadFinish();

    void loadError(String msg);

    /** 加载进度 0~100 */
    void loading(int progress);
}
