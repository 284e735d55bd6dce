package com.torvato.sdk.msdk.controller;

import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.m.utils.SdkModuleLoader;

/**
 * Passes the received config on to the module loader.
 */
class SaveConfigCallback implements HttpCallBack {
    final SdkController controller;

    SaveConfigCallback(SdkController controller) {
        this.controller = controller;
    }

    @Override
    public void onFail(int code, String msg) {
        /* empty */
    }

    @Override
    public void onSuccess(String config) {
        SdkModuleLoader.loadModules(controller.context, config);
    }
}
