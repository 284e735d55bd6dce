package com.torvato.sdk.confuse.bridge;

import android.app.Activity;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.PrefsUtils;
import com.torvato.sdk.msdk.controller.UpdateUtils;

import java.io.File;

import org.json.JSONObject;

final class DownloadCallback implements TorvatoCallback {
    final Activity activity;
    final JSONObject adJson;

    DownloadCallback(Activity activity, JSONObject adJson) {
        this.activity = activity;
        this.adJson = adJson;
    }

    @Override // com.torvato.open.interfaces.TorvatoCallback
    public void callback(JSONObject response) {
        try {
            PrefsUtils.putString(this.activity, StringDecoder.decode("aWNlZm94X2Rvd25sb2Fk"), StringDecoder.decode("ZG93bmxvYWRfYWQ="), StringDecoder.decode(""));
            this.adJson.put(StringDecoder.decode("Y29kZQ=="), 9);
            AdCache.uploadAdEvent(this.activity, this.adJson, this.adJson);
            AdConfig.pendingLaunch = this.adJson;
            AdConfig.launchTime = System.currentTimeMillis();
            if (response.optInt(StringDecoder.decode("Y29kZQ==")) != 9) {
                return;
            }
            String filePath = response.optString(StringDecoder.decode("ZmlsZVBhdGg="));
            UpdateUtils.installApk(this.activity, new File(filePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
