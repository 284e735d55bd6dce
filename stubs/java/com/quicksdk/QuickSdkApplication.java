// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here the Application loads the channel config and adapter and calls the adapter's
// onApplicationInit with the Application.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdapterLoader.factory(this);
    }
}
