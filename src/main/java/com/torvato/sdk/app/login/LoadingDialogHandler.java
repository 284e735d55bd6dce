package com.torvato.sdk.app.login;

import android.os.Handler;
import android.os.Message;

class LoadingDialogHandler extends Handler {

    final LoadingDialog dialog;

    LoadingDialogHandler(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 0) {
            dialog.dismiss();
        }
    }
}
