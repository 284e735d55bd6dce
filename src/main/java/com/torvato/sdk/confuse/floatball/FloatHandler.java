package com.torvato.sdk.confuse.floatball;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 收到消息 16 时将浮窗球收起。
 */
class FloatHandler extends Handler {
    final FloatBall owner;

    FloatHandler(FloatBall floatBall, Looper looper) {
        super(looper);
        this.owner = floatBall;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 16) {
            owner.setCollapsed(true);
        }
    }
}
