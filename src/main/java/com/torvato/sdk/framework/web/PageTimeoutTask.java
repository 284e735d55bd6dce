package com.torvato.sdk.framework.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.Logger;

/**
 * 网页加载超时任务，以超时错误码触发错误回调。
 */
class PageTimeoutTask implements Runnable {

    final SdkWebDialog.PageWebClient client;
    final WebView webView;
    final String url;

    PageTimeoutTask(SdkWebDialog.PageWebClient client, WebView webView, String url) {
        this.client = client;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        Logger.logError(StringDecoder.decode("bXlXZWIgdGltZW91dC4u"));
        client.onReceivedError(webView, WebViewClient.ERROR_TIMEOUT,
                StringDecoder.decode("572R57uc6LaF5pe277yM6K+356iN5ZCO5YaN6K+VLg=="), url);
    }
}
