package com.torvato.sdk.framework.web;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.m.utils.SdkLogger;

/**
 * 页面初始化加载使用的消息回调。
 */
class UrlLoadHandler extends Handler {

    final SdkWebDialog dialog;

    UrlLoadHandler(SdkWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        if (TextUtils.isEmpty(dialog.currentUrl)) {
            Toast.makeText(dialog.context, StringDecoder.decode("572R6aG15bey5raI5aSx77yM5Y2z5bCG5YWz6ZetLi4="), Toast.LENGTH_SHORT).show();
            dialog.failHandler.sendEmptyMessageDelayed(0, 1000L);
            return;
        }

        if (CommonUtil.isNetConnected(dialog.context)) {
            SdkLogger.logWarn(StringDecoder.decode("Y3VycmVudFVybCAtLT4g") + dialog.currentUrl);
            dialog.webView.loadUrl(dialog.currentUrl);
            if (dialog.transparentBackground) {
                dialog.webView.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            Toast.makeText(dialog.context, StringDecoder.decode("5b2T5YmN5peg572R57uc6L+e5o6l77yM5Y2z5bCG5YWz6ZetLi4="), Toast.LENGTH_SHORT).show();
            dialog.failHandler.sendEmptyMessageDelayed(0, 1000L);
        }
    }
}
