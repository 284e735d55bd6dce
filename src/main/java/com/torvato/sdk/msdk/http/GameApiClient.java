package com.torvato.sdk.msdk.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.http.HttpClient;
import com.torvato.sdk.framework.http.HttpRequest;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.Logger;
import com.torvato.sdk.framework.utils.RequestSigner;
import com.torvato.sdk.m.IFoxMsdk;
import com.torvato.sdk.m.utils.SdkLogger;

import java.util.HashMap;

public class GameApiClient {

    public static final String POST_METHOD = StringDecoder.decode("UE9TVA==");
    public static final String GET_METHOD = StringDecoder.decode("R0VU");

    @SuppressLint("StaticFieldLeak")
    private static volatile GameApiClient instance = null;
    private Context context = null;
    private HttpClient httpClient;

    public GameApiClient(Context context) {
        this.context = context;
        this.httpClient = new HttpClient(context);
    }

    public static GameApiClient getInstance(Context context) {
        if (null == instance) {
            synchronized (GameApiClient.class) {
                if (null == instance) {
                    instance = new GameApiClient(context);
                }
            }
        }
        return instance;
    }

    public void requestInitUpdate(final HttpCallBack callback) {
        //初始化更新接口参数
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(context));
        params.put(StringDecoder.decode("bWlk"), GameInfo.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), GameInfo.getGamePMid(context));
        params.put(StringDecoder.decode("c2RrX3ZlcnNpb24="), GameInfo.getSdkVersion(context));
        params.put(StringDecoder.decode("dG0="), System.currentTimeMillis() / 1000 + StringDecoder.decode(""));

        HttpRequest request = new HttpRequest();
        request.setUrl(com.torvato.sdk.msdk.http.ServerConfig.INIT_UPDATE_URL);
        request.setParams(RequestSigner.withGameParams(context, params));
        request.setBody(StringDecoder.decode(""));

        httpClient.setDebugEnabled(SdkLogger.debugEnabled);

        httpClient.post2(request, callback);
    }

    public void reportDevice(final HttpCallBack callback, final boolean needSign) {
        //设备日志接口参数
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(context));
        params.put(StringDecoder.decode("bWlk"), GameInfo.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), GameInfo.getGamePMid(context));
        params.put(StringDecoder.decode("dG0="), System.currentTimeMillis() / 1000 + StringDecoder.decode(""));

        params.put(StringDecoder.decode("cGFja2FnZV9uYW1l"), context.getPackageName());
        params.put(StringDecoder.decode("aWRmdg=="), CommonUtil.getMacAddress(context));
        params.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
        params.put(StringDecoder.decode("b3NfdmVy"), CommonUtil.getOSVersion());
        params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
        params.put(StringDecoder.decode("c2RrX3ZlcnNpb24="), GameInfo.getSdkVersion(context));
        params.put(StringDecoder.decode("d3Bp"), StringDecoder.decode("") + CommonUtil.getWpixels(context));
        params.put(StringDecoder.decode("aHBp"), StringDecoder.decode("") + CommonUtil.getHpixels(context));
        params.put(StringDecoder.decode("ZGV2aWNlX2JyYW5k"), CommonUtil.getManufacturer());
        params.put(StringDecoder.decode("ZGV2aWNlX21vZGVs"), CommonUtil.getModel());
        params.put(StringDecoder.decode("bmV0"), CommonUtil.getNetWorkTypeName(context));
        params.put(StringDecoder.decode("bmV0X25hbWU="), CommonUtil.getNetWorkTypeName(context));

        //用户平台层需要额外上传的扩展信息，随设备日志提交
        try {
            String exts = IFoxMsdk.getPlatform().getExtData(context);
            if (!TextUtils.isEmpty(exts) && !StringDecoder.decode("e30=").equals(exts)) {
                params.put(StringDecoder.decode("ZXh0"), exts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SdkLogger.logWarn(StringDecoder.decode("TVNBTWFuYWdlcg=="), StringDecoder.decode("QVBJX01fQ09MTEVDVF9ERVZJQ0UgY2xpZW50X2lkID0g") + params.get(StringDecoder.decode("aWRmYQ==")));

        sendRequest(POST_METHOD, com.torvato.sdk.msdk.http.ServerConfig.DEVICE_LOG_URL, params, needSign, callback);
    }

    public void requestInit(final HttpCallBack callback, final boolean needSign) {
        //初始化接口参数
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(context));
        params.put(StringDecoder.decode("bWlk"), GameInfo.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), GameInfo.getGamePMid(context));
        params.put(StringDecoder.decode("c2RrX3ZlcnNpb24="), GameInfo.getSdkVersion(context));
        params.put(StringDecoder.decode("YXBwX3ZlcnNpb24="), CommonUtil.getAppInfo(context).getVersionName());

        params.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
        params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
        params.put(StringDecoder.decode("dG0="), System.currentTimeMillis() / 1000 + StringDecoder.decode(""));

        HttpRequest request = new HttpRequest();
        request.setUrl(com.torvato.sdk.msdk.http.ServerConfig.INIT_URL);
        request.setParams(RequestSigner.withGameParams(context, params));
        request.setNeedSign(needSign);
        request.setBody(StringDecoder.decode(""));

        httpClient.setDebugEnabled(SdkLogger.debugEnabled);

        httpClient.post2(request, callback);
    }

    public void requestQueryData(final HttpCallBack callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(context));

        //请求时间，秒
        long timestamp = System.currentTimeMillis();
        params.put(StringDecoder.decode("dG0="), timestamp / 1000 + StringDecoder.decode(""));

        sendRequest(GET_METHOD, com.torvato.sdk.msdk.http.ServerConfig.ADV_LIST_URL, params, false, callback);
    }

    public void requestPartnerLogin(String partnerLoginData, final HttpCallBack callback, final boolean needSign) {
        //登录接口参数
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(context));
        params.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(context));
        params.put(StringDecoder.decode("bWlk"), GameInfo.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), GameInfo.getGamePMid(context));
        params.put(StringDecoder.decode("dG0="), System.currentTimeMillis() / 1000 + StringDecoder.decode(""));
        params.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
        params.put(StringDecoder.decode("aWRmdg=="), CommonUtil.getMacAddress(context));
        params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
        params.put(StringDecoder.decode("cGFydG5lcl9sb2dpbl9kYXRh"), partnerLoginData);

        sendRequest(POST_METHOD, com.torvato.sdk.msdk.http.ServerConfig.LOGIN_URL, params, needSign, callback);
    }

    public void requestPayOrder(HashMap<String, String> gamePayData, String partnerPayData, boolean needSign, final HttpCallBack callback) {
        //下单接口参数
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(context));
        params.put(StringDecoder.decode("bWlk"), GameInfo.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), GameInfo.getGamePMid(context));
        params.put(StringDecoder.decode("dG0="), System.currentTimeMillis() / 1000 + StringDecoder.decode(""));
        params.put(StringDecoder.decode("YWNjZXNzX3Rva2Vu"), GameInfo.getUserToken(context));

        params.put(StringDecoder.decode("Z2FtZV9vcmRlcl9ubw=="), gamePayData.get(StringDecoder.decode("b3JkZXJfbm8=")));
        params.put(StringDecoder.decode("Z29vZHNfbmFtZQ=="), gamePayData.get(StringDecoder.decode("b3JkZXJfbmFtZQ==")));
        params.put(StringDecoder.decode("YW10"), gamePayData.get(StringDecoder.decode("bW9uZXk=")));

        params.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
        params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));

        params.put(StringDecoder.decode("cm9sZV9uYW1l"), gamePayData.get(StringDecoder.decode("cm9sZV9uYW1l")));
        params.put(StringDecoder.decode("cm9sZV9pZA=="), gamePayData.get(StringDecoder.decode("cm9sZV9pZA==")));
        params.put(StringDecoder.decode("cm9sZV9sZXZlbA=="), gamePayData.get(StringDecoder.decode("cm9sZV9sZXZlbA==")));

        params.put(StringDecoder.decode("c2VydmVyX2lk"), gamePayData.get(StringDecoder.decode("c2VydmVyX2lk")));
        params.put(StringDecoder.decode("c2VydmVyX25hbWU="), gamePayData.get(StringDecoder.decode("c2VydmVyX25hbWU=")));

        params.put(StringDecoder.decode("cGFydG5lcl9wYXlfZGF0YQ=="), partnerPayData);

        params.put(StringDecoder.decode("c2RrX3Zlcg=="), GameInfo.getSdkVersion(context));

        params.put(StringDecoder.decode("Z2FtZV9leHQ="), gamePayData.get(StringDecoder.decode("b3JkZXJfZXh0")));

        sendRequest(POST_METHOD, com.torvato.sdk.msdk.http.ServerConfig.ORDER_CREATE_URL, params, needSign, callback);
    }

    public void reportRoleAction(String action, String roleInfo, boolean needSign) {
        HttpCallBack callback = new LogHttpCallBack(this, action, roleInfo);

        //角色记录接口参数
        HashMap<String, String> params = new HashMap<String, String>();

        params.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(context));
        params.put(StringDecoder.decode("bWlk"), GameInfo.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), GameInfo.getGamePMid(context));

        params.put(StringDecoder.decode("dG0="), System.currentTimeMillis() / 1000 + StringDecoder.decode(""));
        params.put(StringDecoder.decode("YWNjZXNzX3Rva2Vu"), GameInfo.getUserToken(context));

        params.put(StringDecoder.decode("cm9sZV9pbmZv"), roleInfo);
        params.put(StringDecoder.decode("YWN0aW9u"), action);

        params.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
        params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));

        sendRequest(POST_METHOD, com.torvato.sdk.msdk.http.ServerConfig.ROLE_LOG_URL, params, needSign, callback);
    }

    public void onMessage(String msg) {

    }

    public void onEvent(String tag, String text) {

    }

    public void sendRequest(final String method, final String url, final HashMap<String, String> params, final boolean needSign, final HttpCallBack callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onFail(404, StringDecoder.decode("dXJs5Li656m6"));
            Logger.logInfo(GameApiClient.class.getName() + StringDecoder.decode("IDogLS0tLS0tLS0tLS0tPnVybOS4uuepug=="));
            return;
        }
        HttpRequest request = new HttpRequest();
        request.setUrl(url);
        request.setParams(RequestSigner.withCommonParams(context, params));
        request.setNeedSign(needSign);
        request.setBody(StringDecoder.decode(""));

        httpClient.setDebugEnabled(SdkLogger.debugEnabled);

        httpClient.setDebugEnabled(SdkLogger.debugEnabled);
        if (POST_METHOD.equals(method)) {
            httpClient.post2(request, callback);
        } else {
            httpClient.get2(request, callback);
        }
    }
}
