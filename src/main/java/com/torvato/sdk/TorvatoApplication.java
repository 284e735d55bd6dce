package com.torvato.sdk;

import android.app.Application;

import com.torvato.sdk.m.IFoxMsdk;

/**
 * msdk 的 Application：接入方可直接在清单中使用，或在自己的 Application.onCreate 中调用 initApplication。
 */
public class TorvatoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initApplication(this);
    }

    public static void initApplication(Application application) {
        IFoxMsdk.initApplication(application);
    }
}
