package com.torvato.sdk.framework.web.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torvato.open.utils.ReflectionUtil;
import com.torvato.open.utils.StringDecoder;

public class WebViewBase extends WebView {

    private boolean hardwareAccelerated = true;

    public WebViewBase(Context context) {
        super(context);
        setTag(WebView.class);
        initSettings();
    }

    public WebViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSettings();
    }

    public WebViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    @SuppressLint("SetJavaScriptEnabled") private void initSettings() {
        setInitialScale(0);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        requestFocusFromTouch();
        requestFocus();
        setFocusable(true);
        WebSettings ws = getSettings();
        ws.setDefaultTextEncodingName(StringDecoder.decode("dXRmLTg="));
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setNeedInitialFocus(true);
        ws.setSaveFormData(false);
        ws.setSavePassword(false);
        ReflectionUtil.invoke(ws, StringDecoder.decode("c2V0UGx1Z2luc0VuYWJsZWQ="), new Object[]{ Boolean.valueOf(true) });
        ws.setBuiltInZoomControls(false);
        ws.setSupportZoom(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        ws.setJavaScriptEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= 16) {
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
        }
        ReflectionUtil.invoke(ws, StringDecoder.decode("c2V0RG9tU3RvcmFnZUVuYWJsZWQ="), new Object[]{Boolean.valueOf(true)});

        if (android.os.Build.VERSION.SDK_INT < 11) {
            ReflectionUtil.invoke(ws, StringDecoder.decode("c2V0TmF2RHVtcA=="), new Object[]{Boolean.valueOf(true)});
        }

        if (Build.VERSION.SDK_INT < 16) {
            ReflectionUtil.invoke(ws, StringDecoder.decode("c2V0UGFnZUNhY2hlQ2FwYWNpdHk="), new Object[]{ 5 * 4 });
        }
        ReflectionUtil.invoke(ws, StringDecoder.decode("c2V0RGF0YWJhc2VFbmFibGVk"), new Object[]{ true });
        ReflectionUtil.invoke(ws, StringDecoder.decode("c2V0RGF0YWJhc2VQYXRo"), new Object[]{ getDataBasePath() });
        ReflectionUtil.invoke(ws, StringDecoder.decode("c2V0QXBwQ2FjaGVNYXhTaXpl"), new Object[]{ 8L * 1024 * 1024 });
        ReflectionUtil.invoke(ws, StringDecoder.decode("c2V0QXBwQ2FjaGVFbmFibGVk"), new Object[]{ true });
        String cacheDirPath = getAppCachePath();
        ReflectionUtil.invoke(ws,  StringDecoder.decode("c2V0QXBwQ2FjaGVQYXRo"), new Object[]{ cacheDirPath });
        this.setOnFocusChangeListener(new WebViewFocusListener(this));
    }

    private String getAppCachePath() {
        return getContext().getApplicationContext().getCacheDir().getAbsolutePath();
    }

    private String getDataBasePath() {
        return getContext().getApplicationContext().getDir(StringDecoder.decode("ZGF0YWJhc2U="), Context.MODE_PRIVATE).getPath();
    }

    @TargetApi(11) @Override protected void onDraw(Canvas canvas) {
        if (!hardwareAccelerated) {
            applySoftwareLayer(canvas);
        }
        super.onDraw(canvas);
    }

    @TargetApi(11) private void applySoftwareLayer(Canvas c) {
        if (Build.VERSION.SDK_INT >= 11 && c.isHardwareAccelerated()) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public void setEnableHardwareAccelerated(boolean h) {
        if(hardwareAccelerated != h) {
            hardwareAccelerated = h;
        }
    }
}
