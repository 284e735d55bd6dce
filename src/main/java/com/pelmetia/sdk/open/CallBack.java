/*
 * Turns the channel layer's ICallBack results into ISdkResultListener events for the game. Login
 * and account-switch successes are not passed on directly. The channel uid and token are first
 * posted to the server's login endpoint. A response code of 200 stores the returned token in
 * UserInfoManage and reports success. Any other outcome reports failure and logs the channel out
 * through thirdApi. thirdApi and SDKListener are set only by initSdk, so both stay null until that
 * callback has run.
 */
package com.pelmetia.sdk.open;

import android.app.Activity;

import com.pelmetia.sdk.certification.SYCertification;
import com.pelmetia.sdk.core.SDKConfing;
import com.pelmetia.sdk.core.http.HttpCallBack;
import com.pelmetia.sdk.core.http.HttpUtils;
import com.pelmetia.sdk.core.model.SYUserInfo;
import com.pelmetia.sdk.core.model.manage.UserInfoManage;
import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.dangle.DLLoginInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallBack implements ICallBack {
    /**
     * Result codes passed in as code: each method tests for CODE_SUCCESS (and CODE_CANCEL in login
     * and pay) and treats every other value, CODE_OTHER included, as failure.
     */
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_FAILURE = 2;
    public static final int CODE_CANCEL = 3;
    public static final int CODE_OTHER = 4;

    private static final String TAG = "CallBack";

    /**
     * The wrapped channel API taken from SYSDK, used only to log the channel out after the server
     * rejects a login or switch.
     */
    private ISYApi thirdApi;
    /**
     * The game-facing listener every result is forwarded to; a callback arriving before initSdk
     * dereferences it while null.
     */
    public ISdkResultListener SDKListener;

    public CallBack(){
    }

    @Override
    public void initSdk(String msg, int code) {
        // msg and code are ignored: this only caches thirdApi and SDKListener from the SYSDK
        // singleton.
        setThirdParam();
    }

    @Override
    public void login(Object data, int code) {
        if (code == CODE_SUCCESS){
            // A success carrying null data raises no listener event at all.
            if (data != null){
                DLLoginInfo item = (DLLoginInfo) data;
                postLogin(item);
            }
        }else if (code == CODE_CANCEL){
            SDKListener.onLoginCancel();
        }else {
            // Any code other than success or cancel casts data to String, so a failure must carry
            // its message as a String.
            SDKListener.onLoginFailed((String) data);
        }
    }

    @Override
    public void logout(String msg, int code) {
        if (code == CODE_SUCCESS){
            // Certification is stopped before the game hears of the logout, and stored user info
            // is cleared only after the listener returns.
            SYCertification.getInstance().stopCertification(SYSDK.getInstance().getActivity());
            SDKListener.onLogoutSuccess();
            selfExit();
        }else {
            SDKListener.onLogoutFailed(msg);
        }
    }

    @Override
    public void exit(String msg, int code) {
        if (code == CODE_SUCCESS){
            SDKListener.onExitSuccess();
            selfExit();
        }else {
            SDKListener.onExitFailed(msg);
        }
    }

    @Override
    public void switchAccount(Object data, int code) {
        if (code == CODE_SUCCESS){
            // A null SYUserInfo gets through the cast and is dropped with only a log line in
            // postSwitchAccount.
            SYUserInfo userInfo = (SYUserInfo) data;
            postSwitchAccount(userInfo);
        }else {
            SDKListener.onSwitchAccountFailed((String)data);
        }
    }

    @Override
    public void pay(int code, String... params) {
        // params must hold at least the order number and the game order info, even for cancel and
        // failure, or indexing throws.
        final String orderNo = params[0];
        final String cpOrderInfo = params[1];
        if (code == CODE_SUCCESS){
            // extraData is always reported as an empty string, and failures carry an empty error
            // message.
            SDKListener.onPaySuccess(orderNo,cpOrderInfo,"");
        }else if (code == CODE_CANCEL){
            SDKListener.onPayCancel(cpOrderInfo);
        }else {
            SDKListener.onPayFailed(cpOrderInfo,"");
        }
    }

    @Override
    public void submitRoleInfo(String msg, int code) {
        if (code == CODE_SUCCESS){
            SDKListener.onSetRoleInfoSuccess();
        }else {
            SDKListener.onSetRoleInfoFailed(msg);
        }
    }

    @Override
    public void showFloatWindow(String msg, int code) {

    }

    private void postLogin(DLLoginInfo data){
        if (data == null){
            LogUtils.e(TAG,"loginSYUserInfo null");
            return;
        }
        final DLLoginInfo loginInfo = data;

        UserInfoManage mUserInfo = UserInfoManage.getInstance();
        // The channel token is stored before the server call; a 200 response overwrites it with
        // the server token, and a failure leaves it in place.
        mUserInfo.setToken(loginInfo.getToken());

        Map<String,String> map = new HashMap<>();
        map.put("user_id",loginInfo.getUid());
        map.put("token",loginInfo.getToken());
        map.put("app_id",loginInfo.getApp_id());
        // The map is replaced by the parameter map HttpUtils builds from it for the "login"
        // action, and only that result is posted.
        map = HttpUtils.getRequestParamString(map,"login");
        HttpUtils.doPost(SDKConfing.LOGIN, map, new HttpCallBack() {
            @Override
            public void doFailure(String error_msg,int id) {
                LogUtils.e(TAG,"login_" + error_msg);
                postFailure("登录失败");
            }

            @Override
            public void doSucess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(result);
                    JSONObject dataObj = resultObj.optJSONObject("data");
                    int code = resultObj.optInt("code");
                    // Only code 200 counts as success; the new token is read from data.val, e.g.
                    // {"code":200,"data":{"val":"t"}} gives the token "t".
                    if (code == 200){
                        String token = dataObj.optString("val");
                        LogUtils.i(TAG, "logintoken received");
                        UserInfoManage mUserInfo = UserInfoManage.getInstance();
                        mUserInfo.setToken(token);
                        // Certification starts with the new server token and false as its last
                        // argument.
                        SYCertification.getInstance().startCertification(SYSDK.getInstance().getActivity(),token,false);
                        SYUserInfo userInfo = new SYUserInfo("",token);
                        // The game receives only the server token; the uid here is an empty
                        // string.
                        SDKListener.onLoginSuccess(userInfo.getToken());
                    }else {
                        // For a non-200 code the server's "info" text becomes the failure message
                        // shown to the game.
                        String msg = resultObj.optString("info");
                        postFailure(msg);
                        LogUtils.i(TAG, "login请求失败：code:" + code + "__msg:" + msg);
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "login数据解析错误",e);
                    postFailure("登录失败");
                }
            }

            // Reports the failure, then logs out of the channel so the channel session is not left
            // open after the server refused it.
            private void postFailure(String msg){
                SDKListener.onLoginFailed(msg);
                thirdApi.logout(SYSDK.getInstance().getActivity());
            }
        },"login");
    }

    private void postSwitchAccount(SYUserInfo data){
        if (data == null){
            LogUtils.e(TAG,"switchAccountSYUserInfo null");
            return;
        }
        final SYUserInfo loginInfo = data;

        UserInfoManage mUserInfo = UserInfoManage.getInstance();
        mUserInfo.setToken(loginInfo.getToken());

        // Unlike login, no app_id is sent, and the map is built under the "switchAccount" action,
        // though it posts to the same LOGIN endpoint.
        Map<String,String> map = new HashMap<>();
        map.put("user_id",loginInfo.getUid());
        map.put("token",loginInfo.getToken());
        map = HttpUtils.getRequestParamString(map,"switchAccount");
        HttpUtils.doPost(SDKConfing.LOGIN, map, new HttpCallBack() {
            @Override
            public void doFailure(String error_msg,int id) {
                LogUtils.e(TAG,"switchAccount_" + error_msg);
                postFailure("切换账户失败");
            }

            @Override
            public void doSucess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(result);
                    JSONObject dataObj = resultObj.optJSONObject("data");
                    int code = resultObj.optInt("code");
                    if (code == 200){
                        String token = dataObj.optString("val");
                        LogUtils.i(TAG, "switchAccounttoken received");
                        UserInfoManage mUserInfo = UserInfoManage.getInstance();
                        mUserInfo.setToken(token);
                        SYUserInfo userInfo = new SYUserInfo("",token);
                        // Unlike login, the game gets a whole SYUserInfo with an empty uid, and no
                        // certification is started.
                        SDKListener.onSwitchAccountSuccess(userInfo);
                    }else {
                        String msg = resultObj.optString("info");
                        postFailure(msg);
                        LogUtils.i(TAG, "switchAccount请求失败：code:" + code + "__msg:" + msg);
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "switchAccount数据解析错误",e);
                    postFailure("切换账户失败");
                }
            }

            private void postFailure(String msg){
                SDKListener.onSwitchAccountFailed(msg);
                thirdApi.logout(SYSDK.getInstance().getActivity());
            }
        },"switchAccount");
    }

    /**
     * Shared by logout and exit success to drop the stored token and user data.
     */
    private void selfExit(){
        UserInfoManage.getInstance().clear();
    }

    private void setThirdParam(){
        this.thirdApi = SYSDK.getInstance().getThirdApi();
        this.SDKListener = SYSDK.getInstance().getSDKListener();
    }
}
