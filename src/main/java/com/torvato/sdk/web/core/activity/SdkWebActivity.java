package com.torvato.sdk.web.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.session.SessionManager;
import com.torvato.sdk.confuse.loginflow.SdkImpl;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.framework.utils.Logger;
import com.torvato.sdk.framework.web.SdkWebDialog;
import com.torvato.sdk.framework.web.plugs.SdkWebJsInterface;
import com.torvato.sdk.s.core.activity.TorvatoBaseActivity;

/**
 * 用 SdkWebDialog 展示传入的页面，dialog 关闭时结束当前界面
 */
public class SdkWebActivity extends TorvatoBaseActivity {

    private Context context;

    private SdkWebDialog webDialog;

    private String url;

    public class SdkWebJavaScriptInterface extends SdkWebJsInterface {

        Context jsContext;

        SdkWebDialog jsDialog;

        public SdkWebJavaScriptInterface(SdkWebDialog jsDialog, Context jsContext) {
            super((Activity) jsContext);
            this.jsContext = jsContext;
            this.jsDialog = jsDialog;
            setWebview(this.jsDialog.getWebView());
        }

        @JavascriptInterface
        @Override
        public void enClose() {



            super.enClose();
            Logger.logDebug(StringDecoder.decode("d2FwIOiwg+eUqGVuQ2xvc2U="));
            jsDialog.closeDialog();
        }

        @JavascriptInterface
        @Override
        public void enRefresh() {

            super.enRefresh();
            Logger.logDebug(StringDecoder.decode("d2FwIOiwg+eUqGVuUmVmcmVzaA=="));
            jsDialog.reloadPage();

        }

        @JavascriptInterface
        public void shareText(String channlName, String shareMessage) {
            // 分享
            Logger.logDebug(StringDecoder.decode("c2hhcmVUZXh0"));

            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlNFTkQ="));
            intent.putExtra(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuZXh0cmEuVEVYVA=="), shareMessage);
            intent.setType(StringDecoder.decode("dGV4dC9wbGFpbg=="));

            if (StringDecoder.decode("cXE=").equals(channlName)) {
                intent.setClassName(StringDecoder.decode("Y29tLnRlbmNlbnQubW9iaWxlcXE="),
                        StringDecoder.decode("Y29tLnRlbmNlbnQubW9iaWxlcXEuYWN0aXZpdHkuSnVtcEFjdGl2aXR5"));
            }
            else if (StringDecoder.decode("d2VjaGF0").equals(channlName)) {
                intent.setClassName(StringDecoder.decode("Y29tLnRlbmNlbnQubW0="),
                        StringDecoder.decode("Y29tLnRlbmNlbnQubW0udWkudG9vbHMuU2hhcmVJbWdVSQ=="));
            } else {
                return;
            }


            SdkWebActivity.this.startActivityForResult(intent, 1001);

        }


        @JavascriptInterface
        @Override
        public void logoutSdkAccount() {

            Logger.logDebug(StringDecoder.decode("bG9nb3V0U2RrQWNjb3VudA=="));

            userLogout();

            dismissAndFinish();// 注销帐号结束当前的界面

        }


        @JavascriptInterface
        public void userLogout() {

            Logger.logDebug(StringDecoder.decode("dXNlckxvZ291dA=="));
            if (SdkImpl.logoutCallback != null) {
                SdkImpl.logoutCallback.onSuccess(new Bundle());
            }
        }

        @JavascriptInterface
        public void userSwitch() {

            Logger.logDebug(StringDecoder.decode("dXNlclN3aXRjaA=="));
            if (SdkImpl.appContext != null) {
                SessionManager.getInstance().userSwitch(SdkImpl.appContext, SdkImpl.switchCallback);
            }
        }

        @JavascriptInterface
        public void bindVistor() {

            Logger.logDebug(StringDecoder.decode("YmluZFZpc3Rvcg=="));
            SessionManager.getInstance().destroy();
            dismissAndFinish();// 结束当前的界面

        }


    }

    public void dismissAndFinish() {

        if (webDialog != null && webDialog.isShowing()) {
            webDialog.release();
            webDialog.dismiss();// 释放dialog
        }

        finish();// 释放自身界面

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webDialog != null) {
            webDialog.forwardActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        url = getIntent().getExtras().getString(StringDecoder.decode("dXJs"));
        SdkLog.info(StringDecoder.decode("V2Vi6aG15Yqg6L29dXJsOg==") + url);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (TextUtils.isEmpty(url)) {
            return;
        }


        webDialog = new SdkWebDialog(context);

        webDialog.setTransparentBackground(true);

        webDialog.setDismissOnBack(true);

        webDialog.setUrl(url);

        webDialog.setCancelable(false);
        webDialog.setCanceledOnTouchOutside(false);

        webDialog.setOnDismissListener(new SdkWebDismissListener(this));

        SdkWebJavaScriptInterface swjsi = new SdkWebJavaScriptInterface(webDialog, context);
        webDialog.setJsInterface(swjsi);

        webDialog.show();


    }

    @Override
    protected void onDestroy() {
        if (webDialog != null) {
            webDialog.release();
        }
        super.onDestroy();
    }


}
