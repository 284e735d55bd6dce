package com.torvato.sdk.ui.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.m.utils.SdkLogger;

import java.io.File;

public class SplashDialog extends Dialog {

    private LinearLayout layout;
    private int delaySeconds = 2;
    private final String splashDir = StringDecoder.decode("aWNlZm94X3NwbGFzaA==");
    SplashCallback callback;
    private Context context;

    @SuppressLint("HandlerLeak")
    Handler delayHandler = new SplashHandler(this);

    public SplashDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void showSplashImage() {
        log(StringDecoder.decode("6Zeq5bGP5byA5aeL77ya5rig6YGT6Zeq5bGP"));
        Bitmap bp;
        if (CommonUtil.isScreenOriatationPortrait(context)) {
            bp = CommonUtil.getImageFromAssetsFile(context, splashDir + File.separator + StringDecoder.decode("aWNlZm94X3NwbGFzaF9wb3J0LmpwZw=="));
        } else {
            bp = CommonUtil.getImageFromAssetsFile(context, splashDir + File.separator + StringDecoder.decode("aWNlZm94X3NwbGFzaF9sYW5kLmpwZw=="));
        }
        BitmapDrawable bd = new BitmapDrawable(context.getResources(), bp);
        layout.setBackground(bd);
        delayHandler.sendEmptyMessageDelayed(0, delaySeconds * 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        log(StringDecoder.decode("6Zeq5bGP57uT5p2f"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext().setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(layout);
    }


    @Override
    public void show() {
        super.show();
        log(StringDecoder.decode("6Zeq5bGP5byA5aeL77ya6buY6K6k"));
    }

    public void setCallback(SplashCallback callback) {
        this.callback = callback;
    }

    public SplashCallback getCallback() {
        return callback;
    }

    public interface SplashCallback {
        void onEnd();
    }

    private void log(String loginfo) {
        SdkLogger.logWarn(StringDecoder.decode("U3BsYXNoRGlhbG9n"), loginfo);
    }

}
