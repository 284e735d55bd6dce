package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;

class PayResultCallback implements SdkResultCallback {
   final String orderId;
   final PlatformManager manager;

   PayResultCallback(PlatformManager manager, String orderId) {
      this.manager = manager;
      this.orderId = orderId;
   }

   @Override
   public void onSuccess(Bundle bundle) {
      bundle.putString(StringDecoder.ee("bW9pZA=="), this.orderId);
      this.manager.foxCallback.onPaySuccess(bundle);
   }

   @Override
   public void onCancel(String message) {
      this.manager.foxCallback.onPayFail(StringDecoder.ee("cGF5X2NhbmNlbA=="));
   }

   @Override
   public void onFail(String message) {
      this.manager.foxCallback.onPayFail(message);
   }
}
