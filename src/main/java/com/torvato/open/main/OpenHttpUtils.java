package com.torvato.open.main;

import android.app.Application;

import com.torvato.open.http.OpenHttpParams;

/**
 * 网络工具入口：保存应用上下文和参数（debug 开关供下载日志使用）。
 */
public class OpenHttpUtils {

    private static final OpenHttpUtils instance = new OpenHttpUtils();

    private Application application;
    private OpenHttpParams params = new OpenHttpParams();

    public static OpenHttpUtils getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void reset(OpenHttpParams params) {
        if (params != null) {
            this.params = params;
        }
    }

    boolean isDebug() {
        return params.isDebug();
    }
}
