// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here AppConfig reads the channel config from the app's assets file quicksdk.ini
// (properties: quicksdk_channel_name, cp_game_id, channel_type, product_code).
package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class AppConfig {
    private static final String TAG = "QuickSDK";
    private static final String CONFIG_FILE = "quicksdk.ini";
    private static final AppConfig INSTANCE = new AppConfig();

    private final Properties config = new Properties();
    private boolean loaded = false;
    private String productCode;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Loads the assets config once; any Context of the app will do. */
    public synchronized void init(Context context) {
        if (loaded || context == null) {
            return;
        }
        try (InputStream in = context.getApplicationContext().getAssets().open(CONFIG_FILE)) {
            config.load(new InputStreamReader(in, "UTF-8"));
            loaded = true;
        } catch (Exception e) {
            Log.e(TAG, "cannot read assets/" + CONFIG_FILE, e);
        }
    }

    /** The product code the game passed to Sdk.init. */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getConfigValue(String key) {
        return config.getProperty(key);
    }

    public int getChannelType() {
        try {
            return Integer.parseInt(config.getProperty("channel_type", "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getProductCode() {
        if (productCode != null && productCode.length() > 0) {
            return productCode;
        }
        return config.getProperty("product_code");
    }
}
