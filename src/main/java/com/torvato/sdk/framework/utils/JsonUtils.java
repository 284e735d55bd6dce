package com.torvato.sdk.framework.utils;

import com.torvato.open.utils.StringDecoder;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * 获取String
     * 如果存再就返回，不存在或者为null就返回空字符串
     *
     * @param key        ：键
     * @throws JSONException
     */
    public static String getString(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key) && !jsonObject.isNull(key))
            return jsonObject.getString(key);
        else
            return StringDecoder.decode("");
    }

    public static boolean getBoolean(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key) && !jsonObject.isNull(key))
            return jsonObject.getBoolean(key);
        else
            return false;
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String key) throws JSONException {
        JSONObject obj = null;
        if (jsonObject != null && jsonObject.has(key) && !jsonObject.isNull(key))
            return jsonObject.getJSONObject(key);
        return obj;
    }

    public static void merge(JSONObject result, JSONObject config) {
        if (result == null || config == null || config.length() == 0) {
            return;
        }

        Iterator iter = config.keys();
        String key = "";
        while (iter.hasNext()) {
            key = (String) iter.next();
            try {
                result.putOpt(key, config.opt(key));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
