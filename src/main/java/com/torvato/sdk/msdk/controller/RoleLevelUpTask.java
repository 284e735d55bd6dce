package com.torvato.sdk.msdk.controller;

import java.util.HashMap;

/**
 * Reports a role level-up to the platform.
 */
class RoleLevelUpTask implements Runnable {
    final MsdkCore core;
    final HashMap params;

    RoleLevelUpTask(MsdkCore core, HashMap params) {
        this.core = core;
        this.params = params;
    }

    @Override
    public void run() {
        core.platform.roleLevelUp(this.params);
    }
}
