package com.torvato.sdk.framework.model;

import android.os.Handler;
import android.os.Looper;

/**
 * 秒级倒计时，回调在主线程。
 */
public class CountDownTool {

    public interface CountDownFeedBack {
        void onStart();

        /** 剩余秒数 */
        void onTick(int num);

        void onEnd();
    }

    private final int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownFeedBack feedBack;
    private int remaining;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                stop();
                return;
            }
            if (feedBack != null) {
                feedBack.onTick(remaining);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public CountDownTool(int seconds) {
        this.seconds = seconds;
    }

    public void setCountDownFeedBack(CountDownFeedBack feedBack) {
        this.feedBack = feedBack;
    }

    public void start() {
        handler.removeCallbacks(tick);
        running = true;
        remaining = seconds;
        if (feedBack != null) {
            feedBack.onStart();
            feedBack.onTick(remaining);
        }
        handler.postDelayed(tick, 1000);
    }

    /** 停止倒计时并回调 onEnd */
    public void stop() {
        handler.removeCallbacks(tick);
        if (running) {
            running = false;
            if (feedBack != null) {
                feedBack.onEnd();
            }
        }
    }
}
