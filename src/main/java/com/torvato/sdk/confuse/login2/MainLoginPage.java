package com.torvato.sdk.confuse.login2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.login.LoginDialog;
import com.torvato.sdk.confuse.login.LoginHelper;
import com.torvato.sdk.confuse.prefs.UserPrefs;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.m.utils.GlobalState;

public class MainLoginPage extends BaseLoginPage implements View.OnClickListener {
   private View phoneLayout;
   private EditText phoneInput;
   private ImageView clearIcon;
   private ImageView moreIcon;
   private Button nextButton;
   private View startLayout;
   private View fastLoginButton;
   private View accountLayout;
   private View accountLoginButton;
   private View wechatLayout;
   private View wechatLoginButton;
   private View visitorLayout;
   private View visitorLoginButton;
   private View moreLayout;
   private View moreLoginButton;
   private View endLayout;
   private View agreementLayout;
   private ImageView agreementIcon;
   private TextView agreementText;
   private PopupWindow popup;

   public MainLoginPage(Activity activity, LoginDialog loginHost, ViewGroup container, SdkResultCallback callback) {
      super(activity, loginHost, container, callback);
   }

   private boolean showExtraOptions(int optionCount) {
      if (optionCount >= 3) {
         this.moreLoginButton.setVisibility(0);
         this.moreLayout.setVisibility(0);
         return true;
      } else {
         return false;
      }
   }

   @Override
   protected String getLayoutName() {
      return StringDecoder.decode("aWNlZm94X2xvZ2luMl9tYWlu");
   }

   @Override
   public void initViews() {
      this.phoneLayout = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxQaG9uZQ=="), StringDecoder.decode("aWQ="), this.activity));
      this.phoneInput = (EditText)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("ZWRQaG9uZQ=="), StringDecoder.decode("aWQ="), this.activity));
      this.clearIcon = (ImageView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZDbGVhcg=="), StringDecoder.decode("aWQ="), this.activity));
      this.moreIcon = (ImageView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZNb3Jl"), StringDecoder.decode("aWQ="), this.activity));
      this.nextButton = (Button)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("YnRuTmV4dA=="), StringDecoder.decode("aWQ="), this.activity));
      this.startLayout = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dmlld0dhcFN0YXJ0"), StringDecoder.decode("aWQ="), this.activity));
      this.fastLoginButton = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxMb2dpbkZhc3Q="), StringDecoder.decode("aWQ="), this.activity));
      this.accountLayout = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dmlld0dhcEFjY291bnQ="), StringDecoder.decode("aWQ="), this.activity));
      this.accountLoginButton = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxMb2dpbkFjY291bnQ="), StringDecoder.decode("aWQ="), this.activity));
      this.wechatLayout = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dmlld0dhcFd4"), StringDecoder.decode("aWQ="), this.activity));
      this.wechatLoginButton = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxMb2dpbld4"), StringDecoder.decode("aWQ="), this.activity));
      this.visitorLayout = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dmlld0dhcFZpc2l0b3I="), StringDecoder.decode("aWQ="), this.activity));
      this.visitorLoginButton = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxMb2dpblZpc2l0b3I="), StringDecoder.decode("aWQ="), this.activity));
      this.moreLayout = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dmlld0dhcE1vcmU="), StringDecoder.decode("aWQ="), this.activity));
      this.moreLoginButton = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("YnRuTW9yZQ=="), StringDecoder.decode("aWQ="), this.activity));
      this.endLayout = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dmlld0dhcEVuZA=="), StringDecoder.decode("aWQ="), this.activity));
      this.agreementLayout = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxBZ3JlZW1lbnQ="), StringDecoder.decode("aWQ="), this.activity));
      this.agreementIcon = (ImageView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZBZ3JlZW1lbnQ="), StringDecoder.decode("aWQ="), this.activity));
      this.agreementText = (TextView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dHZBZ3JlZW1lbnQ="), StringDecoder.decode("aWQ="), this.activity));
      this.clearIcon.setOnClickListener(this);
      this.moreIcon.setOnClickListener(this);
      this.nextButton.setOnClickListener(this);
      this.fastLoginButton.setOnClickListener(this);
      this.accountLoginButton.setOnClickListener(this);
      this.wechatLoginButton.setOnClickListener(this);
      this.visitorLoginButton.setOnClickListener(this);
      this.moreLoginButton.setOnClickListener(this);
      this.clearIcon.setVisibility(8);

      try {
         if (UserPrefs.isLoginPhoneQuick(this.activity)) {
            LoginHelper.bindClearableInput(this.activity, this.agreementIcon, this.phoneInput, GameInfo.getPhoneNumber(this.activity));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      LoginHelper.setupAgreementText(this.activity, this.agreementLayout, this.agreementIcon, this.agreementText);
      // Counts the login options shown; from the third on, the more button is shown instead
      int optionCount;
      if ((GlobalState.initialValue & 2) == 2) {
         if (this.showExtraOptions(2)) {
            return;
         }

         this.wechatLoginButton.setVisibility(0);
         this.wechatLayout.setVisibility(0);
         optionCount = 3;
      } else {
         this.wechatLoginButton.setVisibility(8);
         this.wechatLayout.setVisibility(8);
         optionCount = 2;
      }

      if (GlobalState.VisitorConfig.loginCount == 1) {
         if (this.showExtraOptions(optionCount)) {
            return;
         }

         this.visitorLoginButton.setVisibility(0);
         this.visitorLayout.setVisibility(0);
         optionCount++;
      } else {
         this.visitorLoginButton.setVisibility(8);
         this.visitorLayout.setVisibility(8);
      }

      if (optionCount <= 2) {
         this.startLayout.setVisibility(0);
         this.endLayout.setVisibility(0);
      }

      LoginHelper.setupAgreementText(this.activity, this.agreementLayout, this.agreementIcon, this.agreementText);
   }

   @Override
   public void onClick(View view) {
      if (view == this.clearIcon) {
         this.phoneInput.setText(StringDecoder.decode(""));
      } else if (view == this.moreIcon) {
         this.popup = LoginHelper.toggleEmptyAccountPopup(this.activity, this.popup, this.phoneLayout, this.phoneInput);
      } else if (view == this.nextButton) {
         String phoneNumber = this.phoneInput.getText().toString().trim();
         if (TextUtils.isEmpty(phoneNumber)) {
            this.showToast(StringDecoder.decode("6K+36L6T5YWl5oKo55qE5omL5py65Y+356CB"));
            return;
         }

         if (!this.agreementIcon.isSelected()) {
            this.showToast(StringDecoder.decode("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
            this.agreementIcon.setImageResource(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xvZ2luMl9hZ3JlZW1lbnRfd2Fybg=="), StringDecoder.decode("ZHJhd2FibGU="), this.activity));
            return;
         }

         this.loginHost.showAccountPage(phoneNumber);
      } else if (view == this.fastLoginButton) {
         this.loginHost.showPhoneLogin();
      } else if (view == this.accountLoginButton) {
         this.loginHost.showSavedAccount();
      } else if (view == this.wechatLoginButton) {
         if (!this.agreementIcon.isSelected()) {
            this.showToast(StringDecoder.decode("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
            this.agreementIcon.setImageResource(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xvZ2luMl9hZ3JlZW1lbnRfd2Fybg=="), StringDecoder.decode("ZHJhd2FibGU="), this.activity));
            return;
         }

         LoginHelper.requestLogin(this.activity, this.loginHost);
      } else if (view == this.visitorLoginButton) {
         if (!this.agreementIcon.isSelected()) {
            this.showToast(StringDecoder.decode("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
            this.agreementIcon.setImageResource(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xvZ2luMl9hZ3JlZW1lbnRfd2Fybg=="), StringDecoder.decode("ZHJhd2FibGU="), this.activity));
            return;
         }

         LoginHelper.showConfirmDialog(this.activity, this.loginHost);
      } else if (view == this.moreLoginButton) {
         this.loginHost.showVerifyPage();
      }

   }

   @Override
   public void release() {
   }
}
