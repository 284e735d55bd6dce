// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here Extend answers the channel type from the assets config and hands the extend functions
// to the channel's extend adapter; QuickSDK plugins are not part of this build, so callPlugin
// finds none and only logs the call.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.utility.AppConfig;

public class Extend {
    private static final String TAG = "QuickSDK";
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return AppConfig.getInstance().getChannelType();
    }

    public boolean isFunctionSupported(int funcType) {
        IAdapterFactory factory = AdapterLoader.factory(null);
        return factory != null && factory.adtExtend().isFunctionSupported(funcType);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... params) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtExtend().callFunctionWithParamsCallBack(activity, funcType, callBack, params);
        }
    }

    public void callPlugin(Activity activity, int pluginId, Object... params) {
        Log.d(TAG, "callPlugin " + pluginId + ": no plugin installed");
    }
}
