package com.torvato.sdk.app.login;

import android.os.Handler;
import android.os.Message;

class AutoLoginSuccessHandler extends Handler {

    final UserNameDialog dialog;

    AutoLoginSuccessHandler(UserNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                dialog.slideOut(dialog.contentLayout, dialog.context);
                sendEmptyMessageDelayed(1, 300 * dialog.delayMultiplier);
                break;
            case 1:
                dialog.dismiss();
                break;
        }
    }
}
