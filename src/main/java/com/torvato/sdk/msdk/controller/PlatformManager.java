package com.torvato.sdk.msdk.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.session.SessionManager;
import com.torvato.sdk.framework.pay.PayOrder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.ToastUtil2;
import com.torvato.sdk.m.IFoxMsdkCallback;
import com.torvato.sdk.msdk.http.GameApiClient;
import com.torvato.sdk.msdk.http.ResponseHandler;
import com.torvato.sdk.m.interfaces.MLoginCallback;
import com.torvato.sdk.m.interfaces.MsdkCallback;
import com.torvato.sdk.m.interfaces.MsdkInterface;
import com.torvato.sdk.model.MConfigManager;
import com.torvato.sdk.m.model.bean.MsdkBean;
import com.torvato.sdk.m.utils.MViewUtil;
import com.torvato.sdk.m.utils.SdkLogger;
import com.torvato.sdk.ui.views.MoneySelectDialog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制器
 */
public class PlatformManager implements  MsdkInterface {
    private GameApiClient httpClient;
    ResponseHandler httpRequest;
    protected boolean loggedIn = false;
    protected MsdkBean msdkBean;
    protected IFoxMsdkCallback foxCallback;
    protected Context appContext;
    protected SessionManager sdk;
    protected HashMap<String, String> roleInfos; // 角色信息
    protected PlatformCore platformCore;

    protected boolean moneySelectEnabled = true;

    protected String payChannel = StringDecoder.decode("");


    /**
     * 游戏退出
     */
    @Override
    public void doExitGame(Context context) {
        if (isNewSdk() || msdkBean == null || msdkBean.getShowExit() != 1) {
            MViewUtil.showAndoridExit(
                    context,
                    new ExitGameCallback(this, context));
        } else if (msdkBean != null &&
                msdkBean.getShowExit() == 1) {
            platformCore.mExitGame(context);
        }
    }

    /**
     * 初始化
     */
    @Override
    public void doInit(Context context, String appId, IFoxMsdkCallback callback) {
        sendLog(StringDecoder.decode("ZG9Jbml0"));
        appContext = context;
        loggedIn = false;
        httpClient = new GameApiClient(context);
        httpRequest = new ResponseHandler(context);
        setFoxCallback(callback);
        if (isNewSdk()) {
            sendLog(StringDecoder.decode("aW5pdCBz"));
            doInitS(context);
        } else {
            sendLog(StringDecoder.decode("aW5pdCBt"));
            platformCore.mInit(context);
        }
    }


    public synchronized void doInitS(Context context) {
        sdk = SessionManager.getInstance();
        String appId = GameInfo.getGameKey(context);
        sdk.init(context, appId, new InitResultCallback(this));
        sdk.setUserLogoutCallback(new LogoutResultCallback(this));
        sdk.setUserSwitchCallback(new UserSwitchResultCallback(this));
    }


    public void exitGameS(Context context) {
        if (null == sdk) {
            doInitS(context);
        }
        sdk.userExit(context, new ExitResultCallback2(this));
    }

    public void handleLoginAndSwitchCallbackBundle(boolean isSwitch, Bundle bundle) {
        if (isSwitch) {
            foxCallback.onUserSwitchSuccess(bundle);
        } else {
            foxCallback.onLoginSuccess(bundle);
        }
    }


    public void handleLoginAndSwitchCallbackCancel(boolean isSwitch) {
        if (isSwitch) {
            foxCallback.onUserSwitchFail(StringDecoder.decode("c3dpdGNoX2NhbmNlbA=="));
        } else {
            foxCallback.onLoginFail(StringDecoder.decode("bG9naW5fY2FuY2Vs"));
        }
    }

    public void handleLoginAndSwitchCallbackFail(boolean isSwitch, String message) {
        if (isSwitch) {
            foxCallback.onUserSwitchFail(message);
        } else {
            foxCallback.onLoginFail(message);
        }
    }

    public boolean isNewSdk() {
        sendLog(StringDecoder.decode("aXNOZXdTZGs9") +
                MConfigManager.getIsNewLogin(appContext));
        return MConfigManager.getIsNewLogin(appContext);
    }

    public boolean isOldSdk() {
        return false;
    }


    public void mLoginSuccess(String content, MLoginCallback callback) {
        LoginHttpCallback hcb = new LoginHttpCallback(this, callback);
        httpRequest.handleResponse(content, hcb);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        sendLog(StringDecoder.decode("b25BY3Rpdml0eVJlc3VsdCgp"));
        if (!isNewSdk()) {
            platformCore.mOnActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 配置发生改变
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        sendLog(StringDecoder.decode("b25Db25maWd1cmF0aW9uQ2hhbmdlZCgp"));
        if (!isNewSdk()) {
            platformCore.mOnConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        sendLog(StringDecoder.decode("b25EZXN0cm95KCk="));
        if (!isNewSdk()) {
            platformCore.mOnDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        sendLog(StringDecoder.decode("b25OZXdJbnRlbnQoKQ=="));
        if (!isNewSdk()) {
            platformCore.mOnNewIntent(intent);
        }
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        sendLog(StringDecoder.decode("b25QYXVzZSgp"));
        if (!isNewSdk()) {
            platformCore.mOnPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        sendLog(StringDecoder.decode("b25SZXF1ZXN0UGVybWlzc2lvbnNSZXN1bHQoKQ=="));
        if (!isNewSdk()) {
            platformCore.mOnRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 重新启动
     */
    @Override
    public void onRestart() {
        sendLog(StringDecoder.decode("b25SZXN0YXJ0KCk="));
        if (!isNewSdk()) {
            platformCore.mOnRestart();
        }
    }

    /**
     * 恢复使用
     */
    @Override
    public void onResume() {
        sendLog(StringDecoder.decode("b25SZXN1bWUoKQ=="));
        if (!isNewSdk()) {
            platformCore.mOnResume();
        }
    }

    /**
     * 开始
     */
    @Override
    public void onStart() {
        sendLog(StringDecoder.decode("b25TdGFydCgp"));
        if (!isNewSdk()) {
            platformCore.mOnStart();
        }
    }

    /**
     * 停止
     */
    @Override
    public void onStop() {
        sendLog(StringDecoder.decode("b25TdG9wKCk="));
        if (!isNewSdk()) {
            platformCore.mOnStop();
        }
    }

    @Override
    public void openUserNameAuth(Context context, boolean enableUnameAuth) {
        if (!isNewSdk()) {
            platformCore.mOpenUserNameAuth(context, enableUnameAuth);
        }
    }

    public void openUserNameAuth4S(Context context, boolean enableUnameAuth) {

    }

    private void setFoxCallback(IFoxMsdkCallback callback) {
        foxCallback = new ForwardingMsdkCallback(this, callback);
    }

    public void postEventPlatformLoginSuccess() {
        httpClient.onMessage(StringDecoder.decode("bG9naW5fc3VjY2Vzcw=="));
    }

    /**
     * 角色改名
     */
    @Override
    public void roleChangeName(HashMap<String, String> roleInfos) {
        sendLog(StringDecoder.decode("cm9sZVVwZGF0ZQ=="));
        this.roleInfos = roleInfos;
        updateRoleInfos(roleInfos);
        postToServer(StringDecoder.decode("Y2hhbmdlTmFtZQ=="), roleInfos);
        if (!isNewSdk()) {

            platformCore.mRoleUpdate(roleInfos);
        }
    }

    @Override
    public void roleCreate(HashMap<String, String> roleInfos) {
        sendLog(StringDecoder.decode("cm9sZUNyZWF0ZQ=="));
        this.roleInfos = roleInfos;
        updateRoleInfos(roleInfos);
        postToServer(StringDecoder.decode("cm9sZUNyZWF0ZQ=="), roleInfos);
        String requiredValue = roleInfos.get(StringDecoder.decode("cm9sZV9jcmVhdGV0aW1l"));
        if (TextUtils.isEmpty(requiredValue)) {
            ToastUtil2.showToast(appContext, StringDecoder.decode("6KeS6Imy5Yib5bu65pe26Ze05LiN6IO95Li656m6"));
            return;
        }
        if (!isNewSdk()) {
            platformCore.mRoleCreate(roleInfos);
        }
    }

    @Override
    public void roleEnterGame(HashMap<String, String> roleInfos) {
        sendLog(StringDecoder.decode("cm9sZUVudGVyR2FtZQ=="));
        this.roleInfos = roleInfos;
        updateRoleInfos(roleInfos);
        postToServer(StringDecoder.decode("ZW50ZXJHYW1l"), roleInfos);
        String requiredValue = roleInfos.get(StringDecoder.decode("cm9sZV9jcmVhdGV0aW1l"));
        if (TextUtils.isEmpty(requiredValue)) {
            ToastUtil2.showToast(appContext, StringDecoder.decode("6KeS6Imy5Yib5bu65pe26Ze05LiN6IO95Li656m6"));
            return;
        }
        if (!isNewSdk()) {
            platformCore.mRoleEnterGame(roleInfos);
        }
    }

    /**
     * 等级提升
     */
    @Override
    public void roleLevelUp(HashMap<String, String> roleInfos) {
        sendLog(StringDecoder.decode("cm9sZVVwZ3JhZGU="));
        roleInfos.put(StringDecoder.decode("cm9sZV9sZXZlbHRpbWU="),
                StringDecoder.decode("") + System.currentTimeMillis() / 1000L);
        this.roleInfos = roleInfos;
        updateRoleInfos(roleInfos);
        postToServer(StringDecoder.decode("cm9sZVVwbGV2ZWw="), roleInfos);
        String requiredValue = roleInfos.get(StringDecoder.decode("cm9sZV9jcmVhdGV0aW1l"));
        if (TextUtils.isEmpty(requiredValue)) {
            ToastUtil2.showToast(appContext, StringDecoder.decode("6KeS6Imy5Yib5bu65pe26Ze05LiN6IO95Li656m6"));
            return;
        }
        if (!isNewSdk()) {
            platformCore.mRoleUpgrade(roleInfos);
        }
    }

    @Override
    public void serverSelect(HashMap<String, String> selectServerMap) {
        sendLog(StringDecoder.decode("cm9sZUNyZWF0ZQ=="));
        postToServer(StringDecoder.decode("c2VydmVyU2VjbGV0"), selectServerMap);
    }

    void postToServer(String type, HashMap<String, String> roleMap) {
        // 空格trim
        CommonUtil.mapToMapTrim(roleMap);
        //json
        String roleMapStr = CommonUtil.mapToJson(roleMap);
        httpClient.reportRoleAction(type, roleMapStr, false);
    }

    public void updateRoleInfos(HashMap<String, String> roleInfos) {
        if (roleInfos != null) {
            GameInfo.setRoleId(appContext, roleInfos.get(StringDecoder.decode("cm9sZV9pZA==")));
            GameInfo.setRoleName(appContext, roleInfos.get(StringDecoder.decode("cm9sZV9uYW1l")));
            GameInfo.setRoleLevel(appContext, roleInfos.get(StringDecoder.decode("cm9sZV9sZXZlbA==")));
            GameInfo.setRoleServerId(appContext, roleInfos.get(StringDecoder.decode("c2VydmVyX2lk")));
            GameInfo.setRoleServerName(appContext, roleInfos.get(StringDecoder.decode("c2VydmVyX25hbWU=")));
            GameInfo.setRoleVip(appContext, roleInfos.get(StringDecoder.decode("cm9sZV92aXA=")));
            GameInfo.setRolePartyName(appContext, roleInfos.get(StringDecoder.decode("cm9sZV9wYXJ0eW5hbWU=")));
            GameInfo.setRoleBalance(appContext, roleInfos.get(StringDecoder.decode("cm9sZV9iYWxhbmNl")));
            GameInfo.setRoleExtra(appContext, roleInfos.get(StringDecoder.decode("cm9sZV9leHRyYQ==")));
        }
    }

    /**
     * 登陆
     */
    @Override
    public void userLogin(Context context) {
        sendLog(StringDecoder.decode("dXNlckxvZ2lu"));
        if (!loggedIn) {
            if (null == context) {
                sendLog(StringDecoder.decode("bG9naW4sY29udGV4dCBpcyBudWxsLg=="));
            } else {
                if (isNewSdk()) {
                    sendLog(StringDecoder.decode("bG9naW4tcw=="));
                    userLoginS(context);
                } else {
                    sendLog(StringDecoder.decode("bG9naW4tbQ=="));
                    platformCore.mUserLogin(context);
                }
            }
        } else {
            userSwitch(context);
        }
    }

    public void userLoginS(Context context) {
        if (null == sdk) {
            doInitS(context);
        }
        sdk.userLogin(context, new LoginResultCallback2(this));
    }

    /**
     * 登出
     */
    @Override
    public void userLogout(Context context) {
        sendLog(StringDecoder.decode("dXNlckxvZ291dA=="));
        if (!isNewSdk()) {
            platformCore.mUserLogout(context);
        }
        // callback
        foxCallback.onLogoutSuccess();
    }

    @Override
    public void userPay(Context context, HashMap<String, String> payMap) {
        sendLog(StringDecoder.decode("dXNlclBheQ=="));
        if (payMap != null) {
            String promptAmount = StringDecoder.decode("MA==");
            if (promptAmount.equals(payMap.get(StringDecoder.decode("bW9uZXk="))) && moneySelectEnabled) {
                MoneySelectDialog select = new MoneySelectDialog(context);
                select.setCallback(new MoneyDialogCallback(this, payMap, context));
                select.show();
            } else {
                // 原sdk或新接口
                if (isOldSdk() || isNewSdk()) {
                    sendLog(StringDecoder.decode("dXNlclBheS1z"));
                    userPayS(context, payMap);
                } else {
                    sendLog(StringDecoder.decode("dXNlclBheS1t"));
                    userPayM(payMap);
                }
            }
        } else {
            foxCallback.onPayFail(StringDecoder.decode("5pSv5LuY5Y+C5pWw5Li656m6"));
        }
    }

    public void userPayS(Context context, HashMap<String, String> payMap) {
        if (null == sdk) {
            doInitS(context);
        }
        String orderId = payMap.get(StringDecoder.decode("b3JkZXJfbm8="));
        PayOrder payOrder = new PayOrder();
        payOrder.setAmount(payMap.get(StringDecoder.decode("bW9uZXk=")));
        payOrder.setOrderId(payMap.get(StringDecoder.decode("b3JkZXJfbm8=")));
        payOrder.setOrderSubject(payMap.get(StringDecoder.decode("b3JkZXJfbmFtZQ==")));
        payOrder.setOrderAttach(payMap.get(StringDecoder.decode("b3JkZXJfZXh0")));
        payOrder.setRoleId(payMap.get(StringDecoder.decode("cm9sZV9pZA==")));
        payOrder.setRoleName(payMap.get(StringDecoder.decode("cm9sZV9uYW1l")));
        payOrder.setRoleLevel(payMap.get(StringDecoder.decode("cm9sZV9sZXZlbA==")));
        payOrder.setRoleServerId(payMap.get(StringDecoder.decode("c2VydmVyX2lk")));
        payOrder.setRoleServerName(payMap.get(StringDecoder.decode("c2VydmVyX25hbWU=")));
        sdk.userPay(context, payOrder, new PayResultCallback(this, orderId));
    }

    public void userPayM(HashMap<String, String> payMap) {
        httpClient.requestPayOrder(
                payMap,
                payChannel,
                true,
                new PayOrderCallback(this, payMap));
    }

    /**
     * 切换用户
     */
    @Override
    public void userSwitch(Context context) {
        sendLog(StringDecoder.decode("dXNlclN3aXRjaA=="));
        if (isNewSdk()) {
            userSwitchS(context);
        } else {
            platformCore.mUserSwitch(context);
        }
    }

    public void userSwitchS(Context context) {
        if (null == sdk) {
            doInitS(context);
        }
        sdk.userSwitch(context, new UserSwitchCallback(this));
    }

    void handleLoginBundle(Bundle bundle, MsdkCallback callback) {
        postEventPlatformLoginSuccess();
        Bundle resBundle = new Bundle();
        resBundle.putString(StringDecoder.decode("dG9rZW4="), bundle.getString(StringDecoder.decode("dG9rZW4=")));
        if (bundle.containsKey(StringDecoder.decode("aXNfcmVn"))) {
            resBundle.putBoolean(StringDecoder.decode("aXNfcmVn"), bundle.getBoolean(StringDecoder.decode("aXNfcmVn")));
        }
        if (bundle.containsKey(StringDecoder.decode("bG9naW5UeXBl"))) {
            resBundle.putString(StringDecoder.decode("bG9naW5UeXBl"), bundle.getString(StringDecoder.decode("bG9naW5UeXBl")));
        }
        if (bundle.containsKey(StringDecoder.decode("bmlja25hbWU=")))  {
            if (!TextUtils.isEmpty(bundle.getString(StringDecoder.decode("bmlja25hbWU="), StringDecoder.decode("")))) {
                resBundle.putString(StringDecoder.decode("bmlja25hbWU="), bundle.getString(StringDecoder.decode("bmlja25hbWU=")));
            }
        }
        if (bundle.containsKey(StringDecoder.decode("aGVhZHVybA=="))) {
            if (!TextUtils.isEmpty(bundle.getString(StringDecoder.decode("aGVhZHVybA=="), StringDecoder.decode("")))) {
                resBundle.putString(StringDecoder.decode("aGVhZHVybA=="), bundle.getString(StringDecoder.decode("aGVhZHVybA==")));
            }
        }
        callback.onSuccess(resBundle);
    }

    public void sendLog(String msg) {
        SdkLogger.logError(StringDecoder.decode("UGxhdGZvcm0="), msg);
    }

    public void runOnUiThread(Context context, Runnable r) {
        ((Activity) context).runOnUiThread(r);
    }

    public void setPlatform(PlatformCore core, Context context) {
        this.platformCore = core;
    }

    public static String mapToJson(HashMap<String, String> map) {
        if (map != null && !map.isEmpty()) {
            Iterator<String> it = map.keySet().iterator();
            String json = StringDecoder.decode("");
            JSONObject jo = new JSONObject();
            while (it.hasNext()) {
                try {
                    String key = it.next();
                    String value = map.get(key);
                    jo.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            json = jo.toString();
            return json;
        }
        return StringDecoder.decode("");
    }
}
