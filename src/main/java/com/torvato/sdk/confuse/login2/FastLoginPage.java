package com.torvato.sdk.confuse.login2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.sdk.confuse.api.ApiClient;
import com.torvato.sdk.confuse.login.LoginDialog;
import com.torvato.sdk.confuse.login.LoginHelper;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;

import static com.torvato.open.utils.StringDecoder.decode;
import static com.torvato.sdk.framework.utils.CommonUtil.getResourcesID;
import static com.torvato.sdk.framework.utils.CommonUtil.getStringByName;

public class FastLoginPage extends BaseLoginPage implements View.OnClickListener {
    private ImageView backButton;
    EditText usernameInput;
    EditText passwordInput;
    ImageView eyeToggle;
    private Button loginButton;
    private View agreementLayout;
    private ImageView agreementCheck;
    private TextView agreementText;
    @SuppressLint({"HandlerLeak"})
    final Handler handler = new LoginMessageHandler(this);

    private final ApiClient requester;

    public FastLoginPage(Activity activity, LoginDialog host, ViewGroup viewRoot, SdkResultCallback loginDelegate) {
        super(activity, host, viewRoot, loginDelegate);

        requester = new ApiClient(activity);
    }

    @Override protected String getLayoutName() { return decode("aWNlZm94X2xvZ2luMl9mYXN0"); }

    @Override protected void initViews() {
        backButton = (ImageView) rootView.findViewById(getResourcesID(decode("aXZCYWNr"), decode("aWQ="), activity));
        usernameInput = (EditText) rootView.findViewById(getResourcesID(decode("ZWRVc2VybmFtZQ=="), decode("aWQ="), activity));
        passwordInput = (EditText) rootView.findViewById(getResourcesID(decode("ZWRQYXNzd29yZA=="), decode("aWQ="), activity));
        eyeToggle = (ImageView) rootView.findViewById(getResourcesID(decode("aXZFeWU="), decode("aWQ="), activity));
        loginButton = (Button) rootView.findViewById(getResourcesID(decode("YnRuTmV4dA=="), decode("aWQ="), activity));
        agreementLayout = rootView.findViewById(getResourcesID(decode("bGxBZ3JlZW1lbnQ="), decode("aWQ="), activity));
        agreementCheck = (ImageView) rootView.findViewById(getResourcesID(decode("aXZBZ3JlZW1lbnQ="), decode("aWQ="), activity));
        agreementText = (TextView) rootView.findViewById(getResourcesID(decode("dHZBZ3JlZW1lbnQ="), decode("aWQ="), activity));

        backButton.setOnClickListener(this);
        eyeToggle.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        LoginHelper.togglePasswordVisibility(activity, true, eyeToggle, passwordInput);
        LoginHelper.setupAgreementText(activity, agreementLayout, agreementCheck, agreementText);
        LoginHelper.setAgreementChecked(activity, agreementCheck, false);
        loadCaptcha();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            loginHost.showLoginPage();
        } else if (v == eyeToggle) {
            LoginHelper.togglePasswordVisibility(activity, !eyeToggle.isSelected(), eyeToggle, passwordInput);
        } else if (v == loginButton) {
            submitFastLogin();
        }
    }

    private void loadCaptcha() {
        requester.requestUserName(new RefreshCaptchaCallback(this), true);
    }

    final void refreshCaptcha() {
        usernameInput.post(new RandomNameRunnable(this));
    }

    private void submitFastLogin() {
        String name = usernameInput.getText().toString().trim();
        String pwd = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            showToast(getStringByName(decode("aWNlZm94X3RpcHNfbG9naW5fbm9fbmFtZV9vcl9wd2Q="), getActivity()));
        } else if (name.length() < 6 || name.length() > 20) {
            showToast(getStringByName(decode("aWNlZm94X3RpcHNfbmFtZV9saW1pdA=="), getActivity()));
        } else if (pwd.length() < 6 || pwd.length() > 20) {
            showToast(getStringByName(decode("aWNlZm94X3RpcHNfcHdkX2xpbWl0"), getActivity()));
        } else if (!agreementCheck.isSelected()) {
            showToast(decode("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
            agreementCheck.setImageResource(getResourcesID(decode("aWNlZm94X2xvZ2luMl9hZ3JlZW1lbnRfd2Fybg=="), decode("ZHJhd2FibGU="), activity));
        } else {
            requester.register(name, pwd, new VerifyLoginCallback(this, name, pwd), true);
        }
    }

    @Override
    public void release() {}
}
