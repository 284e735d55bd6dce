package com.torvato.sdk.confuse.auth;

import com.torvato.sdk.framework.interfaces.ResultCallback;

class HeartbeatExitCallback implements ResultCallback {
    final HeartbeatResponseCallback owner;

    HeartbeatExitCallback(HeartbeatResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        HeartbeatManager.release();
        System.exit(0);
    }

    @Override
    public void onFail(String tips) {
    }
}
