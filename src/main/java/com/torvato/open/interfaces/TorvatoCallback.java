package com.torvato.open.interfaces;

import org.json.JSONObject;

/**
 * 通用结果回调，结果为 {"code":..,...}。
 */
public interface TorvatoCallback {
    void callback(JSONObject result);
}
