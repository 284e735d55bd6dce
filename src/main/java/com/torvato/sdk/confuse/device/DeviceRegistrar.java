package com.torvato.sdk.confuse.device;

import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.utils.AppUtils;
import com.torvato.open.utils.Constants;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.bridge.ShuzilmAdapter;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.framework.http.HttpClient;
import com.torvato.sdk.framework.http.HttpRequest;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.RequestSigner;
import com.torvato.sdk.m.utils.SdkLogger;
import com.torvato.sdk.msdk.http.ServerConfig;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 设备登记
 */
public class DeviceRegistrar {

    public static void queryDeviceId(Context context) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("Z2V0UXVlcnlJRA=="));
            ShuzilmAdapter.dispatch(context, data, new DeviceIdCallback(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void reportDeviceId(Context context, String deviceId) {
        try {
            if (TextUtils.isEmpty(ServerConfig.SHUZILM_LOG_URL)) {
                OUtils.log(StringDecoder.decode("YXBpIGVtcHR5"));
                return;
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(StringDecoder.decode("ZGlk"), deviceId);
            map.put(StringDecoder.decode("cGtn"), context.getPackageName());
            map.put(StringDecoder.decode("dmVy"), AppUtils.getAppVersionName(context));
            map.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
            map.put(StringDecoder.decode("YWNjZXNzX3Rva2Vu"), GameInfo.getUserToken(context));

            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setUrl(ServerConfig.SHUZILM_LOG_URL);
            httpRequest.setParams(RequestSigner.signParams(context, map));
            httpRequest.setEncrypt(false);
            HttpClient httpClient = new HttpClient(context);
            httpClient.setDebugEnabled(SdkLog.enabled || SdkLogger.debugEnabled || Constants.isDebug);
            httpClient.post2(httpRequest, new LogoutCallback(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
