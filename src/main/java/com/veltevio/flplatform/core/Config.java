/*
 * Shared constants for the platform layer. The integer message codes are the Message.what values
 * that NativeHandle switches on, and the strings name Lua events. One value is a permission
 * request code. The SIM payment codes are returned by SIMOperator.getSIMOperator: -1 means no SIM,
 * -2 means an unrecognised operator, and 1 to 3 name specific operators.
 */
package com.veltevio.flplatform.core;

public class Config {
    /**
     * The common prefix for this platform's log tags.
     */
    public static final String LOG_TAG_PREFIX = "FlPlatform";

    // ---------------SDK响应游戏（原生消息）--------------
    public static final int MSG_START = 100;
    /**
     * Codes must stay distinct, because NativeHandle uses them as case labels and a duplicate
     * would not compile there. NativeHandle has no case for MSG_START, the webview, video and
     * share codes, or MSG_GO_AGENTUPDATE, so it ignores them.
     */
    public static final int MSG_TOAST = 101;
    public static final int MSG_CALL_JS = 102;
    public static final int MSG_RESTART = 103;
    public static final int MSG_COPY_STR = 104;
    public static final int MSG_GET_CHANNEL_NAME = 105;
    public static final int MSG_OPEN_URL = 110;

    public static final int MSG_INIT_WEBVIEW = 120;
    public static final int MSG_SET_FRAME_WEBVIEW = 130;
    public static final int MSG_SHOW_WEBVIEW = 140;
    public static final int MSG_CLOSE_WEBVIEW = 150;
    public static final int MSG_PLAY_VIDEO = 160;
    public static final int MSG_SHARE = 170;

    public static final int MSG_DIALOG_EXIT = 180;
    public static final int MSG_CONFIRM_EXIT = 190;

    public static final int MSG_GO_LOGIN = 200;
    public static final int MSG_GO_LOGOUT = 201;
    public static final int MSG_GO_SWITCHUSER = 202;
    public static final int MSG_GO_PURCHASE = 210;
    public static final int MSG_GO_SHOWTOOL = 220;
    public static final int MSG_GO_INVOKELOG = 230;
    public static final int MSG_GO_AGENTUPDATE = 240;
    public static final int MSG_GO_EXECUTECOMMAND = 250;
    public static final int MSG_RUN_RUNTIME = 260;
    public static final int MSG_GO_SERVICE = 270;
    public static final int MSG_GO_LOAD_ADS = 280;
    public static final int MSG_GO_SHOW_ADS = 290;
    public static final int MSG_GO_LOAD_GAME = 300;
    public static final int MSG_GO_SHOW_GAME = 310;

    // ---------------SDK CALL LUA EVENT------------------
    public static final String LUA_EVENT_APP_ON_ACTIVITY_CREATE = "onActivityCreate_FLPlatform";
    /**
     * Every activity lifecycle event name ends in "_FLPlatform", while the logout-done name does
     * not.
     */
    public static final String LUA_EVENT_APP_ON_ACTIVITY_START = "onActivityStart_FLPlatform";
    public static final String LUA_EVENT_APP_ON_ACTIVITY_RESUME = "onActivityResume_FLPlatform";
    public static final String LUA_EVENT_APP_ON_ACTIVITY_PAUSE = "onActivityPause_FLPlatform";
    public static final String LUA_EVENT_APP_ON_ACTIVITY_STOP = "onActivityStop_FLPlatform";
    public static final String LUA_EVENT_APP_ON_ACTIVITY_DESTORY = "onActivityDestory_FLPlatform";
    public static final String LUA_EVENT_APP_ON_GAME_RERUN = "onActivityRerun_FLPlatform";
    public static final String LUA_EVENT_PLATFORM_USER_LOGOUT_DONE = "onPlatformUserLogoutDone";


    /**
     * Request code for the external-storage write permission request, kept far outside the message
     * code range.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 99900001;
    // -----------SIM OPERATOR START --------------------------------------------
    // 没有获取到sim卡
    public static final int PAYMENT_NO_SIM = -1;
    // 未定义的sim卡
    public static final int PAYMENT_UNDEFINED = -2;
    // 中国移动
    public static final int PAYMENT_CMCC = 1;
    // 中国电信
    public static final int PAYMENT_CHINANET = 2;
    // 中国联通
    public static final int PAYMENT_UNICOM = 3;
}
