package com.torvato.sdk.framework.view.common;

import android.widget.TextView;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.model.CountDownTool;

/**
 * 倒计时文本按钮内部的回调适配器。
 */
class CountDownTextCallback implements CountDownTool.CountDownFeedBack {

    final TextView textView;
    final String text;
    final CountDownButton owner;

    CountDownTextCallback(CountDownButton owner, TextView textView, String text) {
        this.owner = owner;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void onEnd() {
        textView.setText(text);
        textView.setEnabled(true);
        textView.setClickable(true);
    }

    @Override
    public void onStart() {
        textView.setEnabled(false);
        textView.setClickable(false);
    }

    @Override
    public void onTick(int num) {
        textView.setText(num + StringDecoder.decode("cw=="));
    }

}
