package com.torvato.sdk.m.utils;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import com.torvato.open.utils.Constants;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.bridge.AdCache;
import com.torvato.sdk.confuse.bridge.AdConfig;
import com.torvato.sdk.confuse.bridge.BuglyModule;
import com.torvato.sdk.confuse.bridge.JPushModule;
import com.torvato.sdk.confuse.bridge.MsaModule;
import com.torvato.sdk.confuse.bridge.ShuzilmAdapter;
import com.torvato.sdk.confuse.bridge.UmengBridge;
import com.torvato.sdk.confuse.bridge.WxBridge;
import com.torvato.sdk.model.GameConfigLoader;
import com.torvato.sdk.confuse.crash.CrashReporter;
import com.torvato.sdk.confuse.report.HttpRequester;
import com.torvato.sdk.confuse.log.LogUtil2;
import com.torvato.sdk.confuse.log.Logger;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.framework.utils.CommonUtil;

import java.util.Properties;
import java.util.Random;

public class SdkInitializer {

    public static Properties sdkProperties = new Properties();
    private static boolean initialized = false;

    public static synchronized void init(Application application) {
        if (!initialized) {
            initialized = true;
            try {
                GlobalState.sessionId = System.currentTimeMillis() + StringDecoder.decode("") + (new Random().nextInt(90000) + 10000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                sdkProperties = CommonUtil.readPropertites(application.getApplicationContext(), GameConfigLoader.configFile);
                if (sdkProperties == null) sdkProperties = new Properties();
                Logger.application = application;

                LogUtil2.applyLogSwitches();

                boolean consoleLogEnabled = Logger.consoleLogEnabled;
                SdkLogger.setDebugEnabled(consoleLogEnabled || StringDecoder.decode("MQ==").equals(sdkProperties.getProperty(StringDecoder.decode("c2RrX2lk"), StringDecoder.decode("MA=="))));

                consoleLogEnabled = Logger.consoleLogEnabled;
                SdkLog.setEnabled(consoleLogEnabled || StringDecoder.decode("MQ==").equals(sdkProperties.getProperty(StringDecoder.decode("c2RrX2lk"), StringDecoder.decode("MA=="))));

                consoleLogEnabled = !Logger.consoleLogEnabled && !StringDecoder.decode("MQ==").equals(sdkProperties.getProperty(StringDecoder.decode("c2RrX2RlYnVn"), StringDecoder.decode("MA==")));
                Constants.isDebug = !consoleLogEnabled;
                SdkLogger.logWarn(StringDecoder.decode("bG9jYWxMb2cgPSA=") + Logger.consoleLogEnabled);

                GameConfigLoader.load(application);

                if (Build.VERSION.SDK_INT >= 19) {
                    WebView.setWebContentsDebuggingEnabled(Constants.isDebug);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                HttpRequester.getInstance().init(application);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BuglyModule.initBugly(application);

            if (StringDecoder.decode("MQ==").equals(sdkProperties.getProperty(StringDecoder.decode("cHJlUmVxSWQ="), StringDecoder.decode("MQ==")))) {
                MsaModule.initMsa(application.getApplicationContext());
                new Handler().postDelayed(new DelayedInitTask(application), 10L);
            }
            AdCache.loadCache(application);
            AdConfig.loadCache(application);
            WxBridge.loadAppId();
            ShuzilmAdapter.initSdk(application);
            UmengBridge.init(application);
            JPushModule.initJPush(application, null, null);

            CrashReporter.getInstance().init(application);
        }
    }
}
