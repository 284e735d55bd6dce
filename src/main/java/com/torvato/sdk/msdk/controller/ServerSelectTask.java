package com.torvato.sdk.msdk.controller;

import java.util.HashMap;

/**
 * Reports a server selection to the platform.
 */
class ServerSelectTask implements Runnable {
    final MsdkCore core;
    final HashMap params;

    ServerSelectTask(MsdkCore core, HashMap params) {
        this.core = core;
        this.params = params;
    }

    @Override
    public void run() {
        core.platform.serverSelect(this.params);
    }
}
