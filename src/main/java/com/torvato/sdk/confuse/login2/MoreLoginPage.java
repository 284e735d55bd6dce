package com.torvato.sdk.confuse.login2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.api.ApiClient;
import com.torvato.sdk.confuse.login.LoginDialog;
import com.torvato.sdk.confuse.login.LoginHelper;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.utils.CommonUtil;

public class MoreLoginPage extends BaseLoginPage implements View.OnClickListener {
   private ImageView backIcon;
   private View wechatLayout;
   private View agreementLayout;
   private ImageView agreementIcon;
   private TextView agreementText;
   private ApiClient loginManager;

   public MoreLoginPage(Activity activity, LoginDialog loginHost, ViewGroup container, SdkResultCallback callback) {
      super(activity, loginHost, container, callback);
      this.loginManager = new ApiClient(activity);
   }

   @Override
   protected String getLayoutName() {
      return StringDecoder.decode("aWNlZm94X2xvZ2luMl9tb3Jl");
   }

   @Override
   protected void initViews() {
      this.backIcon = (ImageView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZCYWNr"), StringDecoder.decode("aWQ="), this.activity));
      this.wechatLayout = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxMb2dpbld4"), StringDecoder.decode("aWQ="), this.activity));
      this.agreementLayout = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxBZ3JlZW1lbnQ="), StringDecoder.decode("aWQ="), this.activity));
      this.agreementIcon = (ImageView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZBZ3JlZW1lbnQ="), StringDecoder.decode("aWQ="), this.activity));
      this.agreementText = (TextView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dHZBZ3JlZW1lbnQ="), StringDecoder.decode("aWQ="), this.activity));
      this.backIcon.setOnClickListener(this);
      this.wechatLayout.setOnClickListener(this);
      this.backIcon.setVisibility(8);
      this.wechatLayout.setVisibility(0);
   }

   @Override
   public void release() {
      LoginHelper.setupAgreementText(this.activity, this.agreementLayout, this.agreementIcon, this.agreementText);
   }

   @Override
   public void onClick(View view) {
      if (view == this.backIcon) {
         this.loginHost.showLoginPage();
      } else if (view == this.wechatLayout) {
         if (!this.agreementIcon.isSelected()) {
            this.showToast(StringDecoder.decode("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
            this.agreementIcon.setImageResource(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xvZ2luMl9hZ3JlZW1lbnRfd2Fybg=="), StringDecoder.decode("ZHJhd2FibGU="), this.activity));
            return;
         }

         LoginHelper.requestLogin(this.activity, this.loginHost);
      }

   }
}
