package com.torvato.sdk.framework.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.Logger;
import com.torvato.sdk.framework.utils.NotchHelper;
import com.torvato.sdk.framework.view.loading.LoadingDialog;
import com.torvato.sdk.framework.web.plugs.SdkWebChromeClient;
import com.torvato.sdk.framework.web.plugs.SdkWebJsInterface;
import com.torvato.sdk.framework.web.plugs.SdkWebveiwClient;
import com.torvato.sdk.framework.web.webview.BackgroundHandler;
import com.torvato.sdk.framework.web.webview.WebViewBase;
import com.torvato.sdk.framework.web.webview.WebViewUtil;

/**
 * SDK 网页弹窗，内部持有 WebView 并统一处理页面加载逻辑。
 */
public class SdkWebDialog extends Dialog {

    private final int maxRetryCount = 3;
    private boolean showLoading;
    private LoadingDialog loadingDialog;
    Context context;
    private boolean dismissOnBack;
    WebViewBase webView;
    private boolean jsInjected;
    @SuppressLint("HandlerLeak")
    Handler loadHandler;
    @SuppressLint("HandlerLeak")
    Handler failHandler;
    @SuppressLint("HandlerLeak")
    Handler errorHandler;
    private long timeoutMillis = 8000;
    private SdkWebChromeClient chromeClient;
    private TorvatoCallback callback;
    private SdkWebJsInterface jsInterface;
    SdkWebCallback webCallback;
    String currentUrl;
    private Runnable timeoutTask;
    private boolean backNavigation;
    boolean transparentBackground;

    public SdkWebDialog(Context context) {
        super(context);
        showLoading = true;
        transparentBackground = false;
        dismissOnBack = false;
        backNavigation = true;
        jsInjected = false;
        loadHandler = new UrlLoadHandler(this);
        failHandler = new DismissHandler(this);
        errorHandler = new ErrorToastHandler(this);
        webCallback = new DialogWebCallback(this);
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            WebViewUtil.destroyWebView(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getContext().setTheme(CommonUtil.getResourcesID(
                StringDecoder.decode("aWNlZm94X2RpYWxvZ190aGVtZV9tYWlu"), StringDecoder.decode("c3R5bGU="), context));

        NotchHelper.applyNotchCutout(getWindow());

        LinearLayout rootLayout = new LinearLayout(context);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(-1, -1);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setBackgroundDrawable(null);

        createWebView();
        rootLayout.addView(webView);

        setContentView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backNavigation && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            if (dismissOnBack) {
                SdkWebDialog.this.dismiss();
            }
        }
        return true;
    }

    @Override
    public void show() {
        super.show();
        injectJsInterface();
    }

    /**
     * 供同包回调更新加载提示文字。
     */
    static void updateLoadingMessage(SdkWebDialog dialog, String message) {
        dialog.setLoadingMessage(message);
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void injectJsInterface() {
        if (jsInjected) {
            return;
        }
        jsInjected = true;

        if (jsInterface == null) {
            webView.addJavascriptInterface(new WebJsInterface(context), StringDecoder.decode("YmhXZWJVdGlscw=="));
        } else {
            webView.addJavascriptInterface(jsInterface, StringDecoder.decode("YmhXZWJVdGlscw=="));
        }

        loadHandler.sendEmptyMessageDelayed(0, 100L);
        webView.setVisibility(View.INVISIBLE);
    }

    private void cancelTimeout() {
        if (timeoutTask != null) {
            BackgroundHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    private void createWebView() {
        if (webView != null) {
            return;
        }

        webView = new WebViewBase(context);
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(-1, -1);
        webView.setLayoutParams(webParams);

        chromeClient = new SdkWebChromeClient(context, webCallback);
        webView.setDownloadListener(new DownloadListenerImpl());
        webView.setWebViewClient(new PageWebClient(context));
        webView.setWebChromeClient(chromeClient);

        String oldUa = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(oldUa + StringDecoder.decode("IEFuZHJvaWQgQkhXZWJWaWV3"));
        webView.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT > 20) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setTransparentBackground(boolean transparentBackground) {
        this.transparentBackground = transparentBackground;
    }

    public void reloadPage() {
        loadHandler.sendEmptyMessageDelayed(0, 200L);
    }

    public void setBackNavigation(boolean backNavigation) {
        this.backNavigation = backNavigation;
    }

    public void release() {
        Logger.logDebug(StringDecoder.decode("bXlXZWLooqvplIDmr4HvvIzlhYjlhbPpl63liqDovb3ov5vluqbmoYY="));
        dismissLoading();
        WebViewUtil.clearPrefs(context);
    }

    public void setupWebView() {
        createWebView();
        injectJsInterface();
    }

    public WebView getWebView() {
        return webView;
    }

    private void setLoadingMessage(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setMessage(message);
        }
    }

    public void setUrl(String url) {
        currentUrl = url;
    }

    public void setDismissOnBack(boolean dismissOnBack) {
        this.dismissOnBack = dismissOnBack;
    }

    public void setJsInterface(SdkWebJsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    public void setCallback(TorvatoCallback callback) {
        this.callback = callback;
    }

    private void showLoading(Context context) {
        if (context == null) {
            return;
        }

        if (showLoading && loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeDialog() {
        failHandler.sendEmptyMessage(0);
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class DownloadListenerImpl implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            CommonUtil.toUri(SdkWebDialog.this.context, url);
        }
    }

    public class WebJsInterface extends SdkWebJsInterface {

        public WebJsInterface(Context context) {
            super((Activity) context, SdkWebDialog.this.webView);
        }

        @JavascriptInterface
        @Override
        public void enClose() {
            super.enClose();
            Logger.logDebug(StringDecoder.decode("d2FwIOiwg+eUqGVuQ2xvc2U="));
            SdkWebDialog.this.closeDialog();
        }

        @JavascriptInterface
        @Override
        public void enRefresh() {
            super.enRefresh();
            Logger.logDebug(StringDecoder.decode("d2FwIOiwg+eUqGVuUmVmcmVzaA=="));
            SdkWebDialog.this.reloadPage();
        }
    }

    public class PageWebClient extends SdkWebveiwClient {

        public PageWebClient(Context context) {
            super(context);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.logError(StringDecoder.decode("bXlXZWIgb25QYWdlRmluaXNoZWQ="));
            super.onPageFinished(view, url);
            SdkWebDialog.this.cancelTimeout();

            if (WebViewUtil.isLoadTimeWithin(SdkWebDialog.this.context, url, SdkWebDialog.this.timeoutMillis)) {
                Logger.logDebug(StringDecoder.decode("5b2T5YmN6aG16Z2iOui2heaXtuWJjeWKoOi9veWujOaIkA=="));
                WebViewUtil.saveCount(SdkWebDialog.this.context, url, 1);
            } else {
                Logger.logDebug(StringDecoder.decode("5b2T5YmN6aG16Z2iOui2heaXtuWQjuWKoOi9veWujOaIkA=="));
            }

            SdkWebDialog.this.dismissLoading();
            SdkWebDialog.this.webView.setVisibility(View.VISIBLE);

            if (SdkWebDialog.this.callback != null) {
                SdkWebDialog.this.callback.callback(null);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.logError(StringDecoder.decode("bXlXZWIgb25QYWdlU3RhcnRlZA=="));
            super.onPageStarted(view, url, favicon);
            SdkWebDialog.this.currentUrl = url;
            SdkWebDialog.this.cancelTimeout();
            SdkWebDialog.this.timeoutTask = new PageTimeoutTask(this, view, url);
            BackgroundHandler.postDelayed(SdkWebDialog.this.timeoutTask, SdkWebDialog.this.timeoutMillis);
            WebViewUtil.saveTime(SdkWebDialog.this.context, url, System.currentTimeMillis());
            SdkWebDialog.this.showLoading(SdkWebDialog.this.context);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.logError(StringDecoder.decode("bXlXZWIgb25SZWNlaXZlZEVycm9y"));
            SdkWebDialog.this.cancelTimeout();

            if (WebViewClient.ERROR_TIMEOUT == errorCode) {
                int count = WebViewUtil.getCount(SdkWebDialog.this.context, failingUrl);
                if (count < maxRetryCount) {
                    Logger.logError(StringDecoder.decode("6LaF5pe25aSE55CG77yM5YeG5aSH5Yqg6L2956ys") + (count + 1) + StringDecoder.decode("5qyh"));
                    WebViewUtil.saveCount(SdkWebDialog.this.context, failingUrl, count + 1);
                    SdkWebDialog.this.loadHandler.sendEmptyMessageAtTime(1, 500);
                } else {
                    SdkWebDialog.this.errorHandler.sendEmptyMessageDelayed(1, 200L);
                }
            } else {
                SdkWebDialog.this.errorHandler.sendEmptyMessageDelayed(1, 200L);
            }
        }

        @TargetApi(Build.VERSION_CODES.FROYO)
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.logError(StringDecoder.decode("bXlXZWIgb25SZWNlaXZlZFNzbEVycm9y"));
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.logDebug(StringDecoder.decode("U2RrV2ViRGlhbG9nLm15V2ViVmlld0NsaWVudC5zaG91bGRPdmVycmlkZVVybExvYWRpbmcgdXJsID0g") + url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
