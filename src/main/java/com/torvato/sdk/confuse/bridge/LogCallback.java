package com.torvato.sdk.confuse.bridge;

import static com.torvato.open.utils.StringDecoder.ee;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.sdk.m.utils.SdkLogger;

import org.json.JSONObject;

final class LogCallback implements TorvatoCallback {

    @Override
    public void callback(JSONObject result) {
        try {
            SdkLogger.logWarn(ee("QmhHYW1lVjJNb2R1bGUuY2FsbGJhY2sucmVzdWx0ID0g") + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
