package com.torvato.sdk.framework.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.torvato.sdk.framework.view.loading.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP 客户端：请求在工作线程执行，结果回到主线程。
 * get2 把参数拼到 url 上，post2 以 UTF-8 表单提交。
 */
public class HttpClient {

    private static final String TAG = "HttpClient";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debugEnabled;

    /** context 可以为 null；为 Activity 时才能显示加载框 */
    public HttpClient(Context context) {
        this.context = context;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void get2(HttpRequest request, HttpCallBack callBack) {
        String query = encodeParams(request.getParams());
        String url = request.getUrl();
        if (!TextUtils.isEmpty(query)) {
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        execute(request, "GET", url, null, callBack);
    }

    public void post2(HttpRequest request, HttpCallBack callBack) {
        execute(request, "POST", request.getUrl(), encodeParams(request.getParams()), callBack);
    }

    private void execute(final HttpRequest request, final String method, final String url,
                         final String body, final HttpCallBack callBack) {
        final LoadingDialog loading = showLoading(request);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String content;
                try {
                    log(method + " " + url + (body == null ? "" : " body: " + body));
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setRequestMethod(method);
                    if (body != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        OutputStream out = conn.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    code = conn.getResponseCode();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    content = in == null ? conn.getResponseMessage() : readAll(in);
                    conn.disconnect();
                } catch (Exception e) {
                    code = -1;
                    content = String.valueOf(e.getMessage());
                }
                log("response " + code + " " + url + " : " + content);
                final int resultCode = code;
                final String result = content;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        if (callBack == null) {
                            return;
                        }
                        if (resultCode == 200) {
                            callBack.onSuccess(result);
                        } else {
                            callBack.onFail(resultCode, result);
                        }
                    }
                });
            }
        }).start();
    }

    /** 需要时在 Activity 上显示加载框（调用方在主线程） */
    private LoadingDialog showLoading(HttpRequest request) {
        if (!request.isShowLoading() || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        try {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setMessage(request.getLoadingMessage());
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String encodeParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        in.close();
        return out.toString("UTF-8");
    }

    private void log(String msg) {
        if (debugEnabled) {
            Log.d(TAG, msg);
        }
    }
}
