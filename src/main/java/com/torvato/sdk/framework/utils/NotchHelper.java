package com.torvato.sdk.framework.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.m.utils.SdkInitializer;

/**
 * 解决全面屏异形屏状态栏显示问题
 */
public class NotchHelper {
    public static void applyNotchCutout(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && SdkInitializer.sdkProperties.getProperty(StringDecoder.decode("Y3V0b3V0"), StringDecoder.decode("MA==")).equals(StringDecoder.decode("MQ==")) && !hasNotch(window.getContext())) {
            final WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attrs);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static boolean hasNotch(Context context) {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        // 按厂商读取对应的系统设置项
        if (manufacturer.contains(StringDecoder.decode("eGlhb21p"))) {
            return android.provider.Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode("Zm9yY2VfYmxhY2s="), 0) == 1;
        }
        if (manufacturer.contains(StringDecoder.decode("aHVhd2Vp"))) {
            return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode("ZGlzcGxheV9ub3RjaF9zdGF0dXM="), 0) == 1;
        } else {
            return false;
        }
    }
}
