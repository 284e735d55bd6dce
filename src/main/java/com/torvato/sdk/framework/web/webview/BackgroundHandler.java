package com.torvato.sdk.framework.web.webview;

import android.os.Handler;
import android.os.HandlerThread;

import com.torvato.open.utils.StringDecoder;

public class BackgroundHandler {

    private static HandlerThread handlerThread = new HandlerThread(StringDecoder.decode("SGFuZGxlclRocmVhZA=="));
    private static Handler handler;

    static {
        startHandlerThread();
    }

    public static void startHandlerThread() {
        synchronized (handlerThread) {
            handlerThread.start();
            try {
                handlerThread.wait();
                handler = new Handler(handlerThread.getLooper());
            } catch (InterruptedException e) {
            }
        }
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        if(handler != null) {
            handler.postDelayed(r, delayMillis);
        }
    }

    public static void removeCallbacks(Runnable r) {
        if(handler != null) {
            handler.removeCallbacks(r);
        }
    }
}
