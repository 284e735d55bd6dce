// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here Extend answers the channel type from the assets config; QuickSDK plugins are
// not part of this build, so callPlugin finds none and only logs the call.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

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

    public void callPlugin(Activity activity, int pluginId, Object... params) {
        Log.d(TAG, "callPlugin " + pluginId + ": no plugin installed");
    }
}
