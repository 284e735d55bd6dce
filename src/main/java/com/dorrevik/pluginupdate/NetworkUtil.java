package com.dorrevik.pluginupdate;

import android.content.Context;
import android.os.Build;

/**
 * 运行环境检测
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    /**
     * 是否运行在模拟器上（按系统构建信息判断）
     */
    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }
}
