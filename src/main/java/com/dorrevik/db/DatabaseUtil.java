package com.dorrevik.db;

import android.util.Base64;

import com.dorrevik.pluginupdate.DeviceInfo;

import java.nio.charset.StandardCharsets;

/**
 * 插件更新请求用到的 SDK 版本、参数编码与参数签名
 */
public final class DatabaseUtil {
    private static final String SDK_VERSION = "1.0";

    private DatabaseUtil() {
    }

    public static String getVersion() {
        return SDK_VERSION;
    }

    /**
     * 编码 udid 参数（URL 安全的 Base64）
     */
    public static String sdkEncrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * 固定参数的签名：各值以 | 连接后取 MD5
     */
    public static String buildParamSignature(String clientVersion, String channelId, String screenSize, String platform,
                                             String appId, String sdkVersion, String deviceId, String serverInfo,
                                             String gamePkgName, String gameVcode, String frameworkVersion, String pluginVCode) {
        return DeviceInfo.sign(clientVersion + "|" + channelId + "|" + screenSize + "|" + platform + "|" + appId + "|"
                + sdkVersion + "|" + deviceId + "|" + serverInfo + "|" + gamePkgName + "|" + gameVcode + "|"
                + frameworkVersion + "|" + pluginVCode);
    }
}
