package com.torvato.sdk.msdk.controller;

/**
 * Runs the init request with the given flags.
 */
class FlagTask implements Runnable {
    final SdkController controller;
    final boolean flag;
    final boolean resetFlag;

    FlagTask(SdkController controller, boolean flag, boolean resetFlag) {
        this.controller = controller;
        this.flag = flag;
        this.resetFlag = resetFlag;
    }

    @Override
    public void run() {
        controller.initRequest(flag, resetFlag);
    }
}
