package com.torvato.sdk.confuse.login2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.login.LoginDialog;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.utils.CommonUtil;

public abstract class BaseLoginPage {
   protected Activity activity;
   protected SdkResultCallback callback;
   protected ViewGroup container;
   protected LoginDialog loginHost;
   protected View rootView;

   public BaseLoginPage(Activity activity, LoginDialog loginHost, ViewGroup container, SdkResultCallback callback) {
      this.activity = activity;
      this.loginHost = loginHost;
      this.container = container;
      this.callback = callback;
   }

   public void showToast(String message) {
      if (this.activity != null) {
         this.activity.runOnUiThread(new ToastRunnable(this, message));
      }
   }

   protected Activity getActivity() {
      return this.activity;
   }

   protected abstract String getLayoutName();

   public synchronized View getRootView() {
      try {
         if (this.rootView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            int layoutId = CommonUtil.getResourcesID(this.getLayoutName(), StringDecoder.decode("bGF5b3V0"), this.activity);
            this.rootView = inflater.inflate(layoutId, this.container, false);
            this.initViews();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return this.rootView;
   }

   protected abstract void initViews();

   public abstract void release();
}
