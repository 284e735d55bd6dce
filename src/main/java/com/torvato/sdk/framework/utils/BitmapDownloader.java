package com.torvato.sdk.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.torvato.open.utils.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmap图片下载线程
 */
final class BitmapDownloader implements Runnable {
    final String url;
    final Handler handler;

    BitmapDownloader(String url, Handler handler) {
        super();
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            URL _url = new URL(url);
            HttpURLConnection con = (HttpURLConnection) _url.openConnection();
            con.setConnectTimeout(5 * 1000);
            con.setRequestMethod(StringDecoder.decode("R0VU"));
            if (con.getResponseCode() == 200) {
                InputStream inputStream = con.getInputStream();
                // 将流转化为bitmap对象
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                //主线程
                Message msg = handler.obtainMessage(1, bitmap);
                msg.sendToTarget();
            } else {
                Message msg = handler.obtainMessage(-1);
                msg.sendToTarget();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Message msg = handler.obtainMessage(-1);
            msg.sendToTarget();
        }
    }

}
