// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here Sdk hands the game's lifecycle calls, init and exit to the channel adapter
// (com.quicksdk.apiadapter.<channel>.AdapterFactory); results come back through the notifiers.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.utility.AppConfig;

public class Sdk {
    private static final String TAG = "QuickSDK";
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d(TAG, "init productCode=" + productCode);
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory == null) {
            if (QuickSDK.getInstance().getInitNotifier() != null) {
                QuickSDK.getInstance().getInitNotifier().onFailed("no channel adapter", "");
            }
            return;
        }
        AppConfig.getInstance().setProductCode(productCode);
        factory.adtSdk().init(activity);
    }

    public void exit(Activity activity) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtSdk().exit(activity);
        }
    }

    public void onCreate(Activity activity) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtActivity().onCreate(activity);
        }
    }

    public void onStart(Activity activity) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtActivity().onStart(activity);
        }
    }

    public void onRestart(Activity activity) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtActivity().onRestart(activity);
        }
    }

    public void onResume(Activity activity) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtActivity().onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtActivity().onPause(activity);
        }
    }

    public void onStop(Activity activity) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtActivity().onStop(activity);
        }
    }

    public void onDestroy(Activity activity) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtActivity().onDestroy(activity);
        }
    }

    public void onNewIntent(Intent intent) {
        IAdapterFactory factory = AdapterLoader.factory(null);
        if (factory != null) {
            factory.adtActivity().onNewIntent(intent);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtActivity().onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
