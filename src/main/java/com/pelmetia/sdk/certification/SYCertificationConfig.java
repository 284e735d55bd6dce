package com.pelmetia.sdk.certification;

/**
 * 实名认证提交地址，由 SDKConfing.initHttp 设置
 */
public class SYCertificationConfig {
    public static String SUBMIT_URL;
}
