package com.torvato.sdk.confuse.auth;

import android.os.Handler;
import android.os.Message;

class HeartbeatHandlerCallback implements Handler.Callback {
    final HeartbeatManager manager;

    HeartbeatHandlerCallback(HeartbeatManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        manager.sendHeartbeat();
        manager.handler.removeMessages(0);
        manager.handler.sendEmptyMessageDelayed(0, manager.intervalMs);
        return true;
    }
}
