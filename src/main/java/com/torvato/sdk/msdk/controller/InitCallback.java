package com.torvato.sdk.msdk.controller;

import android.content.Context;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.sdk.confuse.bridge.UmengBridge;
import com.torvato.sdk.m.IFoxMsdk;
import com.torvato.sdk.m.IFoxMsdkCallback;
import com.torvato.sdk.msdk.http.GameApiClient;
import com.torvato.sdk.msdk.http.ResponseHandler;

import org.json.JSONObject;

/**
 * Sets up the controller's helpers once the base SDK has been initialised.
 */
class InitCallback implements TorvatoCallback {
    final SdkController controller;
    final Context context;
    final String appId;
    final IFoxMsdkCallback callback;

    InitCallback(SdkController controller, Context context, String appId,
                 IFoxMsdkCallback callback) {
        this.controller = controller;
        this.context = context;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public void callback(JSONObject jsonObject) {
        controller.initSdk(context, appId);
        controller.httpManager = new GameApiClient(controller.context);
        controller.httpHelper = new ResponseHandler(controller.context);
        controller.logCore = new PlatformLogCore(controller.context);
        controller.wrapCallback(callback);
        UmengBridge.onActivityCreate(context);
        try {
            IFoxMsdk.getPlatform().prePermission(controller.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        controller.checkPermissionAndInit();
    }
}
