package com.torvato.sdk.app.login;

import android.os.Handler;
import android.os.Message;

class AutoLoginHandler extends Handler {

    final AutoLoginDialog dialog;

    AutoLoginHandler(AutoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                dialog.slideOut(dialog.contentLayout, dialog.context);
                sendEmptyMessageDelayed(1, 200 * dialog.delayMultiplier);
                break;
            case 1:
                dialog.listener.autoEnd();
                dialog.dismiss();
                break;
        }
    }
}
