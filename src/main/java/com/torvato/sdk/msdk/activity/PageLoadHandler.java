package com.torvato.sdk.msdk.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;


class PageLoadHandler extends Handler {
    final SdkCustomerServiceActivity activity;

    PageLoadHandler(SdkCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        if (TextUtils.isEmpty(activity.url)) {
            Toast.makeText(activity.context, StringDecoder.decode("572R6aG15bey5raI5aSx77yM5Y2z5bCG5YWz6ZetLi4="), Toast.LENGTH_SHORT).show();
            this.activity.finishHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            if (CommonUtil.isNetConnected(activity.context)) {
                this.activity.webView.loadUrl(activity.url);
                if (activity.transparentBackground) {
                    activity.webView.setBackgroundColor(0);
                }
            } else {
                Toast.makeText(activity.context, StringDecoder.decode("5b2T5YmN5peg572R57uc6L+e5o6l77yM5Y2z5bCG5YWz6ZetLi4="), Toast.LENGTH_SHORT).show();
                this.activity.finishHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }
}
