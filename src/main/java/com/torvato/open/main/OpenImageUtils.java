package com.torvato.open.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片加载：工作线程下载解码，回调在主线程。
 */
public class OpenImageUtils {

    public interface OpenImageCallBack {
        void onSuccess(Bitmap bitmap, String url);

        void onFail(String url);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OpenImageUtils(Context context) {
        // 不需要保存上下文
    }

    public void loadBitmap(final String url, final OpenImageCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            callBack.onSuccess(bitmap, url);
                        } else {
                            callBack.onFail(url);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
