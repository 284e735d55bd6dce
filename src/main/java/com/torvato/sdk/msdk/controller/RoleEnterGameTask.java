package com.torvato.sdk.msdk.controller;

import java.util.HashMap;

/**
 * Reports a role entering the game to the platform.
 */
class RoleEnterGameTask implements Runnable {
    final MsdkCore core;
    final HashMap params;

    RoleEnterGameTask(MsdkCore core, HashMap params) {
        this.core = core;
        this.params = params;
    }

    @Override
    public void run() {
        core.platform.roleEnterGame(this.params);
    }
}
