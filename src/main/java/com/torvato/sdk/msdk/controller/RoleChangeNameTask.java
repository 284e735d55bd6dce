package com.torvato.sdk.msdk.controller;

import java.util.HashMap;

/**
 * Reports a role name change to the platform.
 */
class RoleChangeNameTask implements Runnable {
    final MsdkCore core;
    final HashMap params;

    RoleChangeNameTask(MsdkCore core, HashMap params) {
        this.core = core;
        this.params = params;
    }

    @Override
    public void run() {
        core.platform.roleChangeName(this.params);
    }
}
