package com.torvato.sdk.msdk.controller;

import android.content.Context;

/**
 * 用户切号任务，调用渠道实现的切号逻辑。
 */
class UserSwitchTask implements Runnable {
    final SdkController controller;
    final Context context;

    UserSwitchTask(SdkController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void run() {
        // 调用渠道方法执行用户切号操作。
        controller.platform.userSwitch(context);
    }
}
