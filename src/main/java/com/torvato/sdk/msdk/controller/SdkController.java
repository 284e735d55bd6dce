package com.torvato.sdk.msdk.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvato.open.http.OpenHttpParams;
import com.torvato.open.interfaces.AdCallback;
import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.main.OpenHttpUtils;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.auth.AuthHelper;
import com.torvato.sdk.confuse.bridge.AdCache;
import com.torvato.sdk.confuse.bridge.AdConfig;
import com.torvato.sdk.confuse.bridge.BuglyModule;
import com.torvato.sdk.confuse.bridge.GameListManager;
import com.torvato.sdk.confuse.bridge.MsaModule;
import com.torvato.sdk.confuse.bridge.UmengBridge;
import com.torvato.sdk.confuse.bridge.WebDialogManager;
import com.torvato.sdk.confuse.bridge.WxBridge;
import com.torvato.sdk.confuse.device.DeviceRegistrar;
import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.playtime.PlaytimeManager;
import com.torvato.sdk.confuse.prefs.UserPrefs;
import com.torvato.sdk.framework.permission.PermissionRequester;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.Logger;
import com.torvato.sdk.m.IFoxMsdk;
import com.torvato.sdk.m.IFoxMsdkCallback;
import com.torvato.sdk.msdk.http.GameApiClient;
import com.torvato.sdk.msdk.http.ResponseHandler;
import com.torvato.sdk.m.interfaces.MsdkCallback;
import com.torvato.sdk.m.interfaces.MsdkInterface;
import com.torvato.sdk.model.GameConfigLoader;
import com.torvato.sdk.model.MConfigManager;
import com.torvato.sdk.model.MsdkConfigLoader;
import com.torvato.sdk.m.model.bean.MAppBean;
import com.torvato.sdk.m.model.bean.MsdkBean;
import com.torvato.sdk.m.utils.GlobalState;
import com.torvato.sdk.m.utils.MCommonUtil;
import com.torvato.sdk.m.utils.SdkInitializer;
import com.torvato.sdk.m.utils.SdkLogger;
import com.torvato.sdk.ui.views.SplashDialog;

import java.util.HashMap;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * SDK 核心控制器，实现 {@link MsdkInterface}。
 * <p>
 * 负责初始化流程、生命周期转发、登录 / 支付 / 角色接口分发、
 * 调试弹窗以及广告与插件调用的转发。
 *
 * @see MsdkInterface
 * @see PlatformManager
 * @see GameApiClient
 */
public class SdkController implements MsdkInterface {
    /**
     * 当前 Activity 上下文，多数方法依赖该上下文进行跳转或 UI 操作。
     */
    Context context;
    /**
     * 经过包装的对外回调。
     */
    IFoxMsdkCallback callback;
    /**
     * 具体平台适配的实现。
     */
    PlatformCore platform;
    /**
     * HTTP 辅助对象。
     */
    ResponseHandler httpHelper;
    /**
     * HTTP 请求管理，负责初始化相关请求与事件上报。
     */
    GameApiClient httpManager;
    /**
     * SDK 配置。
     */
    MsdkBean sdkBean;
    private long lastClickTime;
    private MAppBean appBean;
    private Properties properties;
    /**
     * 日志模块是否就绪；未就绪时记录需要补调用的生命周期。
     */
    boolean logReady = false;
    PlatformLogCore logCore;
    public static final AtomicInteger requestIndex = new AtomicInteger(1);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler postHandler = new Handler(Looper.getMainLooper());
    private final int defaultStatus = 1;
    private SplashDialog splashDialog;
    private int initRetryCount = 1;
    /**
     * 标识是否需要补调用生命周期的状态位。
     */
    boolean pendingStart = false;
    boolean pendingResume = false;
    boolean pendingStartLog = false;
    boolean pendingResumeLog = false;
    private int splashRetryCount = 0;

    /**
     * 初始化 SDK：绑定上下文，并在平台的 beforeInit 完成后继续初始化流程。
     *
     * @param context  当前 Activity 的上下文
     * @param gameCode 游戏代码
     * @param callback SDK 回调
     */
    @Override
    public void doInit(final Context context, String gameCode, IFoxMsdkCallback callback) {
        this.context = context;
        IFoxMsdk.getPlatform().beforeInit(
                context, new InitCallback(this, context, gameCode, callback));
    }

    /**
     * 加载游戏与 SDK 配置，并初始化 HTTP 客户端。
     *
     * @param gameCode 游戏代码
     */
    void initSdk(Context context, String gameCode) {
        GameInfo.setGameKey(this.context, gameCode);
        appBean = GameConfigLoader.load(context);
        properties = CommonUtil.readPropertites(context,
                GameConfigLoader.configFile);
        sdkBean = MsdkConfigLoader.load(context);
        OpenHttpUtils.getInstance().init(
                ((Activity) context).getApplication());
        OpenHttpParams openHttpParams = new OpenHttpParams();
        openHttpParams.setDebug(SdkLogger.debugEnabled);
        OpenHttpUtils.getInstance().reset(openHttpParams);
        try {
            GlobalState.initialValue = Integer.parseInt(SdkInitializer.sdkProperties
                    .getProperty(StringDecoder.decode("bG9naW5UeXBl"), StringDecoder.decode("MQ==")));
            logInfo(StringDecoder.decode("bG9naW5UeXBlID0g") + GlobalState.initialValue);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按配置决定直接发起初始化请求，或先申请运行时权限。
     */
    final void checkPermissionAndInit() {
        String reqPerm = properties.getProperty(StringDecoder.decode("cmVxUGVybQ=="), StringDecoder.decode("MQ=="));
        if (StringDecoder.decode("MA==").equals(reqPerm)) {
            initRequest(sdkBean.isShowSplash(), false);
        } else {
            String perms[] = {
                    StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="),
                    StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfRVhURVJOQUxfU1RPUkFHRQ=="),
                    StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLldSSVRFX0VYVEVSTkFMX1NUT1JBR0U=")};
            PermissionRequester.request(
                    (Activity) context, perms, new PermissionResultHandler(this));
        }
    }

    @Override
    public void onPause() {
        logInfo(StringDecoder.decode("b25QYXVzZQ=="));
        if (platform != null) {
            platform.onPause();
        }
        if (logCore != null) {
            logCore.LogPause();
        }
    }

    @Override
    public void onResume() {
        logInfo(StringDecoder.decode("b25SZXN1bWU="));
        if (platform != null) {
            platform.onResume();
        } else {
            pendingResume = true;
        }
        if (logReady) {
            if (logCore != null) {
                logCore.LogResume();
            }
        } else {
            pendingResumeLog = true;
        }
        AdConfig.onResume(context);
    }

    @Override
    public void onStart() {
        logInfo(StringDecoder.decode("b25TdGFydA=="));
        if (platform != null) {
            platform.onStart();
        } else {
            pendingStart = true;
        }
        if (logReady) {
            if (logCore != null) {
                logCore.LogStart();
            }
        } else {
            pendingStartLog = true;
        }
    }

    @Override
    public void onStop() {
        logInfo(StringDecoder.decode("b25TdG9w"));
        if (platform != null) {
            platform.onStop();
        }
        if (logCore != null) {
            logCore.LogStop();
        }
    }

    @Override
    public void onRestart() {
        logInfo(StringDecoder.decode("b25SZXN0YXJ0"));
        if (platform != null) {
            platform.onRestart();
        }
        if (logCore != null) {
            logCore.LogStart();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResult) {
        logInfo(StringDecoder.decode("b25SZXF1ZXN0UGVybWlzc2lvbnNSZXN1bHQ="));
        if (platform != null) {
            platform.onRequestPermissionsResult(requestCode, permissions, grantResult);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logInfo(StringDecoder.decode("b25BY3Rpdml0eVJlc3VsdA=="));
        if (platform != null) {
            platform.onActivityResult(requestCode, resultCode, data);
        }
        if (logCore != null) {
            logCore.LogActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        logInfo(StringDecoder.decode("b25OZXdJbnRlbnQ="));
        if (platform != null) {
            platform.onNewIntent(intent);
        }
        if (logCore != null) {
            logCore.LogNewIntent(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        logInfo(StringDecoder.decode("b25Db25maWd1cmF0aW9uQ2hhbmdlZA=="));
        if (platform != null) {
            platform.onConfigurationChanged(newConfig);
        }
        if (logCore != null) {
            logCore.LogConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        logInfo(StringDecoder.decode("b25EZXN0cm95"));
        if (platform != null) {
            platform.onDestroy();
        }
    }

    /**
     * 用户登录。
     *
     * <p>检查防重复点击与平台初始化状态后，上报事件并在主线程执行登录。
     *
     * @param context 当前 Activity 上下文
     */
    @Override
    public void userLogin(Context context) {
        logInfo(StringDecoder.decode("dXNlckxvZ2lu"));
        if (isRepeatedClick()) {
            return;
        }
        if (isPlatformReady() == true) {
            httpManager.onMessage(StringDecoder.decode("bG9naW4="));
            runOnMainThread(new UserLoginTask(this, context));
        }

    }

    /**
     * 用户切换账号。
     *
     * <p>检查防重复点击与平台初始化状态后，在主线程执行切换账号。
     *
     * @param context 当前 Activity 上下文
     */
    @Override
    public void userSwitch(Context context) {
        logInfo(StringDecoder.decode("dXNlclN3aXRjaA=="));
        if (isRepeatedClick()) {
            return;
        }
        if (isPlatformReady() == true) {
            runOnMainThread(new UserSwitchTask(this, context));
        }
    }

    /**
     * 用户支付。
     *
     * <p>检查防重复点击后，在主线程继续处理支付参数。
     *
     * @param context 当前 Activity 上下文
     * @param params  支付参数
     */
    @Override
    public void userPay(final Context context, final HashMap<String, String> params) {
        logInfo(StringDecoder.decode("dXNlclBheQo=") + params.toString());
        if (isRepeatedClick()) {
            return;
        }
        runOnMainThread(new ParamsTrimTask(this, params));
    }

    /**
     * 用户登出，委托给当前平台实现。
     *
     * @param context 当前 Activity 上下文
     */
    @Override
    public void userLogout(Context context) {
        logInfo(StringDecoder.decode("dXNlckxvZ291dA=="));
        if (platform != null) {
            platform.userLogout(context);
        }
    }

    /**
     * 退出游戏，在主线程中执行。
     *
     * @param context 当前 Activity 上下文
     */
    @Override
    public void doExitGame(final Context context) {
        logInfoAndDebug(StringDecoder.decode("ZG9FeGl0R2FtZQ=="));
        runOnMainThread(new ExitGameTask(this, context));
    }

    /**
     * 推进启动页流程：启动页正在显示时展示图片，否则结束启动页回调或直接初始化平台。
     */
    private void continueSplash() {
        logInfo(StringDecoder.decode("c2hvd0luaXRTcGxhc2hXaXRoUGljdHVyZQ=="));
        if (splashDialog != null && splashDialog.isShowing() == true) {
            splashDialog.showSplashImage();
        } else if (splashDialog == null || splashDialog.getCallback() == null) {
            initPlatform();
        } else {
            splashDialog.getCallback().onEnd();
        }
    }

    /**
     * 需要时创建并显示启动页。
     *
     * @param isSplash 是否展示启动页
     */
    private void setSplashVisible(boolean isSplash) {
        logInfo(StringDecoder.decode("c2hvd0luaXRTcGxhc2g6") + isSplash);
        if (isSplash == true && splashDialog == null && context != null) {
            splashDialog = new SplashDialog(context);
            splashDialog.setCallback(new SplashEndCallback(this));
        }
        if (isSplash == true && splashDialog != null && splashDialog.isShowing() == false) {
            splashDialog.show();
        }
    }

    /**
     * 隐藏并释放启动页。
     */
    final void hideSplash() {
        logInfo(StringDecoder.decode("aGlkZUluaXRTcGxhc2g="));
        if (splashDialog != null && splashDialog.isShowing() == true) {
            splashDialog.dismiss();
        }
        splashDialog = null;
    }

    /**
     * 调用底层平台实现发起初始化。
     */
    synchronized final void initPlatform() {
        logInfoAndDebug(StringDecoder.decode("aW5pdFBsYXRmb3Jt"));
        platform = IFoxMsdk.getPlatform();
        platform.setPlatformConfig(sdkBean);
        platform.doInit(context, StringDecoder.decode(""), callback);
    }

    /**
     * 清理广告缓存，并请求各模块所需的数据。
     */
    final void initModules() {
        AdCache.clearCache(context);
        AdConfig.clearCache(context);
        httpManager.requestQueryData(new ReportCallback(this));
        WebDialogManager.fetchGameConfig(context);
        GameListManager.requestGameList(context);

    }

    /**
     * 显示短时 Toast。
     *
     * @param extra 提示文本
     */
    final void showToast(String extra) {
        Toast.makeText(context, extra, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取日志平台实例。
     *
     * @return 日志平台实例
     */
    public PlatformLogCore getLogCore() {
        return logCore;
    }

    /**
     * 平台已初始化时处理支付；调试模式下先弹出订单信息确认。
     *
     * @param context 当前上下文
     * @param data    支付参数
     */
    public void payIfValid(Context context, final HashMap<String, String> data) {
        if (isPlatformReady() == true) {
            final String money = data.get(StringDecoder.decode("bW9uZXk="));
            final String order_no = data.get(StringDecoder.decode("b3JkZXJfbm8="));
            final String order_name = data.get(StringDecoder.decode("b3JkZXJfbmFtZQ=="));
            final String order_ext = data.get(StringDecoder.decode("b3JkZXJfZXh0"));
            final String role_id = data.get(StringDecoder.decode("cm9sZV9pZA=="));
            final String role_name = data.get(StringDecoder.decode("cm9sZV9uYW1l"));
            final String role_level = data.get(StringDecoder.decode("cm9sZV9sZXZlbA=="));
            final String server_id = data.get(StringDecoder.decode("c2VydmVyX2lk"));
            final String server_name = data.get(StringDecoder.decode("c2VydmVyX25hbWU="));
            if (appBean.isDebug()) {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode("5YWF5YC86YeR6aKdOg==") + money + StringDecoder.decode("5YWDCg=="));
                builder.append(StringDecoder.decode("6K6i5Y2V5Y2V5Y+3Og==") + order_no + StringDecoder.decode("Cg=="));
                builder.append(StringDecoder.decode("5ZWG5ZOB5ZCN56ewOg==") + order_name + StringDecoder.decode("Cg=="));
                builder.append(StringDecoder.decode("5ouT5bGV5pWw5o2uOg==") + order_ext + StringDecoder.decode("Cg=="));
                builder.append(StringDecoder.decode("6KeS6ImyIElEOg==") + role_id + StringDecoder.decode("Cg=="));
                builder.append(StringDecoder.decode("6KeS6Imy5ZCN56ewOg==") + role_name + StringDecoder.decode("Cg=="));
                builder.append(StringDecoder.decode("6KeS6Imy562J57qnOg==") + role_level + StringDecoder.decode("Cg=="));
                builder.append(StringDecoder.decode("5pyN5Yqh5ZmoSUQ6") + server_id + StringDecoder.decode("Cg=="));
                builder.append(StringDecoder.decode("5pyN5Yqh5Zmo5ZCNOg==") + server_name + StringDecoder.decode("Cg=="));

                showDebugDialog(
                        builder.toString(), new PayCallback(this, context, data));
            } else {
                startPay(context, data);
            }
        }
    }

    /**
     * 展示角色相关的调试确认弹窗，统一格式。
     *
     * @param action 接口标识
     * @param data   角色数据
     * @param logic  确认后执行的下一步逻辑
     */
    private void showRoleDebug(
            String action, final HashMap<String, String> data, MsdkCallback logic) {
        String role_id = data.get(StringDecoder.decode("cm9sZV9pZA=="));
        String role_name = data.get(StringDecoder.decode("cm9sZV9uYW1l"));
        String role_level = data.get(StringDecoder.decode("cm9sZV9sZXZlbA=="));
        String server_id = data.get(StringDecoder.decode("c2VydmVyX2lk"));
        String server_name = data.get(StringDecoder.decode("c2VydmVyX25hbWU="));
        String role_banlance = data.get(StringDecoder.decode("cm9sZV9iYWxhbmNl"));
        String role_vip = data.get(StringDecoder.decode("cm9sZV92aXA="));
        String role_partyname = data.get(StringDecoder.decode("cm9sZV9wYXJ0eW5hbWU="));
        String role_extra = data.get(StringDecoder.decode("cm9sZV9leHRyYQ=="));

        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("6K+35qOA5p+l5Lul5LiL5pWw5o2u5piv5ZCm5q2j56GuOgo="));
        builder.append(StringDecoder.decode("5o+Q5Lqk5o6l5Y+jOg==") + action + StringDecoder.decode("Cg=="));
        builder.append(StringDecoder.decode("6KeS6ImyIElEOg==") + role_id + StringDecoder.decode("Cg=="));
        builder.append(StringDecoder.decode("6KeS6ImyIOWQjTo=") + role_name + StringDecoder.decode("Cg=="));
        builder.append(StringDecoder.decode("6KeS6Imy562J57qnOg==") + role_level + StringDecoder.decode("Cg=="));
        builder.append(StringDecoder.decode("5pyN5Yqh5ZmoSUQ6") + server_id + StringDecoder.decode("Cg=="));
        builder.append(StringDecoder.decode("5pyN5Yqh5Zmo5ZCNOg==") + server_name + StringDecoder.decode("Cg=="));
        builder.append(StringDecoder.decode("6KeS6Imy5L2Z6aKdOg==") + role_banlance + StringDecoder.decode("Cg=="));
        builder.append(StringDecoder.decode("6KeS6ImyVklQOg==") + role_vip + StringDecoder.decode("Cg=="));
        builder.append(StringDecoder.decode("6KeS6Imy5biu5rS+Og==") + role_partyname + StringDecoder.decode("Cg=="));
        builder.append(StringDecoder.decode("5ouT5bGV5Y+C5pWwOg==") + role_extra + StringDecoder.decode("Cg=="));
        showDebugDialog(builder.toString(), new DelegatingMsdkCallback(this, logic));
    }

    /**
     * 检查登录状态。
     *
     * @param data 角色数据（未使用）
     */
    private void checkLogStatus(HashMap<String, String> data) {
        MCommonUtil.checkLogStatus(context);
    }

    /**
     * 角色升级：委托给平台实现并上报日志，同时更新玩家等级。
     *
     * @param data 角色信息
     */
    @Override
    public void roleLevelUp(HashMap<String, String> data) {
        checkLogStatus(data);
        logInfo(StringDecoder.decode("cm9sZVVwZ3JhZGUK") + data.toString());
        if (platform != null) {
            CommonUtil.mapToMapTrim(data);
            final HashMap<String, String> params = new HashMap<String, String>(data);
            if (appBean.isDebug()) {
                showRoleDebug(StringDecoder.decode("cm9sZVVwZ3JhZGU="), params,
                        new RoleLevelUpCallback(this, params));
            } else {
                platform.roleLevelUp(params);
                logCore.LogRoleLevelUp(params);
            }
        }
        try {
            String _level = data.get(StringDecoder.decode("cm9sZV9sZXZlbA=="));
            if (_level != null) {
                UmengBridge.setPlayerLevel(
                        context, Integer.parseInt(_level)
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 角色改名，委托给平台实现。
     *
     * @param data 角色信息
     */
    @Override
    public void roleChangeName(HashMap<String, String> data) {
        checkLogStatus(data);
        logInfo(StringDecoder.decode("cm9sZVVwZGF0ZQo=") + data.toString());
        if (platform != null) {
            CommonUtil.mapToMapTrim(data);
            final HashMap<String, String> params = new HashMap<String, String>(data);
            if (appBean.isDebug()) {
                showRoleDebug(StringDecoder.decode("cm9sZVVwZGF0ZQ=="), params,
                        new RoleChangeNameCallback(this, params));
            } else {
                platform.roleChangeName(params);
            }
        }
    }

    /**
     * 角色进入游戏：委托给平台实现并上报日志，随后显示游戏列表。
     *
     * @param data 角色信息
     */
    @Override
    public void roleEnterGame(HashMap<String, String> data) {
        checkLogStatus(data);
        logInfo(StringDecoder.decode("cm9sZUVudGVyR2FtZQo=") + data.toString());
        if (platform != null) {
            CommonUtil.mapToMapTrim(data);
            final HashMap<String, String> params = new HashMap<String, String>(data);
            if (appBean.isDebug()) {
                showRoleDebug(StringDecoder.decode("cm9sZUVudGVyR2FtZQ=="), params,
                        new RoleEnterGameCallback(this, params));
            } else {
                platform.roleEnterGame(params);
                logCore.LogRoleEnterGame(params);
            }
        }
        GameListManager.showGameList((Activity) context);
    }

    /**
     * 角色创建：委托给平台实现并上报日志，更新玩家等级并显示游戏列表。
     *
     * @param data 角色信息
     */
    @Override
    public void roleCreate(HashMap<String, String> data) {
        checkLogStatus(data);
        logInfo(StringDecoder.decode("cm9sZUNyZWF0ZQo=") + data.toString());
        if (platform != null) {
            CommonUtil.mapToMapTrim(data);
            final HashMap<String, String> params = new HashMap<String, String>(data);
            if (appBean.isDebug()) {
                showRoleDebug(StringDecoder.decode("cm9sZUNyZWF0ZQ=="), params, new RoleCreateCallback(this, params));
            } else {
                platform.roleCreate(params);
                logCore.LogRoleCreate(params);
            }
        }
        try {
            String _level = data.get(StringDecoder.decode("cm9sZV9sZXZlbA=="));
            if (_level != null) {
                UmengBridge.setPlayerLevel(context, Integer.parseInt(_level));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GameListManager.enableGameList(context);
        GameListManager.showGameList((Activity) context);
    }

    /**
     * 选择服务器，委托给平台实现。
     *
     * @param data 服务器信息
     */
    @Override
    public void serverSelect(HashMap<String, String> data) {
        logInfo(StringDecoder.decode("c2VydmVyU2VsZWN0Cg==") + data.toString());
        if (platform != null) {
            CommonUtil.mapToMapTrim(data);
            final HashMap<String, String> params = new HashMap<String, String>(data);
            if (appBean.isDebug()) {
                showRoleDebug(StringDecoder.decode("c2VydmVyU2VsZWN0"), params,
                        new ServerSelectCallback(this, params));
            } else {
                platform.serverSelect(params);
            }
        }
    }

    /**
     * 检查当前平台是否已完成初始化；未完成时提示并重新发起初始化请求。
     *
     * @return true 如果平台已初始化；false 如果未初始化
     */
    private boolean isPlatformReady() {
        if (platform == null) {
            logInfo(StringDecoder.decode("c2Rr6L+Y5pyq5Yid5aeL5YyW5oiQ5Yqf"));
            String msg = CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X3RpcHNfZXJyb3JfbmV0d29yaw=="), context);
            showToast(msg);
            initRequest(sdkBean.isShowSplash(), true);
            return false;
        }
        return true;
    }

    /**
     * 检查是否为重复点击：与上次调用的间隔不超过 500ms 视为重复。
     *
     * @return true 如果是重复点击；false 如果不是重复点击
     */
    private boolean isRepeatedClick() {
        long curTime = System.currentTimeMillis();
        if ((curTime - lastClickTime) > 500) {
            lastClickTime = curTime;
            return false;
        }
        logInfoAndDebug(StringDecoder.decode("546p5a625b+r6YCf54K55Ye75LqG77yM5oiW6ICFQ1DosIPnlKjmjqXlj6PlpKrov4fpopHnuYE="));
        lastClickTime = curTime;
        return true;
    }

    /**
     * 发起初始化请求；设备标识尚未就绪时每 100ms 重试，最多重试约 20 次。
     *
     * @param isSplash 是否展示启动页
     * @param sync     是否同步请求
     */
    void initRequest(boolean isSplash, boolean sync) {
        if (MsaModule.isMsaAvailable() && TextUtils.isEmpty(MsaModule.getOaid(context)) && splashRetryCount++ <= 20) {
            Logger.logDebug(StringDecoder.decode("56ys") + splashRetryCount + StringDecoder.decode("5qyh6I635Y+Wb2FpZA=="));
            mainHandler.postDelayed(new FlagTask(this, isSplash, sync), 100);
            return;
        }
        splashRetryCount = 0;
        logInfoAndDebug(StringDecoder.decode("aW5pdFJlcXVlc3Q6") + initRetryCount);
        setSplashVisible(isSplash);
        httpManager.reportDevice(new ErrorMessageCallback(this), false);
        httpManager.requestInitUpdate(new SaveConfigCallback(this));
        httpManager.requestInit(new InitRequestCallback(this, isSplash), sync);
    }

    /**
     * 处理初始化失败：重试次数小于 1 时重新请求，否则通知初始化失败。
     *
     * @param err 失败信息
     */
    void handleInitFail(String err) {
        if (initRetryCount < 1) {
            initRetryCount++;
            logInfo(StringDecoder.decode("5Yid5aeL5YyW5aSx6LSl77yM6K+35rGC6YeN6K+VOg==") + initRetryCount);
            initRequest(sdkBean.isShowSplash(), false);
        } else {
            callback.onInitFail(err);
        }
        logInfoAndDebug(err);
    }

    /**
     * 新版登录模式或不需要启动页时直接初始化平台，否则继续启动页流程。
     *
     * @param isSplash 是否展示启动页
     */
    void startInit(boolean isSplash) {
        logInfoAndDebug(StringDecoder.decode("aW5pdEFjdGlvbg=="));
        if (MConfigManager.getIsNewLogin(context) == true || isSplash == false) {
            initPlatform();
        } else {
            continueSplash();
        }
    }

    /**
     * 打开实名认证界面。
     *
     * @param context 当前上下文
     */
    @Override
    public void openUserNameAuth(Context context, boolean isNoExit) {
        platform.openUserNameAuth(context, isNoExit);
    }

    /**
     * 把 {@link Runnable} 派发到主线程执行。
     *
     * @param runnable 待执行的任务
     */
    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * 显示带确认 / 取消按钮、不可取消的调试弹窗。
     *
     * @param message  说明文本
     * @param listener 按钮点击后的回调
     */
    private void showDebugDialog(String message, MsdkCallback listener) {
        AlertBuilder builder = new AlertBuilder(context);
        builder
                .setTitle(StringDecoder.decode("RGVidWfmqKHlvI8="))
                .setMessage(StringDecoder.decode("5q2j5byP5Ye65YyF5pe277yM6K+35YWz6ZetZGVidWfmqKHlvI8K5ZyoYXNzZXRzL2ljZWZveEdhbWUuaW5pLOiuvue9rmRlYnVnPTAhIAo=")
                        + message)
                .setPositiveButton(StringDecoder.decode("56Gu5a6a"), new ConfirmClickListener(this, builder, listener))
                .setNegativeButton(StringDecoder.decode("5Y+W5raI"), new CancelClickListener(this, builder, listener));
        builder.setCancelable(false).show();
    }

    /**
     * 通过 httpManager 上报事件。
     *
     * @param key   事件类型
     * @param value 事件值
     */
    protected void recordEvent(String key, String value) {
        httpManager.onEvent(key, value);
    }

    public void c(Activity activity, JSONObject adsJson, AdCallback callback) {
        AdCache.loadAd(activity, adsJson, callback, StringDecoder.decode("bG9hZEJhbm5lckFk"));
    }

    public void d(Activity activity, JSONObject adsJson, AdCallback callback) {
        AdCache.loadAd(activity, adsJson, callback, StringDecoder.decode("bG9hZEZ1bGxWaWRlb0Fk"));
    }

    public void h(Activity activity, JSONObject adsJson, AdCallback callback) {
        AdCache.loadAd(activity, adsJson, callback, StringDecoder.decode("c2hvd0Z1bGxWaWRlb0Fk"));
    }

    public void g(Activity activity, JSONObject adsJson, AdCallback callback) {
        AdCache.loadAd(activity, adsJson, callback, StringDecoder.decode("bG9hZFJld2FyZEFk"));
    }

    public void j(Activity activity, JSONObject adsJson, AdCallback callback) {
        AdCache.loadAd(activity, adsJson, callback, StringDecoder.decode("c2hvd1Jld2FyZEFk"));
    }

    public void k(Activity activity, JSONObject adsJson, AdCallback callback) {
        AdCache.loadAd(activity, adsJson, callback, StringDecoder.decode("c2hvd1NwbGFzaEFk"));
    }

    public void i(Activity activity, JSONObject adsJson, AdCallback callback) {
        AdCache.loadAd(activity, adsJson, callback, StringDecoder.decode("c2hvd0ludGVyc3RpdGlhbEFk"));
    }

    public void e(Activity activity, JSONObject adsJson, AdCallback callback) {
        AdCache.loadAd(activity, adsJson, callback, StringDecoder.decode("bG9hZEludGVyc3RpdGlhbEFk"));
    }

    public void f(Activity activity, JSONObject adsJson, AdCallback callback) {
        AdCache.loadAd(activity, adsJson, callback, StringDecoder.decode("bG9hZE5hdGl2ZUFk"));
    }

    public void b(Activity activity, JSONObject adsJson, AdCallback callback) {
        AdCache.loadAd(activity, adsJson, callback, StringDecoder.decode("ZGVzdHJveU5hdGl2ZUFk"));
    }

    public void a(Activity activity, JSONObject adsJson, AdCallback callback) {
        AdCache.loadAd(activity, adsJson, callback, StringDecoder.decode("ZGVzdHJveUJhbm5lckFk"));
    }

    /**
     * 按 JSON 中的模块名或方法名把调用分发给对应插件模块。
     *
     * @param activity 当前 Activity
     * @param adsJson  调用参数
     * @param callback 结果回调
     */
    public void invokeModule(Activity activity, JSONObject adsJson, TorvatoCallback callback) {
        if (adsJson == null) {
            OUtils.callback(callback, 2);
            return;
        }
        String module = adsJson.optString(StringDecoder.decode("bW9kdWxl"));
        String method = adsJson.optString(StringDecoder.decode("bWV0aG9k"));
        if (StringDecoder.decode("dW1lbmc=").equals(module)) {
            UmengBridge.invokeSdkMethod(activity, adsJson, callback);
        } else if (StringDecoder.decode("YmhHYW1l").equals(module)) {
            WebDialogManager.dispatchEvent(activity, adsJson, callback);
        } else if (StringDecoder.decode("YmhfZ2FtZV9hZF9sb2Fk").equals(method)) {
            WebDialogManager.dispatchEvent(activity, adsJson, callback);
        } else if (StringDecoder.decode("YmhfZ2FtZV9hZF9zaG93").equals(method)) {
            WebDialogManager.dispatchEvent(activity, adsJson, callback);
        } else if (StringDecoder.decode("d3hNaW5pUHJvZ3JhbQ==").equals(method)) {
            WxBridge.invokeWxMethod(activity, adsJson, callback);
        } else if (AdConfig.adTypeCodes.containsKey(method)) {
            AdConfig.getAdData(activity, adsJson, callback);
        } else if (adsJson.has(StringDecoder.decode("YmhfbG9nX2NvZGU="))) {
            AdConfig.handleAdEvent(activity, adsJson, callback);
        } else {
            OUtils.callback(callback, 2, StringDecoder.decode("Y29uZmlnIG5vdCBtYXRjaGVk"));
        }
    }

    /**
     * 包装对外回调。
     *
     * @param callback 宿主传入的回调
     */
    void wrapCallback(IFoxMsdkCallback callback) {
        this.callback = new MsdkCallbackWrapper(this, callback);
    }

    /**
     * 登录或切换账号成功后的处理：按需校验后回调宿主，并上报登录相关数据。
     *
     * @param data     登录结果
     * @param callback 宿主回调
     * @param isSwitch 是否为切换账号
     */
    void handleLoginSuccess(Bundle data, IFoxMsdkCallback callback, boolean isSwitch) {
        if (UserPrefs.isVisitor(context)) {
            SdkLogger.logInfo(StringDecoder.decode("5ri45a6i5peg6ZyA6K+35rGC5a6e5ZCN54q25oCB"));
            if (isSwitch) {
                callback.onUserSwitchSuccess(data);
            } else {
                callback.onLoginSuccess(data);
            }
        } else {
            AuthHelper.login(context, data, new TokenCallback(this, data, isSwitch, callback));
        }
        recordLogin(data);
        OrderQueryManager.getInstance().queryAllOrders();
        DeviceRegistrar.queryDeviceId(context);
        UmengBridge.onProfileSignIn(context);
        BuglyModule.setUserId(context);
        if (com.torvato.sdk.confuse.log.Logger.operationLogEnabled) {
            try {
                boolean isReg = data.containsKey(StringDecoder.decode("aXNfcmVn"))
                        ? data.getBoolean(StringDecoder.decode("aXNfcmVn")) : false;
                Bundle params = new Bundle();
                params.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("YWNjb3VudA=="));
                params.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode(isReg ? "cmVnaXN0ZXI=" : "bG9naW4="));
                params.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("c3VjY2Vzcw=="));
                params.putAll(data);
                com.torvato.sdk.confuse.log.Logger.logOperation(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void logInfo(String err) {
        SdkLogger.logError(StringDecoder.decode("TXNka01hbmFnZXI="), err);
    }

    final void logInfoAndDebug(String err) {
        SdkLogger.logError(StringDecoder.decode("TXNka01hbmFnZXI="), err);
        SdkLogger.logForced(StringDecoder.decode("TXNka01hbmFnZXI="), err);
    }

    private void recordLogin(Bundle data) {
        String regType = StringDecoder.decode("bm9ybWFs");
        boolean isReg = false;
        if (data.containsKey(StringDecoder.decode("aXNfcmVn"))) {
            isReg = data.getBoolean(StringDecoder.decode("aXNfcmVn"));
        }
        if (data.containsKey(StringDecoder.decode("cmVnX3R5cGU="))) {
            regType = data.getString(StringDecoder.decode("cmVnX3R5cGU="));
        }
        if (isReg == true) {
            if (logCore != null) {
                Bundle params = new Bundle();
                params.putString(StringDecoder.decode("bG9naW5UeXBl"), regType);
                params.putString(StringDecoder.decode("c3RhdGU="), StringDecoder.decode("c3VjY2Vzcw=="));
                logCore.LogRegister(params);
            }
        } else {
            if (logCore != null) {
                Bundle params = new Bundle();
                params.putString(StringDecoder.decode("bG9naW5UeXBl"), regType);
                params.putString(StringDecoder.decode("c3RhdGU="), StringDecoder.decode("c3VjY2Vzcw=="));
                logCore.LogLogin(params);
            }
        }

    }

    /**
     * 需要先做校验时等待校验结果，否则直接校验参数并支付。
     *
     * @param context 当前上下文
     * @param data    支付参数
     */
    final void startPay(
            final Context context, final HashMap<String, String> data) {
        if (PlaytimeManager.isAuthenticated() == true) {
            PlaytimeManager.checkAuthentication(context, new ContextInitCallback(this, context, data));
        } else {
            validateAndPay(context, data);
        }
    }

    /**
     * 必填支付参数齐全时调用平台支付，否则回调支付失败。
     *
     * @param context 当前上下文
     * @param data    支付参数
     */
    final void validateAndPay(Context context, HashMap<String, String> data) {
        String money = data.get(StringDecoder.decode("bW9uZXk="));
        String order_no = data.get(StringDecoder.decode("b3JkZXJfbm8="));
        String order_name = data.get(StringDecoder.decode("b3JkZXJfbmFtZQ=="));
        String role_id = data.get(StringDecoder.decode("cm9sZV9pZA=="));
        String role_name = data.get(StringDecoder.decode("cm9sZV9uYW1l"));
        String role_level = data.get(StringDecoder.decode("cm9sZV9sZXZlbA=="));
        String server_id = data.get(StringDecoder.decode("c2VydmVyX2lk"));
        String server_name = data.get(StringDecoder.decode("c2VydmVyX25hbWU="));
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(order_no) && !TextUtils.isEmpty(order_name)
                && !TextUtils.isEmpty(role_id) && !TextUtils.isEmpty(role_name) && !TextUtils.isEmpty(role_level)
                && !TextUtils.isEmpty(server_id) && !TextUtils.isEmpty(server_name)) {
            if (platform != null) {
                httpManager.onMessage(StringDecoder.decode("cGF5"));
                platform.userPay(context, data);
            }
        } else {
            callback.onPayFail(StringDecoder.decode("5pSv5LuY5Y+C5pWw5Li656m6"));
        }
    }
}
