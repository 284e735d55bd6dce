package com.pelmetia.sdk.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast：可在任意线程调用，显示在主线程
 */
public class ToastUtil {
    private static final String TAG = "ToastUtil";

    public static void showToast(final String msg) {
        final Context context = ApplicationUtils.getApplication();
        if (context == null) {
            LogUtils.e(TAG, "no application for toast: " + msg);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToastInThread(final Activity activity, final String msg) {
        if (activity == null) {
            showToast(msg);
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
