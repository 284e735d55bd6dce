package com.torvato.sdk.ui.views;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {

    final SplashDialog dialog;

    SplashHandler(SplashDialog splashDialog) {
        dialog = splashDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onEnd();
        }
    }
}
