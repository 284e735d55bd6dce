package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.sdk.framework.interfaces.SdkResultCallback;

class ExitResultCallback2 implements SdkResultCallback {
   final PlatformManager manager;

   ExitResultCallback2(PlatformManager manager) {
      this.manager = manager;
   }

   @Override
   public void onSuccess(Bundle bundle) {
      this.manager.foxCallback.onExitGameSuccess();
   }

   @Override
   public void onCancel(String message) {
      this.manager.foxCallback.onExitGameFail();
   }

   @Override
   public void onFail(String message) {
      this.manager.foxCallback.onExitGameFail();
   }
}
