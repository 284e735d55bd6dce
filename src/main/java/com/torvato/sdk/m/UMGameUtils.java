package com.torvato.sdk.m;

import android.app.Activity;
import android.content.Context;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.Constants;
import com.torvato.open.utils.StringDecoder;
import com.torvato.open.utils.OUtils;

import java.util.Map;

import org.json.JSONObject;

public class UMGameUtils {
    private static void sendEvent(Context context, String method, TorvatoCallback torvatoCallback, Object... params) {
        try {
            JSONObject jsonObject = new JSONObject();
            // params holds alternating key/value pairs
            if (params != null && params.length > 0) {
                for (int i = 0; i < params.length; i = i + 2) {
                    try {
                        jsonObject.put((String) params[i], params[i + 1]);
                    } catch (Exception tt) {
                        tt.printStackTrace();
                    }
                }
            }
            jsonObject.put(StringDecoder.decode("bWV0aG9k"), method);
            jsonObject.put(StringDecoder.decode("bW9kdWxl"), StringDecoder.decode("dW1lbmc="));
            IFoxMsdk.getInstance().handle((Activity) context, jsonObject, torvatoCallback);
        } catch (Exception e) {
            if (Constants.isDebug) {
                e.printStackTrace();
            }
            OUtils.callback(torvatoCallback, 2, StringDecoder.decode("5Yqg6L296ZSZ6K+v"));
        }
    }

    static public void bonus(double coinNum, int triggerType) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("Ym9udXM="), null, StringDecoder.decode("Y29pbg=="), coinNum, StringDecoder.decode("dHJpZ2dlcg=="), triggerType);
    }

    static public void buy(String stuff, int lev, double coinNum) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("YnV5"), null, StringDecoder.decode("aXRlbQ=="), stuff, StringDecoder.decode("bnVtYmVy"), lev, StringDecoder.decode("cHJpY2U="), coinNum);
    }

    static public void clearPreProperties(Context context) {
        UMGameUtils.sendEvent(context, StringDecoder.decode("dW5yZWdpc3RlclByZVByb3BlcnR5"), null);
    }

    static public void exchange(double currencyAmount, String currencyType, double virtualCurrencyAmount, int paymentType, String goods) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("ZXhjaGFuZ2U="), null, StringDecoder.decode("Y3VycmVuY3lBbW91bnQ="), currencyAmount, StringDecoder.decode("Y3VycmVuY3lUeXBl"), currencyType,
                StringDecoder.decode("dmlydHVhbEFtb3VudA=="), virtualCurrencyAmount, StringDecoder.decode("Y2hhbm5lbA=="), paymentType, StringDecoder.decode("c291cmNl"), goods);
    }

    static public void failLevel(String lev) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("ZmFpbExldmVs"), null, StringDecoder.decode("bGV2ZWw="), lev);
    }

    static public void finishLevel(String lev) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("ZmluaXNoTGV2ZWw="), null, StringDecoder.decode("bGV2ZWw="), lev);
    }

    public static void onEvent(Context context, String eventId) {
        UMGameUtils.sendEvent(context, StringDecoder.decode("b25FdmVudA=="), null, StringDecoder.decode("ZXZlbnRJRA=="), eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        UMGameUtils.sendEvent(context, StringDecoder.decode("b25FdmVudA=="), null, StringDecoder.decode("ZXZlbnRJRA=="), eventId, StringDecoder.decode("bGFiZWw="), label);
    }

    static public void onEvent(Context context, String eventId, Map<String, String> map) {
        UMGameUtils.sendEvent(context, StringDecoder.decode("b25FdmVudA=="), null, StringDecoder.decode("ZXZlbnRJRA=="), eventId, StringDecoder.decode("bWFw"), map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        UMGameUtils.sendEvent(context, StringDecoder.decode("b25FdmVudFZhbHVl"), null, StringDecoder.decode("ZXZlbnRJRA=="), eventId, StringDecoder.decode("bWFw"), map, StringDecoder.decode("ZHU="), value);
    }

    static public void pay(double cash, double virtualCoin, int paymentType) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("cGF5"), null, StringDecoder.decode("bW9uZXk="), cash, StringDecoder.decode("Y29pbg=="), virtualCoin, StringDecoder.decode("c291cmNl"), paymentType);
    }

    static public void pay(double cash, String stuff, int lev, double coinNum, int paymentType) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("cGF5"), null, StringDecoder.decode("bW9uZXk="), cash, StringDecoder.decode("aXRlbQ=="), stuff, StringDecoder.decode("bnVtYmVy"), lev, StringDecoder.decode("cHJpY2U="), coinNum, StringDecoder.decode("c291cmNl"), paymentType);
    }

    static public void registerPreProperties(Context context, JSONObject jsonObject) {
        UMGameUtils.sendEvent(context, StringDecoder.decode("cmVnaXN0ZXJQcmVQcm9wZXJ0aWVz"), null, StringDecoder.decode("cHJvcGVydGljcw=="), jsonObject);
    }

    static public void setCatchUncaughtExceptions(boolean isCrashEnable) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("c2V0Q2F0Y2hVbmNhdWdodEV4Y2VwdGlvbnM="), null, StringDecoder.decode("aXNFbmFibGU="), isCrashEnable);
    }

    static public void setLocation(double latitude, double longtitude) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("c2V0TG9jYXRpb24="), null, StringDecoder.decode("bGF0aXR1ZGU="), latitude, StringDecoder.decode("bG9uZ2l0dWRl"), longtitude);
    }

    static public void setSessionContinueMillis(Context context, long interval) {
        UMGameUtils.sendEvent(context, StringDecoder.decode("c2V0U2Vzc2lvbkNvbnRpbnVlTWlsbGlz"), null, StringDecoder.decode("aW50ZXJ2YWw="), interval);
    }

    static public void setTraceSleepTime(boolean isRecordSleepTime) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("c2V0VHJhY2VTbGVlcFRpbWU="), null, StringDecoder.decode("ZW5hYmxl"), isRecordSleepTime);
    }

    static public void startLevel(String lev) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("c3RhcnRMZXZlbA=="), null, StringDecoder.decode("bGV2ZWw="), lev);
    }
    static public void unregisterPreProperty(Context context, String propertyName) {
        UMGameUtils.sendEvent(context, StringDecoder.decode("dW5yZWdpc3RlclByZVByb3BlcnR5"), null, StringDecoder.decode("cHJvcGVydHk="), propertyName);
    }

    static public void use(String stuff, int lev, double coinNum) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("dXNl"), null, StringDecoder.decode("aXRlbQ=="), stuff, StringDecoder.decode("bnVtYmVy"), lev, StringDecoder.decode("cHJpY2U="), coinNum);
    }

    static public void bonus(String stuff, int lev, double coinNum, int triggerType) {
        UMGameUtils.sendEvent(null, StringDecoder.decode("Ym9udXM="), null, StringDecoder.decode("aXRlbQ=="), stuff, StringDecoder.decode("cHJpY2U="), coinNum, StringDecoder.decode("dHJpZ2dlcg=="), triggerType);
        
    }
}
