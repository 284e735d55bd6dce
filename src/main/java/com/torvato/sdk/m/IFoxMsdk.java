package com.torvato.sdk.m;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.Logger;
import com.torvato.sdk.msdk.controller.MsdkCore;
import com.torvato.sdk.msdk.controller.PlatformCore;
import com.torvato.sdk.m.platform.IFoxPlatform;
import com.torvato.sdk.m.utils.SdkInitializer;

import java.lang.reflect.Field;

public class IFoxMsdk extends MsdkCore  {

    private volatile static IFoxMsdk instance;
    protected final static byte[] instanceLock = new byte[0];

    @SuppressLint("StaticFieldLeak")
    private volatile static PlatformCore platform2;

    private static String platformClassName = StringDecoder.decode("");
    protected final static byte[] platformLock = new byte[0];

    private IFoxMsdk() {
    }

    public static IFoxMsdk getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new IFoxMsdk();
                }
            }
        }
        return instance;
    }

    public static PlatformCore getPlatform() {
        PlatformCore platform = platform2;
        if (platform == null) {
            synchronized (platformLock) {
                if (platform2 == null) {
                    // The platform class name is read from the channel configuration by reflection
                    try {
                        Class<?> channel = Class.forName(StringDecoder.decode("Y29tLmljZWZveC5jaGFubmVsLkNoYW5uZWxDb25maWc="));
                        Field declaredField = channel.getDeclaredField(StringDecoder.decode("cGxhdGZvcm1DbGFzcw=="));
                        declaredField.setAccessible(true);
                        platformClassName = (String) declaredField.get(null);
                        Logger.logDebug(StringDecoder.decode("Q2hhbm5lbENvbmZpZy5wbGF0Zm9ybUNsYXNzIA==") + platformClassName);
                    } catch (Exception e) {
                        Logger.logDebug(StringDecoder.decode("Q2hhbm5lbENvbmZpZy5wbGF0Zm9ybUNsYXNzIGluc3RhbmNlIGZhaWwgOiA=") + e.getMessage());
                        if (Logger.enabled) {
                            e.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(platformClassName)) {
                        try {
                            platform2 = (PlatformCore) Class.forName(platformClassName).newInstance();
                        } catch (Exception e) {
                            Logger.logDebug(StringDecoder.decode("cGxhdGZvcm0gaW5zdGFuY2UgZmFpbCA6IA==") + platformClassName);
                            if (Logger.enabled) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (platform2 == null) {
                        platform2 = new IFoxPlatform();
                    }
                }
            }
        }
        return platform2;
    }

    public static void initApplication(Application application) {
        SdkInitializer.init(application);
    }

    public static void setPlatformClass(String platformClass) {
        platformClassName = platformClass;
    }

}
