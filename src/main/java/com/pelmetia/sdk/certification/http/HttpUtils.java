package com.pelmetia.sdk.certification.http;

import com.pelmetia.sdk.core.utils.DigestUtils;

import java.util.Map;

/**
 * POST 请求（在工作线程执行，回调也在工作线程）与签名摘要
 */
public class HttpUtils {
    public static void doPost(String url, Map<String, String> params, Map<String, String> head, String tag, HttpCallBack callBack) {
        new Thread(new HttpRun(url, params, callBack, head, tag)).start();
    }

    /**
     * MD5，小写十六进制
     */
    public static String digest(String text) {
        return DigestUtils.digest("MD5", text);
    }
}
