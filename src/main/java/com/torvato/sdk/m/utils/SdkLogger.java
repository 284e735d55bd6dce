package com.torvato.sdk.m.utils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.log.Logger;

public class SdkLogger {

    public static boolean debugEnabled;
    public static String tag = StringDecoder.decode("aWNlZm94X20=");

    public static void logError(String log) {
        logError(tag, log);
    }

    public static void logDebug(String msg) {
        logDebug(tag, msg);
    }

    public static void logWarn(String log) {
        logWarn(tag, log);
    }

    public static void logError(String tag, String log) {
        if (debugEnabled) {
            Logger.logWarn(SdkLogger.tag, StringDecoder.decode("Ww==") + tag + StringDecoder.decode("XQ==") + log);
        }
    }

    public static void logWarn(String tag, String log) {
        if (debugEnabled) {
            Logger.logInfo(SdkLogger.tag, StringDecoder.decode("Ww==") + tag + StringDecoder.decode("XQ==") + log);
        }
    }

    public static void logInfo(String log) {
        logInfo(tag, log);
    }

    public static void logTrace(String msg) {
        Logger.logLocalInfo(StringDecoder.decode("PC0taWNlZm94X20tLT4=") + msg);
    }

    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            Logger.logError(SdkLogger.tag, StringDecoder.decode("Ww==") + tag + StringDecoder.decode("XQ==") + msg);
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
        com.torvato.sdk.framework.utils.Logger.enabled = enabled;
    }

    public static void logInfo(String tag, String log) {
        if (debugEnabled) {
            Logger.logDebug(SdkLogger.tag, StringDecoder.decode("Ww==") + tag + StringDecoder.decode("XQ==") + log);
        }
    }

    public static void logForced(String tag, String msg) {
        Logger.logLocalInfo(StringDecoder.decode("Ww==") + tag + StringDecoder.decode("XQ==") + msg);
    }
}
