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
import com.torvato.sdk.confuse.api.ApiClient;
import com.torvato.sdk.confuse.login.LoginDialog;
import com.torvato.sdk.confuse.login.LoginHelper;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.view.common.CountDownButton;

public class PhoneLoginPage
extends BaseLoginPage implements View.OnClickListener {
    CountDownButton countdown;
    private ImageView backIcon;
    private View phoneLayout;
    private EditText phoneInput;
    private ImageView clearIcon;
    private ImageView moreIcon;
    private EditText codeInput;
    private TextView sendCodeText;
    private Button nextButton;
    private View agreementLayout;
    private ImageView agreementIcon;
    private TextView agreementText;
    private PopupWindow popup;
    private String phone = StringDecoder.decode("");
    private ApiClient loginManager;

    public PhoneLoginPage(Activity activity, LoginDialog loginHost, ViewGroup container, SdkResultCallback callback) {
        super(activity, loginHost, container, callback);
        this.loginManager = new ApiClient(activity);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        if (this.phoneInput != null) {
            this.phoneInput.setText(phone);
        }
    }

    @Override
    protected String getLayoutName() {
        return StringDecoder.decode("aWNlZm94X2xvZ2luMl9waG9uZQ==");
    }

    @Override
    protected void initViews() {
        this.backIcon = (ImageView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZCYWNr"), StringDecoder.decode("aWQ="), this.activity));
        this.phoneLayout = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxQaG9uZQ=="), StringDecoder.decode("aWQ="), this.activity));
        this.phoneInput = (EditText)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("ZWRQaG9uZQ=="), StringDecoder.decode("aWQ="), this.activity));
        this.clearIcon = (ImageView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZDbGVhcg=="), StringDecoder.decode("aWQ="), this.activity));
        this.moreIcon = (ImageView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZNb3Jl"), StringDecoder.decode("aWQ="), this.activity));
        this.codeInput = (EditText)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("ZWRDb2Rl"), StringDecoder.decode("aWQ="), this.activity));
        this.sendCodeText = (TextView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dHZDb2Rl"), StringDecoder.decode("aWQ="), this.activity));
        this.nextButton = (Button)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("YnRuTmV4dA=="), StringDecoder.decode("aWQ="), this.activity));
        this.agreementLayout = this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxBZ3JlZW1lbnQ="), StringDecoder.decode("aWQ="), this.activity));
        this.agreementIcon = (ImageView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZBZ3JlZW1lbnQ="), StringDecoder.decode("aWQ="), this.activity));
        this.agreementText = (TextView)this.rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dHZBZ3JlZW1lbnQ="), StringDecoder.decode("aWQ="), this.activity));
        this.backIcon.setOnClickListener(this);
        this.clearIcon.setOnClickListener(this);
        this.moreIcon.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.sendCodeText.setOnClickListener(this);
        this.clearIcon.setVisibility(8);
        LoginHelper.bindClearableInput(this.activity, this.agreementIcon, this.phoneInput, this.phone);
        this.countdown = new CountDownButton(this.sendCodeText, 60, this.activity);
        this.startQuickLogin(this.phoneInput, this.phone);
        LoginHelper.setupAgreementText(this.activity, this.agreementLayout, this.agreementIcon, this.agreementText);
    }

    @Override
    public void onClick(View view) {
        if (view == this.backIcon) {
            this.loginHost.showLoginPage();
        } else if (view == this.clearIcon) {
            this.setPhone(StringDecoder.decode(""));
        } else if (view == this.moreIcon) {
            this.popup = LoginHelper.toggleEmptyAccountPopup(this.activity, this.popup, this.phoneLayout, this.phoneInput);
            return;
        }
        if (view != this.nextButton) {
            if (view == this.sendCodeText) {
                String phoneNumber = this.phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    this.showToast(StringDecoder.decode("6K+36L6T5YWl5oKo55qE5omL5py65Y+356CB"));
                    return;
                }
                this.startQuickLogin(view, phoneNumber);
            }
            return;
        }
        String phoneNumber = this.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            this.showToast(CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X3RpcHNfbG9naW5fbm9fcGhvbmVfbnVtYmVy"), this.activity));
            return;
        }
        String code = this.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            this.showToast(CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X2NvbW1vbl90b2FzdF92Y29kZV9pc19udWxs"), this.activity));
            return;
        }
        if (!this.agreementIcon.isSelected()) {
            this.showToast(StringDecoder.decode("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
            ImageView imageView = this.agreementIcon;
            int resourcesID = CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xvZ2luMl9hZ3JlZW1lbnRfd2Fybg=="), StringDecoder.decode("ZHJhd2FibGU="), this.activity);
            imageView.setImageResource(resourcesID);
            return;
        }
        this.startLogin(phoneNumber, code);
    }

    private void startQuickLogin(View view, String phone) {
        CommonUtil.hideSystemKeyBoard(this.activity, view);
        this.countdown.start();
        CodeSendCallback callback = new CodeSendCallback(this);
        this.loginManager.thirdPartyLogin(phone, StringDecoder.decode("cXVpY2tfbG9naW4="), StringDecoder.decode(""), callback, true);
    }

    private void startLogin(String phone, String code) {
        String loadingText = CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X2xvZ2luX2luZw=="), this.activity);
        PhoneLoginCallback callback = new PhoneLoginCallback(this);
        this.loginManager.phoneLogin(phone, code, callback, false, loadingText);
    }

    @Override
    public void release() {
    }

}
