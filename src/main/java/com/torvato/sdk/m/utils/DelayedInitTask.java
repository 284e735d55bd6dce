package com.torvato.sdk.m.utils;

import android.app.Application;

import com.torvato.open.utils.Constants;
import com.torvato.sdk.confuse.bridge.MsaModule;

final class DelayedInitTask implements Runnable {

    final Application application;

    DelayedInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        MsaModule.setDebugMode(Constants.isDebug);
        MsaModule.getOaid(this.application.getApplicationContext());
    }
}
