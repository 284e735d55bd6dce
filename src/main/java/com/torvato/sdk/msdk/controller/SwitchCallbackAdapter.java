package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MsdkCallback;

class SwitchCallbackAdapter implements MsdkCallback {
   final UserSwitchCallback owner;

   SwitchCallbackAdapter(UserSwitchCallback owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(Bundle bundle) {
      this.owner.manager.foxCallback.onUserSwitchSuccess(bundle);
   }

   @Override
   public void onFail(String message) {
      this.owner.manager.foxCallback.onUserSwitchFail(message);
   }
}
