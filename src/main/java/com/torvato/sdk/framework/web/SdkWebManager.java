package com.torvato.sdk.framework.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.interfaces.DialogCallback;
import com.torvato.sdk.framework.interfaces.ResultCallback;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.pay.PayOrder;
import com.torvato.sdk.framework.pay.PayWebDialog;
import com.torvato.sdk.framework.utils.Logger;
import com.torvato.sdk.framework.utils.RequestSigner;

/**
 * 封装 SDK 网页弹窗和 Activity 的统一入口。
 */
public class SdkWebManager {

    public static String addSdkParams(Context context, String url) {
        return RequestSigner.buildSignedUrl(context, url);
    }

    public static void showAuthWebDialog(Context context, String url, boolean dismissOnBack,
                                         boolean transparentBackground, DialogCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFail(StringDecoder.decode("5Zyw5Z2A5Li656m6"));
            }
            return;
        }

        url = addSdkParams(context, url) + StringDecoder.decode("JmlzQXV0aD10cnVl");
        Logger.logDebug(StringDecoder.decode("c2hvd0F1dGhXZWJEaWFsb2cgdXJsID0g") + url);

        SdkWebDialog webDialog = new SdkWebDialog(context);
        webDialog.setTransparentBackground(transparentBackground);
        webDialog.setDismissOnBack(dismissOnBack);
        webDialog.setUrl(url);
        webDialog.setCancelable(dismissOnBack);
        webDialog.setCanceledOnTouchOutside(dismissOnBack);
        webDialog.setJsInterface(new AuthJsInterface((Activity) context, webDialog, callback));
        webDialog.show();
    }

    public static void showSdkPayDialog(Context context, String url, PayOrder order, SdkResultCallback callback) {
        new PayWebDialog(context, url, callback, order).show();
    }

    public static void showSdkWebActivity(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = addSdkParams(context, url);
        showWebActivity(context, url);
    }

    public static void showSdkWebDialog(Context context, String url, boolean dismissOnBack, boolean transparentBackground, ResultCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFail(StringDecoder.decode("5Zyw5Z2A5Li656m6"));
            }
            return;
        }

        url = addSdkParams(context, url);
        showWebDialog(context, url, dismissOnBack, transparentBackground, callback);
    }

    public static void showWebActivity(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, SdkWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode("dXJs"), url);
        context.startActivity(intent);
    }

    public static void showWebDialog(Context context, String url, boolean dismissOnBack,
                                     boolean transparentBackground, ResultCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFail(StringDecoder.decode("5Zyw5Z2A5Li656m6"));
            }
            return;
        }

        SdkWebDialog dialog = new SdkWebDialog(context);
        dialog.setTransparentBackground(transparentBackground);
        dialog.setDismissOnBack(dismissOnBack);
        dialog.setUrl(url);
        dialog.setCancelable(dismissOnBack);
        dialog.setCanceledOnTouchOutside(dismissOnBack);
        dialog.setOnDismissListener(new ResultDismissListener(callback));
        dialog.setJsInterface(null);
        dialog.show();
    }
}
