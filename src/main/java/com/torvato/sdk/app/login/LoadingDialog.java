package com.torvato.sdk.app.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.ToastUtil2;

public class LoadingDialog extends Dialog {
    @SuppressLint("HandlerLeak")
    private Handler handler = new LoadingDialogHandler(this);
    private Context context;
    private FrameLayout contentLayout;
    private int screenWidth;
    private int screenHeight;

    public LoadingDialog(Context ctx) {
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getContext().setTheme(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xvZ2luZGlhbG9nX3RoZW1l"), StringDecoder.decode("c3R5bGU="), context));
        this.setContentView(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2RpYWxvZ19iaW5k"), StringDecoder.decode("bGF5b3V0"), context));
        this.contentLayout = ((FrameLayout) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("Y29udGVudA=="), StringDecoder.decode("aWQ="), context)));
        FrameLayout.LayoutParams params;
        if (CommonUtil.isScreenLandscape(context)) {
            params = new FrameLayout.LayoutParams((int) ((double) screenWidth * 0.6), (int) ((double) screenWidth * 0.6 * 0.65));
        } else {
            params = new FrameLayout.LayoutParams((int) ((double) screenWidth * 0.9), (int) ((double) screenWidth * 0.9 * 0.65));
        }
        params.gravity = Gravity.CENTER;
        contentLayout.setLayoutParams(params);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xvZ2luX2JnX2RpYWxvZw=="), StringDecoder.decode("ZHJhd2FibGU="), context));
        if (bitmap != null) {
            contentLayout.setBackground(new BitmapDrawable(context.getResources(), ToastUtil2.createRoundConerImage(bitmap, (float) CommonUtil.dip2px(context, 6.0f))));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.sendEmptyMessageDelayed(0, 500);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

}
