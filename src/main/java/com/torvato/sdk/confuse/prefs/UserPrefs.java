package com.torvato.sdk.confuse.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前用户的登录方式标记（手机号快捷登录、微信、游客、自营登录）。
 */
public class UserPrefs {

    private static final String PREFS_NAME = "torvato_user_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static boolean get(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    private static void set(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isLoginPhoneQuick(Context context) { return get(context, "login_phone_quick"); }
    public static void setLoginPhoneQuick(Context context, boolean value) { set(context, "login_phone_quick", value); }

    public static boolean isLoginWechat(Context context) { return get(context, "login_wechat"); }
    public static void setLoginWechat(Context context, boolean value) { set(context, "login_wechat", value); }

    public static boolean isVisitor(Context context) { return get(context, "visitor"); }
    public static void setVisitor(Context context, boolean value) { set(context, "visitor", value); }

    public static boolean isSelfLogin(Context context) { return get(context, "self_login"); }
    public static void setSelfLogin(Context context, boolean value) { set(context, "self_login", value); }

    /** 切换账号时是否直接返回成功；没有代码写入它，所以为 false */
    public static boolean isAdultPayEnabled(Context context) { return get(context, "adult_pay_enabled"); }
}
