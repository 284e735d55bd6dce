package com.torvato.sdk.framework.web.webview;

import android.view.View;
import android.webkit.WebView;

import com.torvato.open.utils.StringDecoder;

import java.lang.reflect.Field;

class WebViewFocusListener implements View.OnFocusChangeListener {

    final WebViewBase webView;

    WebViewFocusListener(WebViewBase webView) {
        this.webView = webView;
    }

    /*
    * Resets the WebView's default scale through reflection when it gains focus.
    */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            try {
                Field field = WebView.class.getDeclaredField(StringDecoder.decode("bURlZmF1bHRTY2FsZQ=="));
                field.setAccessible(true);
                field.setFloat(webView, 1.0f);
            } catch (Exception ignored) {
            }
        }
    }
}
