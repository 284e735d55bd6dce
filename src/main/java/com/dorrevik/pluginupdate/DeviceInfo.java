package com.dorrevik.pluginupdate;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 插件更新请求用到的设备、应用信息
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * 下载地址对应的文件名：最后一段路径（去掉查询串），没有时用地址的哈希
     */
    public static String toFileName(String url) {
        int query = url.indexOf('?');
        String path = query == -1 ? url : url.substring(0, query);
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? String.valueOf(url.hashCode() & 0x7fffffff) : name;
    }

    /**
     * 渠道号：应用 meta-data dcn_channel_id，未配置为 "0"
     */
    public static String getChannelId(Context context) {
        Object value = appMetaData(context, "dcn_channel_id");
        return value == null ? "0" : String.valueOf(value);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 游戏的 versionName
     */
    public static String getClientVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * MD5，小写十六进制
     */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 已装插件的版本号：应用 meta-data dcn_plugin_version_code，未配置为 0
     */
    public static int getPluginVersionCode(Context context) {
        Object value = appMetaData(context, "dcn_plugin_version_code");
        return value instanceof Integer ? (Integer) value : 0;
    }

    private static Object appMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
