package com.torvato.sdk.confuse.log;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.m.utils.GlobalState;

/**
 * 日志输出
 */
public class Logger {

    private static final String LOCAL_PREFIX = StringDecoder.decode("bG9jYWwt");
    public static final String LEVEL_WARN = StringDecoder.decode("dw==");
    public static final String LEVEL_VERBOSE = StringDecoder.decode("dg==");
    public static final String LEVEL_ERROR = StringDecoder.decode("ZQ==");
    public static final String LEVEL_INFO = StringDecoder.decode("aQ==");
    public static final String LEVEL_DEBUG = StringDecoder.decode("ZA==");


    public static final String KEY_ACTION = StringDecoder.decode("YWN0aW9u");
    public static final String KEY_SDK_INIT = StringDecoder.decode("aW5pdA==");
    public static final String KEY_INIT = StringDecoder.decode("aW5pdA==");
    public static final String KEY_REGISTER = StringDecoder.decode("cmVnaXN0ZXI=");
    public static final String KEY_LOGIN = StringDecoder.decode("bG9naW4=");
    public static final String KEY_PAYMENT = StringDecoder.decode("cGF5");
    public static final String KEY_PAY = StringDecoder.decode("cGF5");
    public static final String KEY_ROLE = StringDecoder.decode("cm9sZQ==");
    public static final String KEY_ORDER = StringDecoder.decode("b3JkZXI=");
    public static final String KEY_SUCCESS = StringDecoder.decode("c3VjY2Vzcw==");
    public static final String KEY_FAIL = StringDecoder.decode("ZmFpbA==");
    public static final String KEY_ACCOUNT = StringDecoder.decode("YWNjb3VudA==");
    public static final String KEY_RESULT = StringDecoder.decode("cmVzdWx0");

    public static boolean consoleLogEnabled = false;
    public static boolean broadcastLogEnabled = false;
    public static boolean operationLogEnabled = false;

    public static final String KEY_LOG_TYPE = StringDecoder.decode("bG9nVHlwZQ==");

    /**
     * 本地日志
     */
    public static void logLocalInfo(String msg) {
        log(LEVEL_INFO, LOCAL_PREFIX, msg);
    }

    public static Application application;

    private static final String LOG_PACKAGE = StringDecoder.decode("Y29tLmljZWZveC5sb2c=");

    private static void broadcastLog(Bundle bundle) {
        try {
            Intent intent = new Intent(LOG_PACKAGE);
            intent.putExtra(StringDecoder.decode("bG9n"), bundle);
            intent.putExtra(StringDecoder.decode("cGFja2FnZU5hbWU="), application.getPackageName());
            intent.putExtra(StringDecoder.decode("cnVuSWQ="), GlobalState.sessionId);
            application.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void log(String logType, String tag, String msg) {
        try {
            if (com.torvato.sdk.framework.utils.Logger.enabled) {
                if (StringDecoder.decode("dw==").equals(logType)) {
                    Log.w(GlobalState.sessionId, tag + StringDecoder.decode("IA==") + msg);
                } else if (StringDecoder.decode("ZQ==").equals(logType)) {
                    Log.e(GlobalState.sessionId, tag + StringDecoder.decode("IA==") + msg);
                } else if (StringDecoder.decode("ZA==").equals(logType)) {
                    Log.d(GlobalState.sessionId, tag + StringDecoder.decode("IA==") + msg);
                } else if (StringDecoder.decode("dg==").equals(logType)) {
                    Log.v(GlobalState.sessionId, tag + StringDecoder.decode("IA==") + msg);
                } else {
                    Log.i(GlobalState.sessionId, tag + StringDecoder.decode("IA==") + msg);
                }

                if (consoleLogEnabled) {
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_LOG_TYPE, logType);
                    bundle.putString(StringDecoder.decode("dGFn"), tag);
                    bundle.putString(StringDecoder.decode("bXNn"), msg);
                    broadcastLog(bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logDebug(String TAG, String msg) {
        log(LEVEL_DEBUG, TAG, msg);
    }

    public static void logError(String TAG, String msg) {
        log(LEVEL_ERROR, TAG, msg);
    }

    public static void logInfo(String TAG, String msg) {
        log(LEVEL_INFO, TAG, msg);
    }

    public static void logOperation(Bundle bundle) {
        try {
            if (operationLogEnabled) {
                Log.i(GlobalState.sessionId, StringDecoder.decode("bG9nVHlwZU9wZXJhdGlvbi0=")+ bundle.toString());
                broadcastLog(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logWarn(String TAG, String msg) {
        log(LEVEL_WARN, TAG, msg);
    }

}
