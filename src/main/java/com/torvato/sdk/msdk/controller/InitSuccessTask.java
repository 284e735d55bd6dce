package com.torvato.sdk.msdk.controller;

import com.torvato.open.utils.StringDecoder;

/**
 * Final step of the init request chain: sends a message and starts the init.
 */
class InitSuccessTask implements Runnable {
    final DelayedInitCallback parent;

    InitSuccessTask(DelayedInitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.parent.controller.httpManager.onMessage(
                StringDecoder.decode("aW5pdF9zdWNjZXNz"));
        InitRequestCallback mid = parent.parent.parent;
        mid.controller.startInit(mid.forceFlag);
    }
}
