package com.torvato.sdk.confuse.device;

import android.content.Context;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.StringDecoder;

import org.json.JSONObject;

/**
 * 设备ID查询回调
 */
final class DeviceIdCallback implements TorvatoCallback {
    final Context context;

    DeviceIdCallback(Context context) {
        this.context = context;
    }

    @Override
    public void callback(JSONObject data) {
        if (data.optInt(StringDecoder.decode("Y29kZQ==")) == 1) {
            String did = data.optString(StringDecoder.decode("ZGV2aWNlSWQ="));
            DeviceRegistrar.reportDeviceId(context, did);
        }

    }
}
