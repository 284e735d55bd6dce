package com.torvato.open.utils;

import android.util.Log;

import com.torvato.open.interfaces.TorvatoCallback;

import org.json.JSONObject;

import java.util.Map;

/**
 * 日志与回调工具。
 */
public class OUtils {

    private static final String TAG = "torvato_open";

    public static void log(String msg) {
        if (Constants.isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void callback(TorvatoCallback cb, int code) {
        send(cb, code, null, null);
    }

    /** 回调 {"code":code,"msg":msg} */
    public static void callback(TorvatoCallback cb, int code, String msg) {
        send(cb, code, "msg", msg);
    }

    /** 回调 {"code":code,key:value} */
    public static void callback(TorvatoCallback cb, int code, String key, Object value) {
        send(cb, code, key, value);
    }

    private static void send(TorvatoCallback cb, int code, String key, Object value) {
        if (cb == null) {
            log("callback is null, code = " + code);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            if (key != null) {
                json.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cb.callback(json);
    }

    public static boolean isShowNow(Map<String, Boolean> map, String key) {
        return map != null && Boolean.TRUE.equals(map.get(key));
    }
}
