package com.torvato.sdk.framework.web.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.Logger;

public class WebViewUtil {
    public final static String prefName = StringDecoder.decode("d2Vidmlld191dGlsX3Bm");

    public static void saveCount(Context context, String tag, int value) {
        SharedPreferences sp = context.getSharedPreferences(WebViewUtil.prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(StringDecoder.decode("Y291bnQ=") + tag, value);
        editor.commit();
    }

    public static void saveTime(Context context, String tag, long value) {
        SharedPreferences sp = context.getSharedPreferences(WebViewUtil.prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(StringDecoder.decode("dGltZQ==") + tag, value);
        editor.commit();
    }

    public static int getCount(Context context, String tag) {
        SharedPreferences sp = context.getSharedPreferences(WebViewUtil.prefName, Context.MODE_PRIVATE);
        return sp.getInt(StringDecoder.decode("Y291bnQ=") + tag, 1);
    }

    public static long getTime(Context context, String tag) {
        SharedPreferences sp = context.getSharedPreferences(WebViewUtil.prefName, Context.MODE_PRIVATE);
        return sp.getLong(StringDecoder.decode("dGltZQ==") + tag, 1L);
    }

    public static boolean isLoadTimeWithin(Context context, String tag, long timeSpan) {
        long dTime = System.currentTimeMillis() - getTime(context, tag);
        Logger.logDebug(StringDecoder.decode("d2VidmlldyBsb2FkaW5nIHRpbWU9") + dTime);
        return (dTime <= timeSpan) && (dTime > 0);
    }

    public static void clearPrefs(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
    }

    public static void destroyWebView(WebView webView) {
        try {
            if (webView != null) {
                ViewParent parent = webView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
