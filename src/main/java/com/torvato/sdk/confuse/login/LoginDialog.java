package com.torvato.sdk.confuse.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.api.LoginResultHandler;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.login2.AccountLoginPage;
import com.torvato.sdk.confuse.login2.AgreementLoginView;
import com.torvato.sdk.confuse.login2.BaseLoginPage;
import com.torvato.sdk.confuse.login2.FastLoginPage;
import com.torvato.sdk.confuse.login2.MainLoginPage;
import com.torvato.sdk.confuse.login2.MoreLoginPage;
import com.torvato.sdk.confuse.login2.PhoneLoginPage;
import com.torvato.sdk.confuse.login2.PhoneLoginView;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.m.utils.GlobalState;

public class LoginDialog extends Dialog {
    private FrameLayout contentLayout;
    private SdkResultCallback callback;
    private SdkResultCallback delegateCallback = new DelegateCallback(this);
    private Context context;
    private LoginResultHandler apiClient;
    private int screenHeight;
    private int screenWidth;

    private MainLoginPage loginPage;
    private PhoneLoginPage accountPage;
    private FastLoginPage phonePage;
    private AccountLoginPage savedAccountPage;
    private PhoneLoginView thirdPartyPage;
    private AgreementLoginView verifyPage;
    private MoreLoginPage resetPage;

    public LoginDialog(Context context, SdkResultCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode("d2luZG93"))).getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
    }

    private void switchPage(BaseLoginPage basePage) {
        this.contentLayout.removeAllViews();
        this.contentLayout.addView(basePage.getRootView());
        basePage.release();
    }

    private boolean hasSavedUser() {
        String userVname = GameInfo.getUserVname(this.context);
        String userPassword = GameInfo.getUserPassword(this.context);
        return !TextUtils.isEmpty(userVname) && !TextUtils.isEmpty(userPassword);
    }

    public SdkResultCallback getCallback() {
        return this.callback;
    }

    public SdkResultCallback getDelegateCallback() {
        return this.delegateCallback;
    }

    public LoginResultHandler getApiClient() {
        if (this.apiClient == null) {
            this.apiClient = new LoginResultHandler(this.context);
        }
        return this.apiClient;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSavedAccount() {
        switchPage(this.savedAccountPage);
    }

    public void showPhoneLogin() {
        switchPage(this.phonePage);
    }

    public void showThirdParty() {
        switchPage(this.thirdPartyPage);
    }

    public void showLoginPage() {
        switchPage(this.loginPage);
    }

    public void showVerifyPage() {
        switchPage(this.verifyPage);
    }

    public void showResetPage() {
        switchPage(this.resetPage);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getContext().setTheme(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xvZ2luZGlhbG9nX3RoZW1l"), StringDecoder.decode("c3R5bGU="), this.context));
        setContentView(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2RpYWxvZ19sb2dpbjI="), StringDecoder.decode("bGF5b3V0"), this.context));
        this.contentLayout = findViewById(CommonUtil.getResourcesID(StringDecoder.decode("Y29udGVudA=="), StringDecoder.decode("aWQ="), this.context));
        setCanceledOnTouchOutside(false);

        this.loginPage = new MainLoginPage((Activity) this.context, this, this.contentLayout, this.callback);
        this.accountPage = new PhoneLoginPage((Activity) this.context, this, this.contentLayout, this.callback);
        this.phonePage =new FastLoginPage((Activity) this.context, this, this.contentLayout, this.callback);
        this.savedAccountPage = new AccountLoginPage((Activity) this.context, this, this.contentLayout, this.callback);
        this.thirdPartyPage = new PhoneLoginView((Activity) this.context, this, this.contentLayout, this.callback);
        this.verifyPage = new AgreementLoginView((Activity) this.context, this, this.contentLayout, this.callback);
        this.resetPage = new MoreLoginPage((Activity) this.context, this, this.contentLayout, this.callback);

        if (GlobalState.initialValue == 2) {
            showResetPage();
        } else if (hasSavedUser()) {
            showSavedAccount();
        } else {
            showLoginPage();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            dismiss();
            SdkResultCallback sdkResultCallback = this.callback;
            if (sdkResultCallback != null) {
                sdkResultCallback.onCancel(StringDecoder.decode(""));
            }
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    public void showAccountPage(String str) {
        this.accountPage.setPhone(str);
        switchPage(this.accountPage);
    }

    public void closeDialog() {
        dismiss();
    }
}
