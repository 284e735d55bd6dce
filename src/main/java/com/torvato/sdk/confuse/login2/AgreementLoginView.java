package com.torvato.sdk.confuse.login2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.login.LoginDialog;
import com.torvato.sdk.confuse.login.LoginHelper;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.m.utils.GlobalState;

/**
 * 更多登录方式页（主页面选项过多时由“更多”进入）：微信登录、游客登录，需勾选协议。
 */
public class AgreementLoginView extends BaseLoginPage implements View.OnClickListener {
    private ImageView backIcon;
    private View wechatLayout;
    private View visitorLayout;
    private View agreementLayout;
    private ImageView agreementIcon;
    private TextView agreementText;

    public AgreementLoginView(Activity activity, LoginDialog loginHost, ViewGroup container, SdkResultCallback callback) {
        super(activity, loginHost, container, callback);
    }

    @Override
    protected String getLayoutName() {
        return StringDecoder.decode("aWNlZm94X2xvZ2luMl9tb3Jl");
    }

    private View findView(String id) {
        return this.rootView.findViewById(CommonUtil.getResourcesID(id, StringDecoder.decode("aWQ="), this.activity));
    }

    @Override
    protected void initViews() {
        this.backIcon = (ImageView) findView(StringDecoder.decode("aXZCYWNr"));
        this.wechatLayout = findView(StringDecoder.decode("bGxMb2dpbld4"));
        this.visitorLayout = findView(StringDecoder.decode("bGxMb2dpblZpc2l0b3I="));
        this.agreementLayout = findView(StringDecoder.decode("bGxBZ3JlZW1lbnQ="));
        this.agreementIcon = (ImageView) findView(StringDecoder.decode("aXZBZ3JlZW1lbnQ="));
        this.agreementText = (TextView) findView(StringDecoder.decode("dHZBZ3JlZW1lbnQ="));
        this.backIcon.setOnClickListener(this);
        this.wechatLayout.setOnClickListener(this);
        this.visitorLayout.setOnClickListener(this);
        this.backIcon.setVisibility(View.VISIBLE);
        this.wechatLayout.setVisibility((GlobalState.initialValue & 2) == 2 ? View.VISIBLE : View.GONE);
        this.visitorLayout.setVisibility(GlobalState.VisitorConfig.loginCount == 1 ? View.VISIBLE : View.GONE);
        LoginHelper.setupAgreementText(this.activity, this.agreementLayout, this.agreementIcon, this.agreementText);
    }

    @Override
    public void onClick(View view) {
        if (view == this.backIcon) {
            this.loginHost.showLoginPage();
            return;
        }
        if (!this.agreementIcon.isSelected()) {
            showToast(StringDecoder.decode("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
            this.agreementIcon.setImageResource(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xvZ2luMl9hZ3JlZW1lbnRfd2Fybg=="), StringDecoder.decode("ZHJhd2FibGU="), this.activity));
            return;
        }
        if (view == this.wechatLayout) {
            LoginHelper.requestLogin(this.activity, this.loginHost);
        } else if (view == this.visitorLayout) {
            LoginHelper.showConfirmDialog(this.activity, this.loginHost);
        }
    }

    @Override
    public void release() {
    }
}
