package com.torvato.sdk.msdk.controller;

import android.content.Context;

/**
 * 用户登录任务，包装对渠道登录方法的调用。
 */
class UserLoginTask implements Runnable {
    final SdkController controller;
    final Context context;

    UserLoginTask(SdkController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void run() {
        // 调用渠道接口发起登录，上下文由外部传入。
        controller.platform.userLogin(context);
    }
}
