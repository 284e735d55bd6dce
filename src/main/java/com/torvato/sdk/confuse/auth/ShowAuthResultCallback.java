package com.torvato.sdk.confuse.auth;

import android.content.Context;

import com.torvato.sdk.framework.interfaces.DialogCallback;
import com.torvato.sdk.framework.interfaces.ResultCallback;

final class ShowAuthResultCallback implements ResultCallback {
    final Context context;
    final boolean canBack;
    final boolean isTransparent;
    final DialogCallback callback;

    ShowAuthResultCallback(Context context, boolean canBack, boolean isTransparent, DialogCallback callback) {
        this.context = context;
        this.canBack = canBack;
        this.isTransparent = isTransparent;
        this.callback = callback;
    }

    public void onSuccess() {
        AuthHelper.showAuthWeb(context, canBack, isTransparent, callback);
    }

    public void onFail(String tips) {
    }
}
