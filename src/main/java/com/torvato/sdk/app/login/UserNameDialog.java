package com.torvato.sdk.app.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.storage.KeyValueStore;
import com.torvato.sdk.confuse.prefs.UserPrefs;
import com.torvato.sdk.framework.utils.CommonUtil;

public class UserNameDialog extends Dialog {
    Context context;
    private TextView nameText;
    LinearLayout contentLayout;
    int delayMultiplier = 1;
    @SuppressLint("HandlerLeak")
    Handler handler = new AutoLoginSuccessHandler(this);
    private int screenWidth;
    private int screenHeight;

    public UserNameDialog(Context ctx) {
        super(ctx);
        context = ctx;
        // screen size in pixels
        WindowManager surfaceManager = (WindowManager) ctx.getSystemService(StringDecoder.decode("d2luZG93"));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        surfaceManager.getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getContext().setTheme(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xvZ2luZGlhbG9nX3RoZW1l"), StringDecoder.decode("c3R5bGU="), context));
        this.setContentView(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xvZ2luX2F1dG9fc3VjY2Vzc19uZXc="), StringDecoder.decode("bGF5b3V0"), context));
        contentLayout = (LinearLayout) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bUNvbnRlbnQ="), StringDecoder.decode("aWQ="), context));
        setOnShowListener(new AutoLoginSuccessShowListener(this));
        nameText = (TextView) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bG9naW5fYXV0b19zdWNjZXNzX25hbWU="), StringDecoder.decode("aWQ="), context));
    }

    @Override
    public void show() {
        handler.sendEmptyMessageDelayed(0, 1300);
        super.show();
    }

    final void slideIn(View content, Context context) {
        Animation animation = new TranslateAnimation(0.0f, 0.0f, -content.getBottom(), 0.0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        content.startAnimation(animation);
    }

    public void setName(CharSequence name) {
        if (UserPrefs.isLoginWechat(context)) {
            String cache = KeyValueStore.getStringData(context, StringDecoder.decode("bmlja25hbWU="), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(cache)) {
                name = cache;
            }
        } else if (UserPrefs.isVisitor(context)) {
            name = StringDecoder.decode("5ri45a6i");
        }
        if (!TextUtils.isEmpty(name)) {
            if (this.nameText != null) {
                this.nameText.setText(name);
            }
        }
    }

    final void slideOut(View content, Context context) {
        Animation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) (-content.getBottom()));
        animation.setDuration(300);
        animation.setFillAfter(true);
        content.startAnimation(animation);
    }

}
