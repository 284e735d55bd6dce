package com.torvato.sdk.confuse.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 游戏、用户、角色和设备信息，保存在 SharedPreferences 中（默认值为空串）。
 */
public class GameInfo {

    private static final String PREFS_NAME = "torvato_game_info";

    protected GameInfo() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static void set(Context context, String key, String value) {
        prefs(context).edit().putString(key, value == null ? "" : value).apply();
    }

    /** 标记是否为特殊（新账号）登录，由 MConfigManager.setIsNewLogin 写入 */
    protected static void isSdkSpecial(Context context, boolean special) {
        prefs(context).edit().putBoolean("sdk_special", special).apply();
    }

    // ---- 游戏 ----

    public static String getGameId(Context context) { return get(context, "game_id"); }
    public static void setGameId(Context context, String value) { set(context, "game_id", value); }

    public static String getGamePid(Context context) { return get(context, "game_pid"); }
    public static void setGamePid(Context context, String value) { set(context, "game_pid", value); }

    public static String getGameMid(Context context) { return get(context, "game_mid"); }
    public static void setGameMid(Context context, String value) { set(context, "game_mid", value); }

    public static String getGamePMid(Context context) { return get(context, "game_p_mid"); }
    public static void setGamePMid(Context context, String value) { set(context, "game_p_mid", value); }

    public static String getGameKey(Context context) { return get(context, "game_key"); }
    public static void setGameKey(Context context, String value) { set(context, "game_key", value); }

    public static String getSdkVersion(Context context) { return get(context, "sdk_version"); }
    public static void setSdkVersion(Context context, String value) { set(context, "sdk_version", value); }

    public static String getBaseSdkVersion(Context context) { return get(context, "base_sdk_version"); }
    public static void setBaseSdkVersion(Context context, String value) { set(context, "base_sdk_version", value); }

    public static String getInitGameData(Context context) { return get(context, "init_game_data"); }
    public static void setInitGameData(Context context, String value) { set(context, "init_game_data", value); }

    // ---- 用户 ----

    public static String getUserId(Context context) { return get(context, "user_id"); }
    public static void setUserId(Context context, String value) { set(context, "user_id", value); }

    public static String getUserName(Context context) { return get(context, "user_name"); }
    public static void setUserName(Context context, String value) { set(context, "user_name", value); }

    public static String getUserVname(Context context) { return get(context, "user_vname"); }
    public static void setUserVname(Context context, String value) { set(context, "user_vname", value); }

    public static String getUserPassword(Context context) { return get(context, "user_password"); }
    public static void setUserPassword(Context context, String value) { set(context, "user_password", value); }

    public static String getUserToken(Context context) { return get(context, "user_token"); }
    public static void setUserToken(Context context, String value) { set(context, "user_token", value); }

    public static String getPhoneNumber(Context context) { return get(context, "phone_number"); }
    public static void setPhoneNumber(Context context, String value) { set(context, "phone_number", value); }

    // ---- 角色 ----

    public static String getRoleId(Context context) { return get(context, "role_id"); }
    public static void setRoleId(Context context, String value) { set(context, "role_id", value); }

    public static String getRoleName(Context context) { return get(context, "role_name"); }
    public static void setRoleName(Context context, String value) { set(context, "role_name", value); }

    public static String getRoleLevel(Context context) { return get(context, "role_level"); }
    public static void setRoleLevel(Context context, String value) { set(context, "role_level", value); }

    public static String getRoleServerId(Context context) { return get(context, "role_server_id"); }
    public static void setRoleServerId(Context context, String value) { set(context, "role_server_id", value); }

    public static String getRoleServerName(Context context) { return get(context, "role_server_name"); }
    public static void setRoleServerName(Context context, String value) { set(context, "role_server_name", value); }

    public static void setRoleBalance(Context context, String value) { set(context, "role_balance", value); }

    public static void setRoleExtra(Context context, String value) { set(context, "role_extra", value); }

    public static void setRolePartyName(Context context, String value) { set(context, "role_party_name", value); }

    public static void setRoleVip(Context context, String value) { set(context, "role_vip", value); }

    // ---- 设备 ----

    public static String getMobileDevid(Context context) { return get(context, "mobile_devid"); }
    public static void setMobileDevid(Context context, String value) { set(context, "mobile_devid", value); }

    public static String getMobileIMEI(Context context) { return get(context, "mobile_imei"); }
    public static void setMobileIMEI(Context context, String value) { set(context, "mobile_imei", value); }

    public static String getMobileImeiType(Context context) { return get(context, "mobile_imei_type"); }
    public static void setMobileImeiType(Context context, String value) { set(context, "mobile_imei_type", value); }

    public static String getMobileMac(Context context) { return get(context, "mobile_mac"); }
    public static void setMobileMac(Context context, String value) { set(context, "mobile_mac", value); }
}
