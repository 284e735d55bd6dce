package com.torvato.sdk.msdk.controller;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.permission.PermissionCallback;
import com.torvato.sdk.framework.utils.CommonUtil;

import java.util.List;

class PermissionResultHandler implements PermissionCallback {

    final SdkController owner;

    PermissionResultHandler(SdkController owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(List<String> deniedPermissions) {
        owner.logInfoAndDebug(StringDecoder.decode("6I635Y+W5p2D6ZmQ44CQ5aSx6LSl44CR") + deniedPermissions.toString());
        if (deniedPermissions.contains(StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
            CommonUtil.fallbackEnabled = false;
        }
        owner.initRequest(owner.sdkBean.isShowSplash(), false);
    }

    @Override
    public void onSuccess(List<String> allPermissions) {
        owner.logInfoAndDebug(StringDecoder.decode("6I635Y+W5p2D6ZmQ44CQ5oiQ5Yqf44CR") + allPermissions.toString());
        if (allPermissions.contains(StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
            CommonUtil.fallbackEnabled = true;
        }
        owner.initRequest(owner.sdkBean.isShowSplash(), false);
    }
}
