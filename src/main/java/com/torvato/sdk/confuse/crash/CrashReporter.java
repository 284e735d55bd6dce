package com.torvato.sdk.confuse.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.msdk.http.MReqPublic;

import java.util.Map;
import java.util.Set;

/**
 * 日志收集初始化
 */
public class CrashReporter {

    @SuppressLint("StaticFieldLeak")
    private static volatile CrashReporter instance;

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    synchronized (CrashReporter.class) {
                        instance = new CrashReporter();
                    }
                }
            }
        }
        return instance;
    }

    Context context;
    Thread.UncaughtExceptionHandler defaultHandler;
    private final Thread.UncaughtExceptionHandler crashHandler = new CrashHandler(this);
    private static final String spName = StringDecoder.decode("YmhfY2F1Z2h0");

    public void init(Context context) {
        try {
            this.context = context;
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            Map<String, ?> map = SpUtils.getSp(context, spName).getAll();
            if (map != null) {
                Set<String> keySet = map.keySet();
                for (String key : keySet) {
                    try {
                        String content = (String) map.get(key);
                        reportStored(key, content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private void reportStored(String key, String content) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("ZXJyb3JfdGltZQ=="), key);
            bundle.putString(StringDecoder.decode("dGhyb3dhYmxl"), content);

            MReqPublic.report2Server(context, StringDecoder.decode("c2RrX2NhdWdodA=="), bundle, new ReportCallback(this, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
