package com.torvato.sdk.m.utils;

import android.content.Context;

import com.torvato.sdk.confuse.account.Account;
import com.torvato.sdk.confuse.account.AccountRemover;
import com.torvato.sdk.confuse.crypto.RequestEncryptor;
import com.torvato.sdk.framework.interfaces.ResultCallback;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.pay.PayOrder;
import com.torvato.sdk.framework.web.SdkWebManager;

public class SdkDialogHelper {

    public static void showWebDialog(final Context context, final String url, final boolean showCloseBtn, final boolean allowBackPress, final ResultCallback callback) {
        SdkWebManager.showSdkWebDialog(context, url, showCloseBtn, allowBackPress, callback);
    }

    public static String readConfig(Context context, String key) {
        return RequestEncryptor.readConfig(context, key);
    }

    public static void showPayDialog(Context context, String url, PayOrder order, SdkResultCallback callback) {
        SdkWebManager.showSdkPayDialog(context, url, order, callback);
    }

    public static String readConfigPair(String key, String defKey) {
        return RequestEncryptor.readConfigPair(key, defKey);
    }

    public static String readConfigValue(Context context, String key) {
        return RequestEncryptor.readConfigValue(context, key);
    }

    public static void showCustomDialog(Context app, Account account) {
        new AccountRemover(app).showDialog(app, account);
    }
}
