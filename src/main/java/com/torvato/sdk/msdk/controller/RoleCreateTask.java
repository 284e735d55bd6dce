package com.torvato.sdk.msdk.controller;

import java.util.HashMap;

/**
 * Reports a role creation to the platform.
 */
class RoleCreateTask implements Runnable {
    final MsdkCore core;
    final HashMap params;

    RoleCreateTask(MsdkCore core, HashMap params) {
        this.core = core;
        this.params = params;
    }

    @Override
    public void run() {
        core.platform.roleCreate(this.params);
    }
}
