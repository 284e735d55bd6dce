/*
 * Builds the query URL for a plugin-update request from device and app details. init caches the
 * channel, the screen size, the SDK version, an emulator flag, the system language and the client
 * version in static fields. buildPluginUpdateUrl reads those fields together with per-call app,
 * detail and server values. Call init first, or the URL carries the defaults declared here,
 * including a null channel and screen size. The request also carries the caller's package name,
 * its version code, the plugin version code and a signature computed over a fixed subset of the
 * parameters.
 */
package com.dorrevik.pluginupdate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dorrevik.db.DatabaseUtil;

import java.util.Locale;

/**
 * 更新组件工具类
 */
public final class PluginUpdater {
    /**
     * Every request URL starts from this base, with the update endpoint path appended beneath it.
     */
    private static final Uri baseUri = Uri.parse("http://ngsdk.d.cn/");
    private static String channelId;

    private static String platform = "1";

    private static String screenSize = null;

    private static String sdkVersion = "1.0";

    private static String deviceId = "";

    private static String oldDeviceId = "";

    private static String clientVersion = "";

    private static String serverInfo = "";

    private static String udidSuffix = "";

    private static String emulator = "0";

    private static String language = "cn";

    private static Context appContext;

    private PluginUpdater() {
    }


    /**
     * Must run before buildPluginUpdateUrl, because that method only reads the fields assigned
     * here.
     */
    public static void init(Context appContext) {
        PluginUpdater.appContext = appContext;
        channelId = DeviceInfo.getChannelId(appContext);
        // A 1080 by 1920 screen, for example, is stored as "1080x1920".
        screenSize = DeviceInfo.getScreenWidth(appContext) + "x" + DeviceInfo.getScreenHeight(appContext);
        sdkVersion = DatabaseUtil.getVersion();
        //检测模拟器
        if (NetworkUtil.isEmulator(appContext)) {
            emulator = "1";
        } else {
            emulator = "0";
        }
        Locale locale = appContext.getResources().getConfiguration().locale;
        // This replaces the "cn" default with the locale's language code, such as "zh" or "en".
        language = locale.getLanguage();
        clientVersion = DeviceInfo.getClientVersion(PluginUpdater.appContext);
    }

    /**
     * 构建版本更新URL辅助方法
     *
     * @param context        上下文对象
     * @param appId          AppId
     * @param appDetailUrl   参与签名和udid加密的参数
     * @param serverId       服务器Id
     * @return               URL字符串
     */
    public static String buildPluginUpdateUrl(Context context, String appId, String appDetailUrl, String serverId) {
        // Appending the path and then switching to a builder lets appendQueryParameter encode each
        // value.
        Uri.Builder urlBuilder = Uri.withAppendedPath(baseUri, "api/common/pluginUpdate").buildUpon();
        urlBuilder.appendQueryParameter("version", clientVersion);
        urlBuilder.appendQueryParameter("cid", channelId);
        urlBuilder.appendQueryParameter("ss", screenSize);
        urlBuilder.appendQueryParameter("pf", platform);
        urlBuilder.appendQueryParameter("appid", appId);
        // The signature covers appId and appDetailUrl joined by "|", so "a" and "b" are signed as
        // "a|b".
        urlBuilder.appendQueryParameter("sig", DeviceInfo.sign(appId + "|" + appDetailUrl));
        urlBuilder.appendQueryParameter("sov", sdkVersion);
        urlBuilder.appendQueryParameter("di", deviceId);
        urlBuilder.appendQueryParameter("old_di", oldDeviceId);
        urlBuilder.appendQueryParameter("sinfo", serverInfo);
        // appDetailUrl is joined to udidSuffix with "&" and encrypted; with the empty default
        // suffix, "x" becomes "x&".
        urlBuilder.appendQueryParameter("udid", DatabaseUtil.sdkEncrypt(appDetailUrl + "&" + udidSuffix));
        urlBuilder.appendQueryParameter("server_id", serverId);
        // 检测模拟器 1.模拟器 0.真机
        urlBuilder.appendQueryParameter("emu", emulator);
        // 系统语言
        urlBuilder.appendQueryParameter("language", language);
        // 使用的语言
        urlBuilder.appendQueryParameter("local", Locale.getDefault().toString());

        String gamePkgName = context.getPackageName();
        String gameVcode = "";
        // If the package lookup fails, the version code falls back to "0", so the URL and par_sig
        // still receive a value.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(gamePkgName, PackageManager.GET_META_DATA);
            gameVcode = packageInfo.versionCode+"";
        } catch (PackageManager.NameNotFoundException e) {
            gameVcode = "0";
            e.printStackTrace();
        }
        String pluginVCode = DeviceInfo.getPluginVersionCode(context) + "";
        //将sdk固定的參数压缩成一个签名，sig不在签名内
        urlBuilder.appendQueryParameter("game_pkg_name", gamePkgName);
        urlBuilder.appendQueryParameter("game_vcode", gameVcode);
        urlBuilder.appendQueryParameter("plugin_vcode", pluginVCode);
        urlBuilder.appendQueryParameter("framework_version", "1.0.3");
        // Twelve values are signed in this order: old_di, sig, udid, server_id, emu, language and
        // local stay outside it. The "1.0.3" literal here must match the framework_version sent
        // above, or the signed value differs from the sent one.
        urlBuilder.appendQueryParameter("par_sig", DatabaseUtil.buildParamSignature(
                clientVersion, channelId, screenSize, platform, appId,
                sdkVersion, deviceId,serverInfo,gamePkgName, gameVcode, "1.0.3", pluginVCode));
        return urlBuilder.toString();
    }
}
