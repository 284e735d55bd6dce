package com.torvato.sdk.framework.utils;

import com.torvato.open.utils.StringDecoder;

public class Logger {
    public static String tag = StringDecoder.decode("aWNlZm94X2Y=");
    public static boolean enabled = false;

    public static void logInfo(final String tag, final String message) {
        if (enabled) {
            com.torvato.sdk.confuse.log.Logger.logDebug(tag, message);
        }
    }

    public static void logInfo(final String message) {
        logInfo(tag, message);
    }

    public static void logDebug(final String message) {
        logDebug(tag, message);
    }

    public static void logWarning(final String message) {
        logWarning(tag, message);
    }

    public static void logError(final String message) {
        logError(tag, message);
    }

    public static void logDebug(final String tag, final String message) {
        if (enabled) {
            com.torvato.sdk.confuse.log.Logger.logInfo(tag, message);
        }
    }

    // 不受enabled开关控制，始终输出
    public static void logWarning(final String tag, final String message) {
        com.torvato.sdk.confuse.log.Logger.logLocalInfo(StringDecoder.decode("Ww==") + tag + StringDecoder.decode("XS0tPg==") + message);
    }

    public static void logError(final String tag, final String message) {
        if (enabled) {
            com.torvato.sdk.confuse.log.Logger.logWarn(tag, message);
        }
    }
}
