package com.torvato.open.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences 读写工具。
 * 不带文件名的方法使用默认文件。
 */
public class SpUtils {

    private static final String DEFAULT_SP = "spUtils";

    public static SharedPreferences getSp(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /** 按默认值的类型读取 */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defValue) {
        SharedPreferences sp = getSp(context, DEFAULT_SP);
        try {
            if (defValue instanceof Integer) {
                return (T) Integer.valueOf(sp.getInt(key, (Integer) defValue));
            } else if (defValue instanceof Long) {
                return (T) Long.valueOf(sp.getLong(key, (Long) defValue));
            } else if (defValue instanceof Boolean) {
                return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defValue));
            } else if (defValue instanceof Float) {
                return (T) Float.valueOf(sp.getFloat(key, (Float) defValue));
            } else {
                return (T) sp.getString(key, (String) defValue);
            }
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /** 按值的类型写入默认文件 */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context, DEFAULT_SP).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSp(context, DEFAULT_SP).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context, DEFAULT_SP).edit().putLong(key, value).apply();
    }

    public static String get(Context context, String spName, String key, String defValue) {
        return getSp(context, spName).getString(key, defValue);
    }

    /** 同步写入（崩溃时也会调用） */
    public static void put(Context context, String spName, String key, String value) {
        getSp(context, spName).edit().putString(key, value).commit();
    }

    public static Map<String, ?> getAll(Context context, String spName) {
        return getSp(context, spName).getAll();
    }

    public static void remove(Context context, String spName, String key) {
        getSp(context, spName).edit().remove(key).commit();
    }
}
