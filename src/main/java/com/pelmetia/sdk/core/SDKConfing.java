package com.pelmetia.sdk.core;

import com.pelmetia.sdk.certification.SYCertificationConfig;

/**
 * SY SDK 的模式与服务器接口地址
 */
public class SDKConfing {
    public static boolean TEST_MODE = false;

    public static String LOGIN;
    public static String REGISTER;
    public static String CREATE_ORDER;
    public static String PAY_ORDER;
    public static String GET_USER_INFO;

    /**
     * 由配置文件的 sy_base_url（系统属性 sy.server 优先）拼出各接口地址，须在 ConfigInfo.init 之后调用
     */
    public static void initHttp() {
        String base = System.getProperty("sy.server", (String) ConfigInfo.getInstance().getConfigInfo().get("sy_base_url"));
        LOGIN = base + "/sy/login";
        REGISTER = base + "/sy/register";
        CREATE_ORDER = base + "/sy/create_order";
        PAY_ORDER = base + "/sy/pay_order";
        GET_USER_INFO = base + "/sy/get_user_info";
        SYCertificationConfig.SUBMIT_URL = base + "/sy/certification";
    }
}
