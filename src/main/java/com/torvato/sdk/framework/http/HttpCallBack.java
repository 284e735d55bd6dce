package com.torvato.sdk.framework.http;

/**
 * 网络请求回调，在主线程执行。
 */
public interface HttpCallBack {
    /** 状态码 200 时返回响应内容 */
    void onSuccess(String content);

    /** 其他状态码返回该状态码，异常时 code 为 -1 */
    void onFail(int code, String errorMsg);
}
