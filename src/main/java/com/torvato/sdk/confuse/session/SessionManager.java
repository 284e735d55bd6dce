package com.torvato.sdk.confuse.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.api.ApiClient;
import com.torvato.sdk.confuse.api.LoginResultHandler;
import com.torvato.sdk.confuse.loginflow.SdkImpl;
import com.torvato.sdk.framework.interfaces.ResultCallback;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.pay.PayOrder;
import com.torvato.sdk.framework.utils.Logger;
import com.torvato.sdk.s.core.interfaces.SdkInterface;

import java.util.HashMap;

/**
 * @description 游戏会话管理器
 * <p>
 * 管理用户登录会话和 SDK 核心操作的单例管理类。
 * 提供登录、登出、切换账号、支付、退出、角色信息上报等功能的统一封装。
 */
public class SessionManager implements SdkInterface {
    @SuppressLint("StaticFieldLeak")
    private static volatile SessionManager instance;
    public static boolean floatEnabled;

    private static final byte[] lock = new byte[]{};
    SdkImpl session;
    Context context;
    private ApiClient sessionStore;
    private LoginResultHandler configStore;

    private SessionManager() {
    }

    public void destroy() {
        this.session.showLoadingDialog(this.context);
    }

    public void showFloatBall(Context context) {
        Logger.logWarning(SessionManager.class.getName(), StringDecoder.decode("c2hvd0Zsb2F0"));
        new Handler(Looper.getMainLooper()).post(new ShowBallRunnable(this, context));
    }

    public void hideFloatBall(Context context) {
        Logger.logWarning(SessionManager.class.getName(), StringDecoder.decode("aGlkZUZsb2F0"));
        new Handler(Looper.getMainLooper()).post(new HideBallRunnable(this, context));
    }

    @Override
    public void init(Context context, String appId, ResultCallback callback) {
        this.context = context;
        this.session = new SdkImpl(context);
        this.session.init(context, appId, callback);
        this.sessionStore = new ApiClient(this.context);
        this.configStore = new LoginResultHandler(this.context);
    }

    @Override
    public void onPause() {
        this.session.onPause();
    }

    @Override
    public void onResume() {
        this.session.onResume();
    }

    @Override
    public void onStop() {
        this.session.onStop();
    }

    @Override
    public void setUserLogoutCallback(SdkResultCallback callback) {
        LogoutCallbackWrapper wrapper = new LogoutCallbackWrapper(this, callback);
        this.session.setUserLogoutCallback(wrapper);
    }

    @Override
    public void setUserSwitchCallback(SdkResultCallback callback) {
        this.session.setUserSwitchCallback(callback);
    }

    @Override
    public void submitRoleInfo(HashMap<String, String> roleInfo) {
        this.session.submitRoleInfo(roleInfo);
    }

    @Override
    public void userExit(Context context, SdkResultCallback callback) {
        hideFloatBall(context);
        this.session.userExit(context, new ExitCallbackWrapper(this, callback, context));
    }

    @Override
    public void userLogin(Context context, SdkResultCallback callback) {
        hideFloatBall(context);
        this.session.userLogin(context, new LoginCallbackWrapper(this, context, callback));
    }

    @Override
    public void userLogout() {
        this.session.userLogout();
    }

    @Override
    public void userPay(Context context, PayOrder order, SdkResultCallback callback) {
        hideFloatBall(context);
        this.session.userPay(context, order, new PayCallbackWrapper(this, callback, context));
    }

    @Override
    public void userSwitch(Context context, SdkResultCallback callback) {
        hideFloatBall(context);
        this.session.userSwitch(context, new SwitchCallbackWrapper(this, context, callback));
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }
}
