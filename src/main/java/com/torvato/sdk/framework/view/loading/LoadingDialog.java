package com.torvato.sdk.framework.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;

/**
 * 加载中弹窗。
 */
public class LoadingDialog extends Dialog {

    private Context context;
    LoadingSmile smile;
    int timeoutSeconds = 1;
    boolean delayElapsed = false;
    boolean dismissPending = false;
    Handler handler = new LoadingHandler(this);
    private TextView messageView;
    private CharSequence message;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void dismiss() {
        try {
            if (delayElapsed) {
                smile.stopLoading();
                super.dismiss();
                resetState();
            } else {
                dismissPending = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getContext().setTheme(CommonUtil.getResourcesID(
                StringDecoder.decode("aWNlZm94X2RpYWxvZ190aGVtZV9tYWlu"), StringDecoder.decode("c3R5bGU="), context));

        RelativeLayout rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        rootLayout.setGravity(17);

        RelativeLayout containerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                CommonUtil.dip2px(context, 120), CommonUtil.dip2px(context, 120));
        containerLayout.setGravity(17);

        int padding = CommonUtil.dip2px(context, 10);
        int loadingBgId = CommonUtil.getResourcesID(
                StringDecoder.decode("aWNlZm94X3Nka19sb2FkaW5n"), StringDecoder.decode("ZHJhd2FibGU="), context);
        containerLayout.setPadding(padding, padding, padding, padding);
        containerLayout.setBackgroundResource(loadingBgId);
        rootLayout.addView(containerLayout, containerParams);

        smile = new LoadingSmile(context);
        smile.setId(1);
        RelativeLayout.LayoutParams smileParams = new RelativeLayout.LayoutParams(
                CommonUtil.dip2px(context, 50), CommonUtil.dip2px(context, 50));
        smileParams.bottomMargin = CommonUtil.dip2px(context, 10);
        smileParams.addRule(14);
        containerLayout.addView(smile, smileParams);

        messageView = new TextView(context);
        messageView.setText(CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X2xvYWRpbmc="), context));
        messageView.setTextColor(CommonUtil.getColorByName(StringDecoder.decode("aWNlZm94X3doaXRl"), context));
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(3, smile.getId());
        textParams.addRule(14);
        containerLayout.addView(messageView, textParams);

        setContentView(rootLayout);
    }

    @Override
    public void show() {
        try {
            handler.sendEmptyMessageDelayed(0, 100);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (!TextUtils.isEmpty(this.message) && messageView != null) {
            messageView.setText(this.message);
        }
    }

    private void resetState() {
        delayElapsed = false;
        dismissPending = false;
    }
}
