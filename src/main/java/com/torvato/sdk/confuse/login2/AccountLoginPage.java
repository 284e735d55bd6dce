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

import com.torvato.sdk.confuse.api.ApiClient;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.login.LoginDialog;
import com.torvato.sdk.confuse.login.LoginHelper;
import com.torvato.sdk.confuse.prefs.UserPrefs;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;

import static com.torvato.open.utils.StringDecoder.decode;
import static com.torvato.sdk.framework.utils.CommonUtil.getResourcesID;
import static com.torvato.sdk.framework.utils.CommonUtil.getStringByName;

public class AccountLoginPage extends BaseLoginPage implements View.OnClickListener {
    private ImageView backButton;
    private View usernameLayout;
    private EditText usernameInput;
    private ImageView clearButton;
    private ImageView moreButton;
    private EditText passwordInput;
    private ImageView eyeToggle;
    Button loginButton;
    private TextView registerButton;
    private TextView registerLink;
    private TextView forgotPasswordText;
    private View agreementLayout;
    private ImageView agreementCheck;
    private TextView agreementText;
    private PopupWindow accountPopup;

    private final ApiClient requester;

    public AccountLoginPage(Activity activity, LoginDialog host, ViewGroup viewRoot, SdkResultCallback loginDelegate) {
        super(activity, host, viewRoot, loginDelegate);

        requester = new ApiClient(activity);
    }

    @Override protected String getLayoutName() { return decode("aWNlZm94X2xvZ2luMl9hY2NvdW50"); }

    @Override protected void initViews() {
        backButton = (ImageView) rootView.findViewById(getResourcesID(decode("aXZCYWNr"), decode("aWQ="), activity));
        usernameLayout = rootView.findViewById(getResourcesID(decode("bGxVc2VybmFtZQ=="), decode("aWQ="), activity));
        usernameInput = (EditText) rootView.findViewById(getResourcesID(decode("ZWRVc2VybmFtZQ=="), decode("aWQ="), activity));
        clearButton = (ImageView) rootView.findViewById(getResourcesID(decode("aXZDbGVhcg=="), decode("aWQ="), activity));
        moreButton = (ImageView) rootView.findViewById(getResourcesID(decode("aXZNb3Jl"), decode("aWQ="), activity));
        passwordInput = (EditText) rootView.findViewById(getResourcesID(decode("ZWRQYXNzd29yZA=="), decode("aWQ="), activity));
        eyeToggle = (ImageView) rootView.findViewById(getResourcesID(decode("aXZFeWU="), decode("aWQ="), activity));
        loginButton = (Button) rootView.findViewById(getResourcesID(decode("YnRuTmV4dA=="), decode("aWQ="), activity));
        registerButton = (TextView) rootView.findViewById(getResourcesID(decode("dHZSZWcx"), decode("aWQ="), activity));
        registerLink = (TextView) rootView.findViewById(getResourcesID(decode("dHZSZWcy"), decode("aWQ="), activity));
        forgotPasswordText = (TextView) rootView.findViewById(getResourcesID(decode("dHFMp6JvHIISEKIua56hTF=="), decode("aWQ="), activity));
        agreementLayout = rootView.findViewById(getResourcesID(decode("bGxBZ3JlZW1lbnQ="), decode("aWQ="), activity));
        agreementCheck = (ImageView) rootView.findViewById(getResourcesID(decode("aXZBZ3JlZW1lbnQ="), decode("aWQ="), activity));
        agreementText = (TextView) rootView.findViewById(getResourcesID(decode("dHZBZ3JlZW1lbnQ="), decode("aWQ="), activity));

        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        eyeToggle.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        registerLink.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);

        clearButton.setVisibility(View.GONE);
        if (!UserPrefs.isLoginPhoneQuick(activity) && !UserPrefs.isLoginWechat(activity) && !UserPrefs.isVisitor(activity)) {
            String account = GameInfo.getUserVname(activity);
            if (!TextUtils.isEmpty(account)) {
                LoginHelper.bindClearableInput(activity, agreementCheck, usernameInput, account);
            }

            String password = GameInfo.getUserPassword(activity);
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                passwordInput.setText(password);
            }
        }
        LoginHelper.togglePasswordVisibility(activity, false, eyeToggle, passwordInput);
        LoginHelper.setupAgreementText(activity, agreementLayout, agreementCheck, agreementText);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            loginHost.showLoginPage();
        } else if (v == clearButton) {
            usernameInput.setText(decode(""));
        } else if (v == moreButton) {
            accountPopup = LoginHelper.toggleAccountPopup(activity, accountPopup, usernameLayout, usernameInput, passwordInput);
        } else if (v == eyeToggle) {
            LoginHelper.togglePasswordVisibility(activity, !eyeToggle.isSelected(), eyeToggle, passwordInput);
        } else if (v == loginButton) {
            submitLogin();
        } else if (v == registerButton || v == registerLink) {
            loginHost.showPhoneLogin();
        } else if (v == forgotPasswordText) {
            loginHost.showThirdParty();
        }
    }

    private void submitLogin() {
        String account = usernameInput.getText().toString().trim();
        String verifier = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(verifier)) {
            showToast(getStringByName(decode("aWNlZm94X3RpcHNfbG9naW5fbm9fbmFtZV9vcl9wd2Q="), getActivity()));
        } else if (account.length() < 6 || account.length() > 20) {
            showToast(getStringByName(decode("aWNlZm94X3RpcHNfbmFtZV9saW1pdA=="), getActivity()));
        } else if (verifier.length() < 6 || verifier.length() > 20) {
            showToast(getStringByName(decode("aWNlZm94X3RpcHNfcHdkX2xpbWl0"), getActivity()));
        } else if (!agreementCheck.isSelected()) {
            showToast(decode("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
            agreementCheck.setImageResource(getResourcesID(decode("aWNlZm94X2xvZ2luMl9hZ3JlZW1lbnRfd2Fybg=="), decode("ZHJhd2FibGU="), activity));
        } else {
            loginButton.setEnabled(false);
            requester.accountLogin(account, verifier, new QuickLoginCallback(this, account, verifier), true, decode(""));
        }
    }

    @Override
    public void release() {}
}
