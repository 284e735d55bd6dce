package com.pelmetia.sdk.open;

import com.pelmetia.sdk.core.model.SYUserInfo;

/**
 * 转发到游戏设置的结果监听；未设置时不做任何事
 */
public class BaseSdkResult implements ISdkResultListener {
    private ISdkResultListener listener;

    public void setSdkResultListener(ISdkResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInitSuccess() {
        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    @Override
    public void onInitFailed(String errorMsg) {
        if (listener != null) {
            listener.onInitFailed(errorMsg);
        }
    }

    @Override
    public void onLoginSuccess(String token) {
        if (listener != null) {
            listener.onLoginSuccess(token);
        }
    }

    @Override
    public void onLoginCancel() {
        if (listener != null) {
            listener.onLoginCancel();
        }
    }

    @Override
    public void onLoginFailed(String errorMsg) {
        if (listener != null) {
            listener.onLoginFailed(errorMsg);
        }
    }

    @Override
    public void onLogoutSuccess() {
        if (listener != null) {
            listener.onLogoutSuccess();
        }
    }

    @Override
    public void onLogoutFailed(String errorMsg) {
        if (listener != null) {
            listener.onLogoutFailed(errorMsg);
        }
    }

    @Override
    public void onExitSuccess() {
        if (listener != null) {
            listener.onExitSuccess();
        }
    }

    @Override
    public void onExitFailed(String errorMsg) {
        if (listener != null) {
            listener.onExitFailed(errorMsg);
        }
    }

    @Override
    public void onSwitchAccountSuccess(SYUserInfo syUserInfo) {
        if (listener != null) {
            listener.onSwitchAccountSuccess(syUserInfo);
        }
    }

    @Override
    public void onSwitchAccountCancel() {
        if (listener != null) {
            listener.onSwitchAccountCancel();
        }
    }

    @Override
    public void onSwitchAccountFailed(String errorMsg) {
        if (listener != null) {
            listener.onSwitchAccountFailed(errorMsg);
        }
    }

    @Override
    public void onPaySuccess(String orderId, String gameOrderId, String extraData) {
        if (listener != null) {
            listener.onPaySuccess(orderId, gameOrderId, extraData);
        }
    }

    @Override
    public void onPayCancel(String gameOrderId) {
        if (listener != null) {
            listener.onPayCancel(gameOrderId);
        }
    }

    @Override
    public void onPayFailed(String gameOrderId, String errorMsg) {
        if (listener != null) {
            listener.onPayFailed(gameOrderId, errorMsg);
        }
    }

    @Override
    public void onSetRoleInfoSuccess() {
        if (listener != null) {
            listener.onSetRoleInfoSuccess();
        }
    }

    @Override
    public void onSetRoleInfoFailed(String errorMsg) {
        if (listener != null) {
            listener.onSetRoleInfoFailed(errorMsg);
        }
    }
}
