package com.torvato.sdk.confuse.login2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.api.ApiClient;
import com.torvato.sdk.confuse.login.LoginDialog;
import com.torvato.sdk.confuse.login.LoginHelper;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.view.common.CountDownButton;

/**
 * 找回密码页：输入帐号获取绑定手机的验证码（SmsRequestCallback 取回手机号后进入重置步骤），
 * 再输入验证码和新密码提交（RegisterRequestCallback）。
 */
public class PhoneLoginView extends BaseLoginPage implements View.OnClickListener {
    /** 帐号输入框；取回手机号后显示打码的手机号 */
    EditText phoneInput;
    View clearButton;
    CountDownButton countdown;
    /** 找回密码的帐号 */
    String userId = "";
    /** 帐号绑定的手机号 */
    String token = "";
    private ImageView backButton;
    private TextView codeButton;
    private View resetLayout;
    private EditText codeInput;
    private EditText passwordInput;
    private ImageView eyeToggle;
    private Button submitButton;
    private final ApiClient requester;

    public PhoneLoginView(Activity activity, LoginDialog loginHost, ViewGroup container, SdkResultCallback callback) {
        super(activity, loginHost, container, callback);
        this.requester = new ApiClient(activity);
    }

    @Override
    protected String getLayoutName() {
        return StringDecoder.decode("");
    }

    private View findView(String id) {
        return this.rootView.findViewById(CommonUtil.getResourcesID(id, StringDecoder.decode("aWQ="), this.activity));
    }

    @Override
    protected void initViews() {
        this.backButton = (ImageView) findView(StringDecoder.decode("aXZCYWNr"));
        this.phoneInput = (EditText) findView(StringDecoder.decode("ZWRQaG9uZQ=="));
        this.clearButton = findView(StringDecoder.decode("aXZDbGVhcg=="));
        this.codeButton = (TextView) findView(StringDecoder.decode("dHZDb2Rl"));
        this.resetLayout = findView(StringDecoder.decode(""));
        this.codeInput = (EditText) findView(StringDecoder.decode("ZWRDb2Rl"));
        this.passwordInput = (EditText) findView(StringDecoder.decode("ZWRQYXNzd29yZA=="));
        this.eyeToggle = (ImageView) findView(StringDecoder.decode("aXZFeWU="));
        this.submitButton = (Button) findView(StringDecoder.decode("YnRuTmV4dA=="));
        this.backButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.codeButton.setOnClickListener(this);
        this.eyeToggle.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.resetLayout.setVisibility(View.GONE);
        LoginHelper.bindClearButton(this.phoneInput, this.clearButton);
        LoginHelper.togglePasswordVisibility(this.activity, false, this.eyeToggle, this.passwordInput);
        this.countdown = new CountDownButton(this.codeButton, 60, this.activity);
    }

    @Override
    public void onClick(View view) {
        if (view == this.backButton) {
            this.loginHost.showSavedAccount();
        } else if (view == this.clearButton) {
            this.phoneInput.setText(StringDecoder.decode(""));
        } else if (view == this.eyeToggle) {
            LoginHelper.togglePasswordVisibility(this.activity, !this.eyeToggle.isSelected(), this.eyeToggle, this.passwordInput);
        } else if (view == this.codeButton) {
            requestCode();
        } else if (view == this.submitButton) {
            if (TextUtils.isEmpty(this.token)) {
                requestCode();
            } else {
                submit();
            }
        }
    }

    /** 未取得绑定手机时按帐号发送验证码，否则向绑定手机重发 */
    private void requestCode() {
        if (TextUtils.isEmpty(this.token)) {
            String account = this.phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                showToast(StringDecoder.decode(""));
                return;
            }
            CommonUtil.hideSystemKeyBoard(this.activity, this.phoneInput);
            this.requester.sendFindPasswordCode(account, new SmsRequestCallback(this, account));
        } else {
            this.requester.thirdPartyLogin(this.token, StringDecoder.decode("ZmluZHB3ZA=="), StringDecoder.decode(""), new SendCodeRequestCallback(this), true);
        }
    }

    /** 已向绑定手机发送验证码：显示验证码和新密码输入并开始倒计时 */
    void resetPassword() {
        this.resetLayout.setVisibility(View.VISIBLE);
        this.countdown.start();
        this.codeInput.requestFocus();
        showToast(CommonUtil.getStringByName(StringDecoder.decode(""), this.activity));
    }

    private void submit() {
        String code = this.codeInput.getText().toString().trim();
        String password = this.passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X2NvbW1vbl90b2FzdF92Y29kZV9pc19udWxs"), this.activity));
        } else if (password.length() < 6 || password.length() > 20) {
            showToast(CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X3RpcHNfcHdkX2xpbWl0"), this.activity));
        } else {
            CommonUtil.hideSystemKeyBoard(this.activity, this.passwordInput);
            this.requester.resetPassword(this.token, password, code, new RegisterRequestCallback(this), true);
        }
    }

    @Override
    public void release() {
    }
}
