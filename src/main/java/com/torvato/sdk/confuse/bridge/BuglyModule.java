package com.torvato.sdk.confuse.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.Constants;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.m.utils.GlobalState;
import com.torvato.sdk.m.utils.SdkDialogHelper;
import com.torvato.sdk.m.utils.SdkInitializer;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class BuglyModule {

    public static final String MODULE_NAME = StringDecoder.decode("QnVnbHlNb2R1bGUt");

    public static boolean isBuglyAvailable() {
        try {
            Class.forName(StringDecoder.decode("Y29tLmljZWZveC5zZGsuYnVnbHkuQnVnbHlVdGlscw=="));
            return true;
        } catch (Exception ex) {
            return false;
        }
    }


    public static void initBugly(Context context) {
        try {

            String appId = SdkInitializer.sdkProperties.getProperty(StringDecoder.decode("YnVnbHlBcHBJZA=="));

            if (!TextUtils.isEmpty(appId)) {
                appId = SdkDialogHelper.readConfigPair(appId, StringDecoder.decode("aWNlZm94LmNvbQ=="));
            }

            boolean isDebug = StringDecoder.decode("MQ==").equals(SdkInitializer.sdkProperties.getProperty(StringDecoder.decode("YnVnbHlEZWJ1Zw=="), StringDecoder.decode("MA==")));

            JSONObject config = new JSONObject();
            config.put(StringDecoder.decode("YnVnbHlBcHBJZA=="), appId);
            config.put(StringDecoder.decode("YnVnbHlEZWJ1Zw=="), isDebug);
            config.put(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("aW5pdA=="));

            try {
                JSONObject userData = new JSONObject();
                userData.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(context));
                userData.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(context));
                userData.put(StringDecoder.decode("cF9taWQ="), GameInfo.getGamePMid(context));
                userData.put(StringDecoder.decode("bWlk"), GameInfo.getGameMid(context));
                userData.put(StringDecoder.decode("c2RrX2Jhc2VfdmVy"), GameInfo.getBaseSdkVersion(context));
                userData.put(StringDecoder.decode("c2RrX3Zlcg=="), GameInfo.getSdkVersion(context));
                userData.put(StringDecoder.decode("cnVuSWQ="), GlobalState.sessionId);

                if (!TextUtils.isEmpty(GameInfo.getUserName(context))) {
                    userData.put(StringDecoder.decode("dW5hbWU="), GameInfo.getUserName(context));
                }
                config.put(StringDecoder.decode("dXNlckRhdGE="), userData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            dispatch(context, config, null);
        } catch (Exception ex) {
            if (SdkLog.enabled) {
                ex.printStackTrace();
            }
        }
    }

    public static void setUserId(Context context) {
        try {
            JSONObject config = new JSONObject();
            config.put(StringDecoder.decode("dXNlcklk"), GameInfo.getUserName(context));
            config.put(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("c2V0VXNlcklk"));
            dispatch(context, config, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void dispatch(Context context, JSONObject config, TorvatoCallback callback) {
        try {
            OUtils.log(StringDecoder.decode("QnVnbHlNb2R1bGUtY29uZmlnID0g") + config);
            if (!isBuglyAvailable()) {
                OUtils.log(StringDecoder.decode("QnVnbHlNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
                OUtils.callback(callback, 2, StringDecoder.decode("QnVnbHlNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
                return;
            }

            Class<?> cls = Class.forName(StringDecoder.decode("Y29tLmljZWZveC5zZGsuYnVnbHkuQnVnbHlVdGlscw=="));

            // The config names the static method to call on the optional SDK class
            String method = config.optString(StringDecoder.decode("bWV0aG9k"));

            Method m = cls.getMethod(method, Context.class, JSONObject.class, TorvatoCallback.class);

            m.invoke(null, context, config, callback);

        } catch (Exception ex) {
            if (Constants.isDebug) {
                OUtils.log(StringDecoder.decode("QnVnbHlNb2R1bGUt6ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                ex.printStackTrace();
            }
            OUtils.callback(callback, 2, StringDecoder.decode("5Yqg6L296ZSZ6K+v"));
        }
    }
}
