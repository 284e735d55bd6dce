package com.torvato.sdk.msdk.controller;

import android.content.Context;

import com.torvato.sdk.m.utils.MViewUtil;

/**
 * 退出游戏流程任务，负责与渠道或默认弹窗交互。
 */
class ExitGameTask implements Runnable {
    final SdkController controller;
    final Context context;

    ExitGameTask(SdkController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void run() {
        if (controller.platform != null) {
            // 优先交由渠道自行处理退出逻辑。
            controller.platform.doExitGame(context);
        } else {
            // 采用通用退出弹窗并将结果反馈给上层。
            MViewUtil.showAndoridExit(context, new ExitResultCallback(this));
        }
    }
}
