package com.torvato.sdk.confuse.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.crypto.RequestEncryptor;
import com.torvato.sdk.confuse.auth.HeartbeatManager;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.storage.KeyValueStore;
import com.torvato.sdk.confuse.account.Account;
import com.torvato.sdk.confuse.account.AccountRemover;
import com.torvato.sdk.confuse.floatball.FloatBall;
import com.torvato.sdk.confuse.prefs.UserPrefs;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.framework.web.SdkWebManager;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.interfaces.ResultCallback2;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.utils.JsonUtils;
import com.torvato.sdk.msdk.http.MReqPublic;
import com.torvato.sdk.m.utils.MCommonUtil;
import com.torvato.sdk.m.utils.MViewUtil;
import com.torvato.sdk.app.login.UserNameDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultHandler {

    public static final String dataParseErrorMessage = StringDecoder.decode("5pWw5o2u6Kej5p6Q6ZSZ6K+v");
    public final int dataParseErrorCode = 100100;
    public final int initErrorCode = 100101;

    public final int loginErrorCode = 100102;

    public final String initFailMessage = StringDecoder.decode("5bmz5Y+w5Yid5aeL5YyW5pWw5o2u6Kej5p6Q5aSx6LSl");

    public final String otherFailMessage = StringDecoder.decode("5pu05paw5o2i6IKk6LWE5rqQ5pWw5o2u6Kej5p6Q5aSx6LSl");

    public final String loginFailMessage = StringDecoder.decode("55m75b2V5pe25pWw5o2u6Kej5p6Q5aSx6LSl");

    public Context context;

    public LoginResultHandler(Context context) {
        this.context = context;
    }

    public void loginWithAccount(String resp, String password, Boolean isPhoneState, boolean isLoginWithToken, SdkResultCallback loginResultCallback) {
        handleLoginResponse(resp, StringDecoder.decode(""), password, isPhoneState, isLoginWithToken, loginResultCallback);
    }

    /**
     * 检测http接口返回code是否等于200，是的话成功回调，否则失败
     */
    public void handleHttpResponse(String resp, HttpCallBack httpCallBack) {
        try {
            JSONObject jsonObject = new JSONObject(resp);
            int code = jsonObject.getInt(StringDecoder.decode("Y29kZQ=="));
            if (code == 200) {
                httpCallBack.onSuccess(resp);
            } else {
                httpCallBack.onFail(code, jsonObject.getString(StringDecoder.decode("bXNn")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            httpCallBack.onFail(dataParseErrorCode, dataParseErrorMessage);
        }
    }

    public void handleLoginResponse(String resp, String username, String password, Boolean isPhoneState, boolean isLoginWithToken, SdkResultCallback loginResultCallback) {

        try {
            JSONObject jsonObject = new JSONObject(resp);

            JSONObject data = JsonUtils.getJSONObject(jsonObject, StringDecoder.decode("ZGF0YQ=="));
            String uinfo = JsonUtils.getString(data, StringDecoder.decode("dWluZm8="));
            String base64Uinfo = RequestEncryptor.decrypt(context, uinfo);
            // 用户信息含密码，不打印内容
            SdkLog.debug(StringDecoder.decode("W3VpbmZvXT0="));
            JSONObject uinfoObject = new JSONObject(base64Uinfo);
            String uinfoName = JsonUtils.getString(uinfoObject, StringDecoder.decode("dW5hbWU="));
            String vname = uinfoObject.optString(StringDecoder.decode("dm5hbWU="), uinfoObject.optString(StringDecoder.decode("dW5hbWU=")));


            //如果是手机号登陆，将展示用名称修改为手机号
            try {
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(uinfoName) &&
                        !username.equals(uinfoName) &&
                        uinfoObject.has(StringDecoder.decode("YmluZF9pbmZv"))) {
                    JSONObject bindInfos = JsonUtils.getJSONObject(uinfoObject, StringDecoder.decode("YmluZF9pbmZv"));
                    String mobile = JsonUtils.getString(bindInfos, StringDecoder.decode("bW9iaWxl"));
                    if (username.equals(mobile)) {
                        vname = username;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            GameInfo.setUserId(context, JsonUtils.getString(uinfoObject, StringDecoder.decode("dWlk")));
            GameInfo.setUserName(context, uinfoName);
            if (!isLoginWithToken) {
                GameInfo.setUserVname(context, vname);
            }
            MCommonUtil.checkLogStatus(context);

            //检测是否新用户
            try {
                if (data.optBoolean(StringDecoder.decode("aXNfcmVn"))) {
                    MCommonUtil.recordRegister(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(password)) {
                GameInfo.setUserPassword(context, password);
            } else if (!TextUtils.isEmpty(JsonUtils.getString(uinfoObject, StringDecoder.decode("cHdk")))) {
                GameInfo.setUserPassword(context, JsonUtils.getString(uinfoObject, StringDecoder.decode("cHdk")));
            }

            // 游客登录
            if (StringDecoder.decode("dmlzaXRvcg==").equals(data.optString(StringDecoder.decode("bG9naW5UeXBl")))) {
                //登录类型为游客模式时，账号保存功能都不可用
                UserPrefs.setLoginPhoneQuick(context, false);
                UserPrefs.setLoginWechat(context, false);
                UserPrefs.setVisitor(context, true);
                // 游客让密码为空
                GameInfo.setUserPassword(context, StringDecoder.decode(""));

                try {
                    if (data.has(StringDecoder.decode("ZXh0cmFJbmZv"))) {
                        final JSONObject extraInfo = data.optJSONObject(StringDecoder.decode("ZXh0cmFJbmZv"));
                        boolean isEnterGame = extraInfo.optBoolean(StringDecoder.decode("ZW50ZXJfZ2FtZQ=="), true);
                        String tips = extraInfo.optString(StringDecoder.decode("bXNn"));
                        if (!isEnterGame) {
                            MViewUtil.showTips(context, tips, new LoginResultCallback(this, loginResultCallback));
                            return;
                        }
                        HeartbeatManager.handleHeartbeatConfig(context, extraInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 微信登陆
            else if (StringDecoder.decode("d2VjaGF0").equals(data.optString(StringDecoder.decode("bG9naW5UeXBl")))) {
                //登陆登陆类型为微信登陆，账号保存功能都不可用
                UserPrefs.setLoginPhoneQuick(context, false);
                UserPrefs.setLoginWechat(context, true);
                UserPrefs.setVisitor(context, false);
                String uid = JsonUtils.getString(uinfoObject, StringDecoder.decode("dWlk"));
                String nickName = JsonUtils.getString(data, StringDecoder.decode("bmlja25hbWU="));
                String headUrl = JsonUtils.getString(data, StringDecoder.decode("aGVhZHVybA=="));
                String access_token = JsonUtils.getString(data, StringDecoder.decode("YWTqHMMrS6Fhz7Av"));
                if (!TextUtils.isEmpty(nickName)) {
                    KeyValueStore.setStringData(context, StringDecoder.decode("bmlja25hbWU="), nickName);
                }
                if (!TextUtils.isEmpty(headUrl)) {
                    KeyValueStore.setStringData(context, StringDecoder.decode("aGVhZHVybA=="), headUrl);
                }
                // 密码这块填空
                GameInfo.setUserPassword(context, StringDecoder.decode(""));
            }
            // 手机号登陆
            else if (isPhoneState) {
                //手机号登陆方式默认保存所有账号信息
                UserPrefs.setLoginPhoneQuick(context, true);
                UserPrefs.setLoginWechat(context, false);
                UserPrefs.setVisitor(context, false);
                JSONObject bind_info = JsonUtils.getJSONObject(uinfoObject, StringDecoder.decode("YmluZF9pbmZv"));
                String mobile = JsonUtils.getString(bind_info, StringDecoder.decode("bW9iaWxl"));
                GameInfo.setPhoneNumber(context, mobile);
                GameInfo.setUserVname(context, mobile);
                GameInfo.setUserPassword(context, StringDecoder.decode(""));
                String access_token = JsonUtils.getString(data, StringDecoder.decode("YWTqHMMrS6Fhz7Av"));
                KeyValueStore.setStringData(context, mobile, access_token);

            }
            // 账号密码登陆
            else {
                //账号密码登陆方式保存账号信息
                UserPrefs.setLoginPhoneQuick(context, false);
                UserPrefs.setLoginWechat(context, false);
                UserPrefs.setVisitor(context, false);
            }

            GameInfo.setUserToken(context, JsonUtils.getString(data, StringDecoder.decode("YWTqHMMrS6Fhz7Av")));

            finishLogin(isPhoneState, isLoginWithToken, loginResultCallback, data, jsonObject);


        } catch (Exception e) {
            e.printStackTrace();
            loginResultCallback.onFail(loginFailMessage);

            try {
                Bundle b = new Bundle();
                b.putString(StringDecoder.decode("cmVzdWx0"), resp);
                b.putString(StringDecoder.decode("dW5hbWU="), GameInfo.getUserName(context));
                b.putString(StringDecoder.decode("bG9nX3Zlcg=="), StringDecoder.decode("MS4x"));
                b.putString(StringDecoder.decode("ZXJyb3I="), e.getMessage());
                MReqPublic.report2Server(context, StringDecoder.decode("c2RrX3JlZ19lcnJvcg=="), b);
            } catch (Exception reportError) {
                reportError.printStackTrace();
            }

        }

    }

    /**
     * 登录完成后续逻辑
     * @throws JSONException
     */
    private void finishLogin(Boolean isPhoneState, boolean isLoginWithToken, SdkResultCallback loginResultCallback, JSONObject data, JSONObject jsonObject) throws JSONException {

        if (data.has(StringDecoder.decode("ZmxvYXRfYmFsbA=="))) {
            JSONObject float_ball = data.optJSONObject(StringDecoder.decode("ZmxvYXRfYmFsbA=="));
            if (float_ball != null) {
                FloatBall.getInstance((Activity) context).updateConfig(float_ball);
            }
        }

        //根据本次登录的类型，生成不同的记录
        if (UserPrefs.isVisitor(context)) {
            SdkLog.info(StringDecoder.decode("5ri45a6i55m75b2V5LiN5L+d5a2Y6LSm5Y+35L+h5oGv"));
        }// 如果是微信登陆
        else if (UserPrefs.isLoginWechat(context)) {
            SdkLog.info(StringDecoder.decode("5b6u5L+h55m75b2V5LiN5L+d5a2Y6LSm5Y+35L+h5oGv"));
        } else if (isLoginWithToken) {
            // 如果是token登陆 不做处理
            SdkLog.info(StringDecoder.decode("dG9rZW7oh6rliqjnmbvlvZUg5LiN5L+d5a2Y6LSm5Y+35L+h5oGv"));
        }
        // 如果是手机号登陆
        else if (UserPrefs.isLoginPhoneQuick(context)) {
            //手机号登陆时，将手机号保存至展示名称
            Account account = new Account();
            account.setUserName(GameInfo.getUserName(context));
            account.setVname(GameInfo.getPhoneNumber(context));
            account.setPassword(StringDecoder.decode(""));
            new AccountRemover(context).update(context, account);
            SdkLog.debug(StringDecoder.decode("W+S/neWtmOW4kOWPt10=") + account.toString());
        }
        // 账号密码登陆
        else {
            Account account = new Account();
            account.setUserName(GameInfo.getUserName(context));
            account.setVname(GameInfo.getUserVname(context));
            account.setPassword(GameInfo.getUserPassword(context));
            new AccountRemover(context).update(context, account);
            SdkLog.debug(StringDecoder.decode("W+S/neWtmOW4kOWPt10=") + account.toString());
        }

        //  检测弹窗通知
        if (data.has(StringDecoder.decode("ZGlhbG9n"))) {
            JSONObject dialogObject = JsonUtils.getJSONObject(data, StringDecoder.decode("ZGlhbG9n"));
            if (dialogObject != null) {
                int state = dialogObject.optInt(StringDecoder.decode("c3RhdGU="));
                if (state == 1) {
                    String url = JsonUtils.getString(dialogObject, StringDecoder.decode("dXJs"));
                    String back = JsonUtils.getString(dialogObject, StringDecoder.decode("YmFjaw=="));
                    boolean backEnable = !StringDecoder.decode("Mg==").equals(back);
                    SdkWebManager.showSdkWebDialog(context, url, backEnable, true, null);
                }
            }
        }

        if (loginResultCallback != null) {
            Bundle b = new Bundle();
            b.putString(StringDecoder.decode("dWlk"), GameInfo.getUserId(context));
            b.putString(StringDecoder.decode("dW5hbWU="), GameInfo.getUserName(context));
            b.putString(StringDecoder.decode("dm5hbWU="), GameInfo.getUserVname(context));
            b.putString(StringDecoder.decode("dG9rZW4="), GameInfo.getUserToken(context));
            if (data.has(StringDecoder.decode("aXNfcmVn"))) {
                b.putBoolean(StringDecoder.decode("aXNfcmVn"), JsonUtils.getBoolean(data, StringDecoder.decode("aXNfcmVn")));
            } else {
                b.putBoolean(StringDecoder.decode("aXNfcmVn"), false);
            }

            if (data.has(StringDecoder.decode("bG9naW5UeXBl"))) {
                b.putString(StringDecoder.decode("bG9naW5UeXBl"), JsonUtils.getString(data, StringDecoder.decode("bG9naW5UeXBl")));
            } else {
                if (isPhoneState) {
                    b.putString(StringDecoder.decode("bG9naW5UeXBl"), StringDecoder.decode("cGhvbmU="));
                } else {
                    b.putString(StringDecoder.decode("bG9naW5UeXBl"), StringDecoder.decode("YWNjb3VudA=="));
                }
            }

            if (StringDecoder.decode("d2VjaGF0").equals(b.getString(StringDecoder.decode("bG9naW5UeXBl"), StringDecoder.decode("")))) {
                String uid = GameInfo.getUserId(context);
                String nickname = KeyValueStore.getStringData(context, StringDecoder.decode("bmlja25hbWU="), StringDecoder.decode(""));
                String headimgurl = KeyValueStore.getStringData(context, StringDecoder.decode("aGVhZHVybA=="), StringDecoder.decode(""));
                b.putString(StringDecoder.decode("bmlja25hbWU="), nickname);
                b.putString(StringDecoder.decode("aGVhZHVybA=="), headimgurl);
            }

            loginResultCallback.onSuccess(b);

            // 成功后展示用户名弹框
            showUserNameDialog(context);
        }
    }

    private void showUserNameDialog(Context context) {
        UserNameDialog userNameDialog = new UserNameDialog(context);
        userNameDialog.show();
        userNameDialog.setName(GameInfo.getUserVname(context));

    }

    public void parseUserName(String resp, SdkResultCallback resultCallback) {
        StringDecoder.decode("");
        try {
            JSONObject jsonObject = new JSONObject(resp);
            JSONObject data = JsonUtils.getJSONObject(jsonObject, StringDecoder.decode("ZGF0YQ=="));
            if (resultCallback != null) {
                Bundle b = new Bundle();
                String username = data.getString(StringDecoder.decode("dW5hbWU="));
                b.putString(StringDecoder.decode("dW5hbWU="), username);
                resultCallback.onSuccess(b);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            resultCallback.onFail(StringDecoder.decode("6I635Y+W55So5oi35ZCN5pe25Y+R55Sf6ZSZ6K+v"));
        }
    }


    public void initialize(String resp, HttpCallBack httpCallBack) {
        try {
            JSONObject jsonObject = new JSONObject(resp);
            ApiUrls.parseConfig(jsonObject);
            httpCallBack.onSuccess(StringDecoder.decode("6Ieq6JClU0RL5Yid5aeL5YyW5a6M5oiQ"));
        } catch (Exception e) {
            e.printStackTrace();
            httpCallBack.onFail(initErrorCode, initFailMessage);
        }
    }

    public void parseMobile(String resp, ResultCallback2 resultCallback) {
        try {
            JSONObject jsonObject = new JSONObject(resp);
            JSONObject data = JsonUtils.getJSONObject(jsonObject, StringDecoder.decode("ZGF0YQ=="));
            String mobile = JsonUtils.getString(data, StringDecoder.decode("bW9iaWxl"));
            if (TextUtils.isEmpty(mobile)) {
                resultCallback.onFail(StringDecoder.decode("6K+l5biQ5Y+35rKh5pyJ57uR5a6a5L+h5oGv77yM6K+36L6T5YWl5bey57uR5a6a5omL5py65Y+355qE5biQ5Y+3"));
            } else {
                if (resultCallback != null) {
                    Bundle b = new Bundle();
                    b.putString(StringDecoder.decode("bW9iaWxl"), mobile);
                    resultCallback.onSuccess(b);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            resultCallback.onFail(StringDecoder.decode("6I635Y+W57uR5a6a5L+h5oGv5pe277yM5pWw5o2u6Kej5p6Q5aSx6LSl"));
        }
    }

}
