package com.torvato.sdk.framework.web.plugs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.torvato.sdk.framework.utils.Logger;

/**
 * 网页 JS 接口基类（页面中的 bhWebUtils），子类按需重写。
 */
public class SdkWebJsInterface {

    protected Activity jsContext;
    protected WebView webView;

    public SdkWebJsInterface(Activity activity) {
        this.jsContext = activity;
    }

    public SdkWebJsInterface(Activity activity, WebView webView) {
        this.jsContext = activity;
        this.webView = webView;
    }

    public void setWebview(WebView webView) {
        this.webView = webView;
    }

    protected void printLog(String msg) {
        Logger.logDebug("SdkWebJsInterface-->" + msg);
    }

    @JavascriptInterface
    public void enClose() {
        printLog("enClose");
    }

    @JavascriptInterface
    public void enRefresh() {
        printLog("enRefresh");
    }

    @JavascriptInterface
    public void logoutSdkAccount() {
        printLog("logoutSdkAccount");
    }

    /** 是否有应用能处理该 intent */
    public static boolean checkApkExist(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
