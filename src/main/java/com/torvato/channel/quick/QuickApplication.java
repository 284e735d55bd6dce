/*
 * Application subclass that runs the Quick SDK's own startup first, then initialises the Torvato
 * SDK with itself.
 */
package com.torvato.channel.quick;

import com.torvato.sdk.TorvatoApplication;
import com.quicksdk.QuickSdkApplication;

public class QuickApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化Icefox Application
        TorvatoApplication.initApplication(this);
    }

}
