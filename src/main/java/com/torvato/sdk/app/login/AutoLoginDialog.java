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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.storage.KeyValueStore;
import com.torvato.sdk.confuse.prefs.UserPrefs;
import com.torvato.sdk.framework.utils.CommonUtil;

public class AutoLoginDialog extends Dialog {
    Context context;
    private TextView nameText;
    private Button switchButton;
    RelativeLayout contentLayout;
    AutoLoginListener listener;
    int delayMultiplier = 1;
    @SuppressLint("HandlerLeak")
    Handler handler = new AutoLoginHandler(this);
    private int screenWidth;
    private int screenHeight;

    public AutoLoginDialog(Context ctx) {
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
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getContext().setTheme(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2RpYWxvZ190aGVtZV9tYWlu"), StringDecoder.decode("c3R5bGU="), context));
        this.setContentView(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xvZ2luX2F1dG9fbmV3"), StringDecoder.decode("bGF5b3V0"), context));
        contentLayout = (RelativeLayout) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bUNvbnRlbnQ="), StringDecoder.decode("aWQ="), context));
        setOnShowListener(new AutoLoginShowListener(this));
        nameText = (TextView) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bG9naW5fYXV0b19uYW1l"), StringDecoder.decode("aWQ="), context));
        switchButton = (Button) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bG9naW5fYXV0b19zd2l0Y2g="), StringDecoder.decode("aWQ="), context));

        switchButton.setOnClickListener(new SwitchClickListener(this));

    }

    @Override
    public void show() {
        handler.sendEmptyMessageDelayed(0, 1700);
        super.show();
    }

    final void slideIn(View content, Context context) {
        Animation animation = new TranslateAnimation(0.0f, 0.0f, -content.getBottom(), 0.0f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        content.startAnimation(animation);
    }

    public void setName(CharSequence name) {
        if (UserPrefs.isLoginWechat(context)) {
            String cache = KeyValueStore.getStringData(context, StringDecoder.decode("bmlja25hbWU="), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(cache)) {
                name = cache;
            }
        }
        if (!TextUtils.isEmpty(name)) {
            if (this.nameText != null) {
                this.nameText.setText(name);
            }
        }
    }

    public void setListener(AutoLoginListener listener) {
        this.listener = listener;
    }

    final void slideOut(View content, Context context) {
        Animation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) (-content.getBottom()));
        animation.setDuration(200);
        animation.setFillAfter(true);
        content.startAnimation(animation);
    }

    public interface AutoLoginListener {
        void autoEnd();

        void clickSwitch();
    }

}
