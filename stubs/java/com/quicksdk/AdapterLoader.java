// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here it finds the channel adapter: it loads the config with the app Context, then
// com.quicksdk.apiadapter.<quicksdk_channel_name>.AdapterFactory by reflection, once,
// and hands each Application to the adapter (onApplicationInit) once.
package com.quicksdk;

import android.content.Context;
import android.util.Log;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.utility.AppConfig;

final class AdapterLoader {
    private static final String TAG = "QuickSDK";
    private static IAdapterFactory factory;
    private static Context initedApp;

    private AdapterLoader() {
    }

    /** The channel's adapter factory; loads it on the first call that has a Context. */
    static synchronized IAdapterFactory factory(Context context) {
        if (factory == null && context != null) {
            Context app = context.getApplicationContext();
            AppConfig.getInstance().init(app);
            String channel = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
            try {
                factory = (IAdapterFactory) Class.forName("com.quicksdk.apiadapter." + channel + ".AdapterFactory")
                        .newInstance();
            } catch (Exception e) {
                Log.e(TAG, "no adapter for channel " + channel, e);
                return null;
            }
        }
        if (factory != null && context != null && initedApp != context.getApplicationContext()) {
            initedApp = context.getApplicationContext();
            factory.adtActivity().onApplicationInit(initedApp);
        }
        if (factory == null) {
            Log.e(TAG, "QuickSDK is not set up yet: no channel adapter");
        }
        return factory;
    }
}
