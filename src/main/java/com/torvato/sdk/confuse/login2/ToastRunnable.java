package com.torvato.sdk.confuse.login2;

import android.widget.Toast;

class ToastRunnable implements Runnable {
   final String message;
   final BaseLoginPage page;

   ToastRunnable(BaseLoginPage page, String message) {
      this.page = page;
      this.message = message;
   }

   @Override
   public void run() {
      Toast.makeText(this.page.activity, this.message, 0).show();
   }
}
