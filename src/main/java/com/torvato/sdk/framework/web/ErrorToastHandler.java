package com.torvato.sdk.framework.web;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torvato.open.utils.StringDecoder;

/**
 * 页面加载失败时展示提示并关闭弹窗的 Handler。
 */
class ErrorToastHandler extends Handler {

    final SdkWebDialog dialog;

    ErrorToastHandler(SdkWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        Toast.makeText(dialog.context, StringDecoder.decode("5b2T5YmN5peg572R57uc6L+e5o6l77yM5Y2z5bCG5YWz6ZetLi4="), Toast.LENGTH_SHORT).show();
        dialog.failHandler.sendEmptyMessageDelayed(0, 1000L);
    }
}
