package com.torvato.sdk.msdk.http;

import android.content.Context;
import android.os.Bundle;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.report.HttpRequester;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.http.HttpClient;
import com.torvato.sdk.framework.http.HttpRequest;
import com.torvato.sdk.framework.utils.RequestSigner;
import com.torvato.sdk.m.utils.GlobalState;
import com.torvato.sdk.m.utils.SdkLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 公共的发起网络请求工具类
 */
public class MReqPublic {

    public static void mLogin(Context activity, String partnerLoginUrl, HttpCallBack callBack, boolean isFirstLogin) {
        new GameApiClient(activity).requestPartnerLogin(partnerLoginUrl, callBack,isFirstLogin);
    }


    public static void orderList(Context context) {

    }

    public static void orderCallback(Context context, String url) {

    }

    /**
     * 上报-Map参数-不带回调
     */
    public static void report2Server(Context mContext, String url, Map<String, String> args) {
        report2Server(mContext, url, args, null);
    }

    /**
     * 上报-Map参数-带回调
     */
    public static void report2Server(Context mContext, String url, Map<String, String> args, HttpCallBack callBack) {
        try {
            JSONObject argsObj = new JSONObject();
            if (args != null) {
                for (String key : args.keySet()) {
                    try {
                        argsObj.put(key, args.get(key));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            argsObj.put(StringDecoder.decode("cnVuX2lk"), GlobalState.sessionId);
            argsObj.put(StringDecoder.decode("dW5hbWU="), GameInfo.getUserName(mContext));
            argsObj.put(StringDecoder.decode("c2RrX3Zlcg=="), GameInfo.getSdkVersion(mContext));
            report2Server(mContext, url, argsObj, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报-Bundle参数-不带回调
     */
    public static void report2Server(Context context, String url, Bundle bundle) {
        report2Server(context, url, bundle, null);
    }

    /**
     * 上报-Bundle参数-带回调
     */
    public static void report2Server(Context mContext, String url, Bundle args, HttpCallBack callBack) {
        try {
            JSONObject argsObj = new JSONObject();
            if (args != null) {
                for (String key : args.keySet()) {
                    try {
                        argsObj.put(key, args.get(key));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            argsObj.put(StringDecoder.decode("cnVuX2lk"), GlobalState.sessionId);
            argsObj.put(StringDecoder.decode("dW5hbWU="), GameInfo.getUserName(mContext));
            argsObj.put(StringDecoder.decode("c2RrX3Zlcg=="), GameInfo.getSdkVersion(mContext));
            report2Server(mContext, url, argsObj, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报-字符串---不带回调
     */
    public static void report2Server(Context mContext, String url, String args) {
        report2Server(mContext, url, args, null);
    }

    /**
     * 上报-字符串---带回调
     */
    public static void report2Server(Context mContext, String url, String args, HttpCallBack callBack) {
        try {
            JSONObject argsObj = new JSONObject(args);
            report2Server(mContext, url, argsObj, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报-json对象---不带回调
     */
    public static void report2Server(Context mContext, String url, JSONObject argsObj) {
        report2Server(mContext, url, argsObj, null);
    }

    /**
     * 上报-json对象---带回调
     */
    public static void report2Server(Context mContext, String url, JSONObject argsObj, HttpCallBack callBack) {
        try {
            String reference = StringDecoder.decode("");
            String attachment = StringDecoder.decode("");
            String params = StringDecoder.decode("");
            try {
                // 取出并移除部分字段，剩余内容作为参数上报
                reference = argsObj.optString(StringDecoder.decode("b3JkZXJfbm9fbQ=="));
                argsObj.remove(StringDecoder.decode("b3JkZXJfbm9fbQ=="));
                argsObj.optString(StringDecoder.decode("dW5hbWU="));
                argsObj.remove(StringDecoder.decode("dW5hbWU="));
                argsObj.optString(StringDecoder.decode("c2RrX3Zlcg=="));
                argsObj.remove(StringDecoder.decode("c2RrX3Zlcg=="));
                argsObj.optString(StringDecoder.decode("cnVuX2lk"));
                argsObj.remove(StringDecoder.decode("cnVuX2lk"));
                attachment = argsObj.optString(StringDecoder.decode("ZXh0cmE="));
                argsObj.remove(StringDecoder.decode("ZXh0cmE="));
                params = argsObj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpRequester.getInstance().post(url, reference, params, attachment, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求（设备参数签名）
     */
    public static void request(Context mContext, String type, String url, HashMap<String, String> args, HttpCallBack callback) {
        HttpRequest httpReq = new HttpRequest();
        httpReq.setUrl(url);
        httpReq.setParams(RequestSigner.withDeviceParams(mContext, args));
        httpReq.setFlag(false);
        httpReq.setTag(StringDecoder.decode(""));


        HttpClient httpClient2 = new HttpClient(mContext);
        httpClient2.setDebugEnabled(SdkLogger.debugEnabled);

        if (StringDecoder.decode("UE9TVA==").equals(type)) {
            httpClient2.post2(httpReq, callback);
        } else {
            httpClient2.get2(httpReq, callback);
        }
    }

    /**
     * 请求（带公共参数）
     */
    public static void requestCommon(Context context, String type, String url, HashMap<String, String> args, HttpCallBack callBack) {
        HttpRequest httpReq = new HttpRequest();
        httpReq.setUrl(url);
        httpReq.setParams(RequestSigner.withCommonParams(context, args));
        httpReq.setFlag(false);
        httpReq.setTag(StringDecoder.decode(""));


        HttpClient httpClient2 = new HttpClient(context);
        httpClient2.setDebugEnabled(SdkLogger.debugEnabled);
        if (StringDecoder.decode("UE9TVA==").equals(type)) {
            httpClient2.post2(httpReq, callBack);
        } else {
            httpClient2.get2(httpReq, callBack);
        }
    }

    /**
     * 请求（签名参数）
     */
    public static void requestFree(Context context, String type, String url, HashMap<String, String> args, HttpCallBack callBack) {
        HttpRequest httpReq = new HttpRequest();
        httpReq.setUrl(url);
        httpReq.setParams(RequestSigner.signParams(context, args));
        httpReq.setFlag(false);
        httpReq.setTag(StringDecoder.decode(""));
        HttpClient httpClient2 = new HttpClient(context);
        httpClient2.setDebugEnabled(SdkLogger.debugEnabled);
        if (StringDecoder.decode("UE9TVA==").equals(type)) {
            httpClient2.post2(httpReq, callBack);
        } else {
            httpClient2.get2(httpReq, callBack);
        }
    }
}
