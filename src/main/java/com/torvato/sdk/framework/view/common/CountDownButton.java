package com.torvato.sdk.framework.view.common;

import android.app.Activity;
import android.widget.TextView;

import com.torvato.sdk.framework.model.CountDownTool;

/**
 * 倒计时按钮。
 */
public class CountDownButton {

    private int originalTextColor;
    private CountDownTool countDown;
    private int savedTextColor;

    public CountDownButton(TextView button, int i, Activity activity) {
        originalTextColor = button.getCurrentTextColor();
        savedTextColor = button.getCurrentTextColor();
        String str = (String) button.getText();
        countDown = new CountDownTool(i);
        countDown.setCountDownFeedBack(new CountDownTextCallback(this, button, str));
    }

    public void start() {
        countDown.start();
    }

    public void stop() {
        countDown.stop();
    }

}
