package com.torvato.sdk.confuse.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.interfaces.AdCallback;
import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.framework.http.HttpClient;
import com.torvato.sdk.framework.http.HttpRequest;
import com.torvato.sdk.framework.utils.JsonUtils;
import com.torvato.sdk.framework.utils.PrefsUtils;
import com.torvato.sdk.m.utils.SdkDialogHelper;
import com.torvato.sdk.msdk.http.ServerConfig;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class AdCache {
    public static final String cacheName = StringDecoder.decode("YWRzX2NhY2hl");
    private static final Set<String> adMethodNames = new HashSet();
    static final Set<Integer> reportCodes = new HashSet();
    @SuppressLint("UseSparseArrays")
    private static Map<Integer, String> urlByCode = new HashMap();
    public static final Map<String, JSONObject> sceneConfigs = new HashMap();
    @SuppressLint("StaticFieldLeak")
    private static HttpClient httpClient = new HttpClient(null);

    static {
        adMethodNames.add(StringDecoder.decode("c2hvd1Jld2FyZEFk"));
        adMethodNames.add(StringDecoder.decode("c2hvd0Z1bGxWaWRlb0Fk"));
        adMethodNames.add(StringDecoder.decode("bG9hZEJhbm5lckFk"));
        adMethodNames.add(StringDecoder.decode("c2hvd0ludGVyc3RpdGlhbEFk"));
        adMethodNames.add(StringDecoder.decode("c2hvd1NwbGFzaEFk"));
        adMethodNames.add(StringDecoder.decode("bG9hZE5hdGl2ZUFk"));
        reportCodes.add(5);
        reportCodes.add(8);
        reportCodes.add(9);
        reportCodes.add(10);
        urlByCode.put(1, ServerConfig.TG_LOG_ENDPOINT_T);
        urlByCode.put(4, ServerConfig.TG_LOG_ENDPOINT_U);
        urlByCode.put(5, ServerConfig.TG_LOG_ENDPOINT_V);
        urlByCode.put(6, ServerConfig.TG_LOG_ENDPOINT_W);
        urlByCode.put(7, ServerConfig.TG_LOG_ENDPOINT_X);
        urlByCode.put(8, ServerConfig.TG_LOG_ENDPOINT_Y);
        urlByCode.put(9, ServerConfig.TG_LOG_ENDPOINT_Z);
        urlByCode.put(10, ServerConfig.EMPTY_URL_EXTRA);
    }

    public static String getDateString() {
        Calendar calendar = Calendar.getInstance();
        return StringDecoder.decode("") + calendar.get(1) + (calendar.get(2) + 1) + calendar.get(5);
    }

    public static String sceneKey(String scene) {
        return channelKey(scene, StringDecoder.decode(""));
    }

    public static String channelKey(String scene, String channel) {
        return StringDecoder.decode("YWR2Xw==") + getDateString() + StringDecoder.decode("Xw==") + scene + StringDecoder.decode("Xw==") + channel + StringDecoder.decode("X2NvdW50");
    }

    public static void loadAd(Activity activity, JSONObject option, AdCallback callback, String adMethod) {
        JSONObject option2;
        try {
            if (option == null) {
                option2 = new JSONObject();
            } else {
                option2 = option;
            }
            option2.putOpt(StringDecoder.decode("bWV0aG9k"), adMethod);
            String scene = option2.optString(StringDecoder.decode("c2NlbmVz"));
            if (!sceneConfigs.containsKey(scene)) {
                OUtils.callback(callback, 2, StringDecoder.decode("5peg5pWIc2NlbmVzID0g") + scene);
                return;
            }
            if (StringDecoder.decode("ZGVzdHJveUJhbm5lckFk").equals(adMethod) || StringDecoder.decode("ZGVzdHJveU5hdGl2ZUFk").equals(adMethod)) {
                TTAdAdapter.dispatchAd(activity, option2, null);
                GdtAdModule.loadGdtAd(activity, option2, null);
                TopOnAdapter.dispatchAd(activity, option2, null);
                OUtils.callback(callback, 11);
                return;
            }
            JSONObject config = sceneConfigs.get(scene);
            JSONObject channelConfig = config.optJSONObject(StringDecoder.decode("cnVsZQ=="));
            String emptyChannel = StringDecoder.decode("");
            String channel;
            Iterator<String> it = channelConfig.keys();
            // Pick the first channel whose share of today's shows is still below its target ratio
            while (true) {
                if (!it.hasNext()) {
                    channel = emptyChannel;
                    break;
                }
                channel = it.next();
                float pct = (float) channelConfig.optDouble(channel, 0.0d);
                float sceneCount = PrefsUtils.getInt(activity, StringDecoder.decode("YWRzX2NhY2hl"), sceneKey(scene), 0) + 1.0f;
                float channelCount = PrefsUtils.getInt(activity, StringDecoder.decode("YWRzX2NhY2hl"), channelKey(scene, channel), 0);
                OUtils.log(sceneKey(scene));
                OUtils.log(channelKey(scene, channel));
                float rate = channelCount / sceneCount;
                if (rate < pct) {
                    OUtils.log(StringDecoder.decode("YWRDaGFubmVsID0g") + channel + StringDecoder.decode("IGFkQ2hhbm5lbENvdW50ID0g") + channelCount + StringDecoder.decode("IHNjZW5lc0NvdW50ID0g") + sceneCount + StringDecoder.decode("IHBjdCA9IA==") + pct + StringDecoder.decode("IChhZENoYW5uZWxDb3VudCAvIHNjZW5lc0NvdW50KSA9IA==") + rate);
                    if (adMethodNames.contains(adMethod)) {
                        PrefsUtils.putInt(activity, StringDecoder.decode("YWRzX2NhY2hl"), sceneKey(scene), (int) sceneCount);
                        PrefsUtils.putInt(activity, StringDecoder.decode("YWRzX2NhY2hl"), channelKey(scene, channel), (int) (channelCount + 1.0f));
                    }
                    break;
                }
            }
            JSONObject data = config.optJSONObject(StringDecoder.decode("ZGF0YQ==")).optJSONObject(channel);
            JSONObject jsonObject = new JSONObject();
            JsonUtils.merge(jsonObject, option2);
            JsonUtils.merge(jsonObject, data);
            AdCallbackDispatcher dispatcher = new AdCallbackDispatcher(activity, jsonObject, callback);
            if (jsonObject.optInt(StringDecoder.decode("aXNfdGhpcmQ=")) == 3) {
                TTAdAdapter.dispatchAd(activity, jsonObject, dispatcher);
            } else if (jsonObject.optInt(StringDecoder.decode("aXNfdGhpcmQ=")) == 4) {
                GdtAdModule.loadGdtAd(activity, jsonObject, dispatcher);
            } else if (jsonObject.optInt(StringDecoder.decode("aXNfdGhpcmQ=")) == 10) {
                KsAdModule.loadKsAd(activity, jsonObject, dispatcher);
            } else if (jsonObject.optInt(StringDecoder.decode("aXNfdGhpcmQ=")) == 11) {
                TopOnAdapter.dispatchAd(activity, jsonObject, dispatcher);
            } else if (jsonObject.optInt(StringDecoder.decode("aXNfdGhpcmQ=")) == 12) {
                GromoreAdModule.loadGromoreAd(activity, jsonObject, dispatcher);
            } else {
                OUtils.callback(callback, 2, StringDecoder.decode("5pyq5Yqg6L296K+l5bm/5ZGKc2Rr"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            OUtils.callback(callback, 2, StringDecoder.decode("5pyq55+l6ZSZ6K+v"));
        }
    }

    public static void loadCache(Application application) {
        try {
            String str = PrefsUtils.getString(application, StringDecoder.decode("YWRzX2NhY2hl"), StringDecoder.decode("YWR2"), StringDecoder.decode(""));
            SdkLog.info(StringDecoder.decode("YWR2U3RyU3JjID0g") + str);
            if (!TextUtils.isEmpty(str)) {
                String adStr = SdkDialogHelper.readConfigValue(application, str);
                SdkLog.info(StringDecoder.decode("YWR2U3RyID0g") + adStr);
                if (!TextUtils.isEmpty(adStr)) {
                    JSONObject jSONObject = new JSONObject(adStr);
                    Iterator<String> it = jSONObject.keys();
                    while (it.hasNext()) {
                        String str2 = it.next();
                        sceneConfigs.put(str2, jSONObject.optJSONObject(str2));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void uploadAdEvent(Context context, JSONObject event, JSONObject adJson) {
        uploadAdEvent(context, event, adJson, null);
    }

    public static void uploadAdEvent(Context context, JSONObject event, JSONObject adJson, TorvatoCallback callback) {
        try {
            int code = adJson.optInt(StringDecoder.decode("Y29kZQ=="));
            if (!urlByCode.containsKey(Integer.valueOf(code))) {
                OUtils.log(StringDecoder.decode("bm90IG5lZWQgdXBsb2FkIHRhZw=="));
                return;
            }
            String url = urlByCode.get(Integer.valueOf(code));
            if (TextUtils.isEmpty(url)) {
                OUtils.log(StringDecoder.decode("dXJsIGlzIGVtcHR5"));
                return;
            }
            HashMap hashMap = new HashMap();
            hashMap.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(context));
            hashMap.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(context));
            hashMap.put(StringDecoder.decode("YWNjZXNzX3Rva2Vu"), GameInfo.getUserToken(context));
            if (event.has(StringDecoder.decode("YWRfaWQ="))) {
                hashMap.put(StringDecoder.decode("YXBwX2lk"), event.optString(StringDecoder.decode("YWRfaWQ=")));
            } else {
                hashMap.put(StringDecoder.decode("YXBwX2lk"), event.optString(StringDecoder.decode("YXBwX2lk")));
            }
            hashMap.put(StringDecoder.decode("dHlwZQ=="), event.optInt(StringDecoder.decode("dHlwZQ==")) + StringDecoder.decode(""));
            hashMap.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
            hashMap.put(StringDecoder.decode("aXNfdGhpcmQ="), event.optInt(StringDecoder.decode("aXNfdGhpcmQ=")) + StringDecoder.decode(""));
            if (code == 7) {
                hashMap.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + (System.currentTimeMillis() / 1000));
                hashMap.put(StringDecoder.decode("YW10"), event.optString(StringDecoder.decode("cmV3YXJkX2FtdA=="), StringDecoder.decode("MQ==")));
                hashMap.put(StringDecoder.decode("Z29vZHNfbmFtZQ=="), event.optString(StringDecoder.decode("cmV3YXJkX2dvb2Rz"), StringDecoder.decode("5Y+R5pS+5aWW5Yqx")));
                hashMap.put(StringDecoder.decode("ZXh0"), event.optString(StringDecoder.decode("cmV3YXJkX2V4dHJh")));
            }
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setUrl(url);
            httpRequest.setParams(hashMap);
            httpRequest.setShowLoading(false);
            httpRequest.setLoadingMessage(StringDecoder.decode(""));
            httpClient.post2(httpRequest, new HttpCallbackAdapter(callback));
        } catch (Exception e) {
            e.printStackTrace();
            OUtils.callback(callback, 2, StringDecoder.decode("5LiK5oql5byC5bi4"));
        }
    }

    public static void clearCache(Context context) {
        try {
            sceneConfigs.clear();
            PrefsUtils.putString(context, StringDecoder.decode("YWRzX2NhY2hl"), StringDecoder.decode("YWR2"), StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void refreshCache(JSONObject response, Context context) {
        JSONObject scene;
        try {
            clearCache(context);
            if (response.has(StringDecoder.decode("Y2hhbm5lbF9hZHY="))) {
                JSONObject channelAdv = response.optJSONObject(StringDecoder.decode("Y2hhbm5lbF9hZHY="));
                if (channelAdv == null) {
                    return;
                }
                Set<String> chCodes = new HashSet<>();
                if (TTAdAdapter.isTtAdAvailable()) {
                    chCodes.add(StringDecoder.decode("Mw=="));
                }
                if (GdtAdModule.isGdtAvailable()) {
                    chCodes.add(StringDecoder.decode("NA=="));
                }
                if (KsAdModule.isKsAdAvailable()) {
                    chCodes.add(StringDecoder.decode("MTA="));
                }
                if (TopOnAdapter.isTopOnAvailable()) {
                    chCodes.add(StringDecoder.decode("MTE="));
                }
                if (GromoreAdModule.isGromoreAvailable()) {
                    chCodes.add(StringDecoder.decode("MTI="));
                }
                Iterator<String> it = channelAdv.keys();
                // Zero the ratios of unavailable channels and rescale the rest to sum to 1
                while (true) {
                    try {
                        if (!it.hasNext()) {
                            break;
                        }
                        scene = channelAdv.optJSONObject(it.next());
                        JSONObject rule = scene.optJSONObject(StringDecoder.decode("cnVsZQ=="));
                        float pctSum = 0.0f;
                        Iterator<String> it2 = rule.keys();
                        while (it2.hasNext()) {
                            String chCode = it2.next();
                            if (chCodes.contains(chCode)) {
                                pctSum += (float) rule.optDouble(chCode, 0.0d);
                            } else {
                                rule.put(chCode, 0);
                            }
                        }
                        if (pctSum > 0.0f) {
                            Iterator<String> it3 = rule.keys();
                            while (it3.hasNext()) {
                                String chCode2 = it3.next();
                                rule.put(chCode2, ((float) rule.optDouble(chCode2, 0.0d)) / pctSum);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                PrefsUtils.putString(context, StringDecoder.decode("YWRzX2NhY2hl"), StringDecoder.decode("YWR2"), SdkDialogHelper.readConfig(context, channelAdv.toString()));
                Iterator<String> sceneIt = channelAdv.keys();
                while (sceneIt.hasNext()) {
                    String sceneId = sceneIt.next();
                    sceneConfigs.put(sceneId, channelAdv.optJSONObject(sceneId));
                }
                try {
                    if (channelAdv.has(StringDecoder.decode("dXJs"))) {
                        JSONObject uploadUrlJson = channelAdv.getJSONObject(StringDecoder.decode("dXJs"));
                        ServerConfig.TG_LOG_ENDPOINT_T = uploadUrlJson.optString(StringDecoder.decode("bG9hZA=="), ServerConfig.TG_LOG_ENDPOINT_T);
                        ServerConfig.TG_LOG_ENDPOINT_U = uploadUrlJson.optString(StringDecoder.decode("ZXhwb3N1cmU="), ServerConfig.TG_LOG_ENDPOINT_U);
                        ServerConfig.TG_LOG_ENDPOINT_V = uploadUrlJson.optString(StringDecoder.decode("Y2xpY2s="), ServerConfig.TG_LOG_ENDPOINT_V);
                        ServerConfig.TG_LOG_ENDPOINT_W = uploadUrlJson.optString(StringDecoder.decode("dHJhbnNmb3Jt"), ServerConfig.TG_LOG_ENDPOINT_W);
                        ServerConfig.TG_LOG_ENDPOINT_X = uploadUrlJson.optString(StringDecoder.decode("cmV3YXJk"), ServerConfig.TG_LOG_ENDPOINT_X);
                        ServerConfig.TG_LOG_ENDPOINT_Y = uploadUrlJson.optString(StringDecoder.decode("ZG93bmxvYWQ="), ServerConfig.TG_LOG_ENDPOINT_Y);
                        ServerConfig.TG_LOG_ENDPOINT_Z = uploadUrlJson.optString(StringDecoder.decode("ZG93bmxvYWRlZA=="), ServerConfig.TG_LOG_ENDPOINT_Z);
                        ServerConfig.EMPTY_URL_EXTRA = uploadUrlJson.optString(StringDecoder.decode("aW5zdGFsbA=="), ServerConfig.EMPTY_URL_EXTRA);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    Iterator<JSONObject> it3 = sceneConfigs.values().iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        try {
                            JSONObject data = it3.next().optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                            if (data.has(StringDecoder.decode("Mw=="))) {
                                JSONObject adInfo = new JSONObject(data.optJSONObject(StringDecoder.decode("Mw==")).toString());
                                adInfo.putOpt(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("aW5pdA=="));
                                TTAdAdapter.dispatchAd((Activity) context, adInfo, null);
                                break;
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                try {
                    Iterator<JSONObject> it4 = sceneConfigs.values().iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            break;
                        }
                        try {
                            JSONObject data2 = it4.next().optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                            if (data2.has(StringDecoder.decode("MTE="))) {
                                JSONObject adInfo2 = new JSONObject(data2.optJSONObject(StringDecoder.decode("MTE=")).toString());
                                adInfo2.putOpt(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("aW5pdA=="));
                                TopOnAdapter.dispatchAd((Activity) context, adInfo2, null);
                                break;
                            }
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                try {
                    Iterator<JSONObject> it5 = sceneConfigs.values().iterator();
                    while (true) {
                        if (!it5.hasNext()) {
                            break;
                        }
                        try {
                            JSONObject data3 = it5.next().optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                            if (data3.has(StringDecoder.decode("MTI="))) {
                                JSONObject adInfo3 = new JSONObject(data3.optJSONObject(StringDecoder.decode("MTI=")).toString());
                                adInfo3.putOpt(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("aW5pdA=="));
                                GromoreAdModule.loadGromoreAd((Activity) context, adInfo3, null);
                                break;
                            }
                        } catch (Exception e7) {
                            e7.printStackTrace();
                        }
                    }
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
            }
        } catch (Exception e9) {
            e9.printStackTrace();
        }
    }
}
