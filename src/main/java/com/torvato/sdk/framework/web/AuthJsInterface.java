package com.torvato.sdk.framework.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.interfaces.DialogCallback;
import com.torvato.sdk.framework.web.plugs.SdkWebJsInterface;

/**
 * 实名认证页面的 JS 接口：callback(data) 返回认证结果，enClose 表示放弃。
 */
class AuthJsInterface extends SdkWebJsInterface {

    final SdkWebDialog dialog;
    final DialogCallback callback;

    AuthJsInterface(Activity activity, SdkWebDialog dialog, DialogCallback callback) {
        super(activity);
        this.dialog = dialog;
        this.callback = callback;
    }

    @JavascriptInterface
    public void callback(final String data) {
        printLog("auth callback " + data);
        jsContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    @JavascriptInterface
    @Override
    public void enClose() {
        super.enClose();
        jsContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onFail(StringDecoder.decode(""));
                }
            }
        });
    }
}
