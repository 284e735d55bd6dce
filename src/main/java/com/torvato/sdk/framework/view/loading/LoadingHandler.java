package com.torvato.sdk.framework.view.loading;

import android.os.Handler;
import android.os.Message;

/**
 * 控制笑脸动画和最短显示时长的 Handler。
 */
class LoadingHandler extends Handler {

    final LoadingDialog dialog;

    LoadingHandler(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                dialog.smile.startLoading();
                sendEmptyMessageDelayed(1, dialog.timeoutSeconds * 1000);
                break;
            case 1:
                dialog.delayElapsed = true;
                if (dialog.dismissPending) {
                    dialog.dismiss();
                }
                break;
        }
    }

}
