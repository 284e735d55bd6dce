package com.torvato.sdk.confuse.auth;

import com.torvato.sdk.framework.interfaces.ResultCallback;

final class ExitCallback implements ResultCallback {
    ExitCallback() {
    }

    public void onSuccess() {
        System.exit(0);
    }

    public void onFail(String tips) {
    }
}
