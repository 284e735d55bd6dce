package com.torvato.sdk.msdk.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvato.open.utils.StringDecoder;

/**
 * 客服界面网页超时处理任务，负责记录日志并触发统一错误回调。
 */
class WebTimeoutTask implements Runnable {

    final SdkCustomerServiceActivity.WebViewClientImpl client;
    final WebView webView;
    final String url;

    WebTimeoutTask(SdkCustomerServiceActivity.WebViewClientImpl client,
            WebView webView, String url) {
        this.client = client;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        // 记录日志。
        client.activity.logMessage(StringDecoder.decode("bXlXZWIgdGltZW91dC4u"));
        // 以超时错误码触发错误回调。
        client.onReceivedError(
                webView,
                WebViewClient.ERROR_TIMEOUT,
                StringDecoder.decode("572R57uc6LaF5pe277yM6K+356iN5ZCO5YaN6K+VLg=="),
                url
        );
    }
}
