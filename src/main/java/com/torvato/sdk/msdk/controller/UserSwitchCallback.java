package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;

class UserSwitchCallback implements SdkResultCallback {
   final PlatformManager manager;

   UserSwitchCallback(PlatformManager manager) {
      this.manager = manager;
   }

   @Override
   public void onSuccess(Bundle bundle) {
      this.manager.handleLoginBundle(bundle, new SwitchCallbackAdapter(this));
   }

   @Override
   public void onCancel(String message) {
      this.manager.foxCallback.onUserSwitchFail(StringDecoder.ee("c3dpdGNoX2NhbmNlbA=="));
   }

   @Override
   public void onFail(String message) {
      this.manager.foxCallback.onUserSwitchFail(message);
   }
}
