package com.pelmetia.sdk.core.utils;

import android.text.TextUtils;

/**
 * 账号、密码校验（规则：非空）
 */
public class Utils {
    public static boolean verifyAccount(String account) {
        return !TextUtils.isEmpty(account);
    }

    public static boolean verifyPassword(String password) {
        return !TextUtils.isEmpty(password);
    }
}
