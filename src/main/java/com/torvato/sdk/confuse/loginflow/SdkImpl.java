package com.torvato.sdk.confuse.loginflow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.api.ApiClient;
import com.torvato.sdk.confuse.api.LoginResultHandler;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.floatball.FloatBall;
import com.torvato.sdk.confuse.login.LoginDialog;
import com.torvato.sdk.model.GameConfigLoader;
import com.torvato.sdk.confuse.prefs.UserPrefs;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.framework.interfaces.ResultCallback;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.pay.PayOrder;
import com.torvato.sdk.framework.pay.PayWebDialog;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.Logger;
import com.torvato.sdk.framework.utils.ToastUtil2;
import com.torvato.sdk.app.login.AutoLoginDialog;
import com.torvato.sdk.app.login.LoadingDialog;
import com.torvato.sdk.s.core.interfaces.SdkInterface;

import java.util.HashMap;

public class SdkImpl implements SdkInterface
{


	@SuppressLint("StaticFieldLeak")
	public static Context appContext;

    public static boolean loginDialogShowing = false;
    public static boolean payDialogShowing = false;
    /**
     * 应用切换到后台时，不显示悬浮球
     */
    public static boolean resumed =false;
    public static boolean loginCancelable = true;


    private LoadingDialog loadingDialog;
    ApiClient apiClient;
    LoginResultHandler initClient;

    private LoginDialog loginDialog;

    public SdkImpl(Context context)
    {
        appContext = context;

    }


    public void showLoadingDialog(Context context) {
        if(loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog = null;
        loadingDialog = new LoadingDialog(context);

        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);

        loadingDialog.setOnDismissListener(new ExitDismissListener(this, context));

        loadingDialog.show();
    }


    @Override
    public void init(Context context, String gameKey, ResultCallback callback)
    {
        appContext = context;
        GameInfo.setGameKey(context, gameKey);
        GameConfigLoader.load(context);

        //初始化后开放接口
        apiClient = new ApiClient(context);

        //初始化游戏
        initClient = new LoginResultHandler(context);
        String gameKey1 = GameInfo.getInitGameData(context);
        //判断初始化数据是否为空
        if(TextUtils.isEmpty(gameKey1))
        {
            callback.onFail(StringDecoder.decode("6Ieq6JClU0RL5Yid5aeL5YyW5pWw5o2u5Li656m6"));
        }
        else
        {
            initClient.initialize(gameKey1, new LoginResultAdapter(this, callback));
            UserPrefs.setSelfLogin(appContext, false);
        }
    }

    @Override
    public void userLogin(Context context, SdkResultCallback callback)
    {
        UserPrefs.setSelfLogin(appContext, true);

        if (callback == null) {
            ToastUtil2.showToast(context, CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X3RpcHNfbG9naW5fbm9fY2FsbGJhY2s="), context));
            return;
        }

        String username = GameInfo.getUserName(context), vname = GameInfo.getUserVname(context);
        boolean phoneQuickLogin = UserPrefs.isLoginPhoneQuick(context);
        String token = GameInfo.getUserToken(context);

        if(UserPrefs.isVisitor(context) || TextUtils.isEmpty(username) || TextUtils.isEmpty(vname) || TextUtils.isEmpty(token)){
            showLoginDialog(context, callback);
        }else {
            autoLogin(username, vname, phoneQuickLogin, callback);
        }

    }

    @Override
    public void userLogout()
    {
        if (logoutCallback != null) {
            logoutCallback.onSuccess(new Bundle());
        }

    }

    @Override
    public void userSwitch(Context context, SdkResultCallback callback)
    {
        UserPrefs.setSelfLogin(appContext, true);

        if(UserPrefs.isAdultPayEnabled(context)){
            callback.onSuccess(new Bundle());
        }else {
            showLoginDialog(context, callback);
        }

    }

    @Override
    public void setUserLogoutCallback(SdkResultCallback callback)
    {
        logoutCallback = callback;
    }

    @Override
    public void setUserSwitchCallback(SdkResultCallback callback)
    {
        switchCallback = callback;
    }

    @Override
    public void userExit(Context context, SdkResultCallback callback)
    {
        new Handler(Looper.getMainLooper()).post(new ExitRunnable(this, context, callback));
    }

    @Override
    public void userPay(Context context, PayOrder payOrder, SdkResultCallback callback)
    {
        if(callback  == null) {
            ToastUtil2.showToast(context, CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X3RpcHNfcGF5X25vX2NhbGxiYWNr"), context));
            return;
        }
        payCallback = callback;
        String token = GameInfo.getUserToken(context);
        if(TextUtils.isEmpty(token)) {
            callback.onFail(CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X3RpcHNfbm90X2xvZ2luZWQ="), context));
            return;
        }

        apiClient.createPayOrder(payOrder, new PayOrderCallback(this, callback,context, payOrder), true);
    }

    @Override
    public void submitRoleInfo(HashMap<String, String> roleInfo)
    { }

    public void showPayDialog(Context context, String url, PayOrder payOrder, final SdkResultCallback callback){
        //支付时隐藏悬浮球
        pauseSession(context);
        Dialog dialog = new PayWebDialog(context, url, callback, payOrder);
        dialog.show();
        payDialogShowing = true;
        dialog.setOnDismissListener(new AutoLoginDismissListener(this, context));
    }

    /**
     * 应用恢复
     */
    public void resumeSession(Context context) {
        Logger.logInfo(SdkImpl.class.getName(), StringDecoder.decode("c2hvd0Zsb2F0"));
        resumed = true;
        if (isSessionValid()) {
            //已登录且为自行登录时，才显示悬浮球
            FloatBall.getInstance((Activity) context).show();
        }
    }

    /**
     * 显示登录弹窗
     * @param context 框架上下文对象
     * @param callback 结果回调
     */
    public void showLoginDialog(Context context, final SdkResultCallback callback) {
        //关闭已有的登录弹窗
        if(loginDialog != null && loginDialog.isShowing()) loginDialog.dismiss();
        loginDialog = null;
        loginDialog = new LoginDialog(context, callback);
        loginDialog.setOnDismissListener(new LoginDismissListener(this));
        //设置登录弹窗是否可以取消
        loginDialog.setCancelable(loginCancelable);
        loginDialog.setCanceledOnTouchOutside(loginCancelable);
        //用完成后重置为true
        loginCancelable = true;

        //登录弹窗未显示时才显示
        if(loginDialog != null) {
            if (!loginDialog.isShowing()){
                loginDialog.show();
                loginDialogShowing = true;
            }
        }
    }

    /**
     * 应用暂停
     */
    public void pauseSession(Context context) {
        Logger.logInfo(SdkImpl.class.getName(), StringDecoder.decode("aGlkZUZsb2F0"));
        resumed = false;
        FloatBall.getInstance((Activity) context).hide();
    }

    @Override
    public void onPause()
    {
        SdkLog.info(StringDecoder.decode("U2RrTWFuYWdlci1vblBhdXNl"));
        resumed = false;
        FloatBall.getInstance((Activity) appContext).hide();
    }

    @Override
    public void onResume()
    {
        SdkLog.info(StringDecoder.decode("U2RrTWFuYWdlci1vblJlc3VtZQ=="));
        resumed = true;
        if (!loginDialogShowing && !payDialogShowing)
            FloatBall.getInstance((Activity) appContext).show();
    }

    @Override
    public void onStop() {
        resumed = false;
    }


    private void autoLogin(final String username, final String vname, final boolean phoneQuickLogin, final SdkResultCallback callback)
    {
        AutoLoginDialog autoLoginDialog = new AutoLoginDialog(appContext);
        autoLoginDialog.setListener(new AutoLoginListener(this, callback, username, vname, phoneQuickLogin));
        autoLoginDialog.show();
        autoLoginDialog.setName(vname);
    }

    private boolean isSessionValid() {
        String token = GameInfo.getUserToken(appContext);
        return !TextUtils.isEmpty(token) && UserPrefs.isSelfLogin(appContext);
    }


    public static SdkResultCallback payCallback;
    public static SdkResultCallback logoutCallback;
    public static SdkResultCallback switchCallback;



}
