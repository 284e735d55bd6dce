package com.pelmetia.sdk.core.utils;

import android.app.Application;

/**
 * 持有 Application，供 Toast 等使用
 */
public class ApplicationUtils {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
