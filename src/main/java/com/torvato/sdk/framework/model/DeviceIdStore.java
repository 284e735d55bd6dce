package com.torvato.sdk.framework.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torvato.sdk.framework.utils.CommonUtil;

/**
 * 本地保存的设备标识（mac、imei、设备id 等）。
 */
public class DeviceIdStore {

    private static final String SP_NAME = "device_id_store";
    private static final String KEY_MAC = "mac";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_DEV_ID = "dev_id";

    private final SharedPreferences sp;

    public DeviceIdStore(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** 读取，不存在时返回 "" */
    public String read(String key) {
        return sp.getString(key, "");
    }

    public void save(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public String getMac() {
        return read(KEY_MAC);
    }

    public void saveMac(String mac) {
        save(KEY_MAC, mac);
    }

    public String getImei() {
        return read(KEY_IMEI);
    }

    public void saveImei(String imei) {
        save(KEY_IMEI, imei);
    }

    /** 设备id，没有时生成并保存，不会为空 */
    public String getDevId() {
        String devId = read(KEY_DEV_ID);
        if (TextUtils.isEmpty(devId)) {
            devId = CommonUtil.getUniqueID();
            save(KEY_DEV_ID, devId);
        }
        return devId;
    }
}
