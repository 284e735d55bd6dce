package com.pelmetia.sdk.core.http;

import android.text.TextUtils;

import com.pelmetia.sdk.core.model.manage.UserInfoManage;
import com.pelmetia.sdk.core.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * SY 服务器请求
 */
public class HttpUtils {
    private static final String TAG = "HttpUtils";

    /**
     * 请求参数中补上当前用户的 token（已有则不动）
     */
    public static Map<String, String> getRequestParamString(Map<String, String> map, String tag) {
        String token = UserInfoManage.getInstance().getToken();
        if (!map.containsKey("token") && !TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        LogUtils.i(TAG, tag + " params:" + map);
        return map;
    }

    public static void doPost(String url, Map<String, String> map, HttpCallBack callBack, String tag) {
        com.pelmetia.sdk.certification.http.HttpUtils.doPost(url, map, null, tag, callBack);
    }

    public static String toString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
