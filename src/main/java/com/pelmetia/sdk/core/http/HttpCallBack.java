package com.pelmetia.sdk.core.http;

/**
 * 与 certification.http.HttpCallBack 同形，HttpRun 通过它回调
 */
public interface HttpCallBack extends com.pelmetia.sdk.certification.http.HttpCallBack {
}
