package com.pelmetia.sdk.core;

import android.content.Context;

import com.pelmetia.sdk.core.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 读取 assets/sy_config.ini（channel_param、cp_game_id、cp_game_key、sy_base_url）
 */
public class ConfigInfo {
    private static final String TAG = "ConfigInfo";
    private static final String CONFIG_FILE = "sy_config.ini";
    private static final ConfigInfo instance = new ConfigInfo();
    private final Map<String, Object> configInfo = new HashMap<>();

    private ConfigInfo() {
    }

    public static ConfigInfo getInstance() {
        return instance;
    }

    public void init(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String key : properties.stringPropertyNames()) {
                configInfo.put(key, properties.getProperty(key).trim());
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "读取配置失败：" + CONFIG_FILE, e);
        }
    }

    public Map<String, Object> getConfigInfo() {
        return configInfo;
    }
}
