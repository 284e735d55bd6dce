package com.torvato.sdk.confuse.log;

/**
 * 自营 SDK 的调试日志，开启时经 {@link Logger} 输出。
 */
public class SdkLog {

    private static final String TAG = "torvato_sdk";

    public static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        SdkLog.enabled = enabled;
    }

    public static void info(String msg) {
        if (enabled) {
            Logger.logInfo(TAG, msg);
        }
    }

    public static void debug(String msg) {
        if (enabled) {
            Logger.logDebug(TAG, msg);
        }
    }
}
