package com.torvato.sdk.msdk.controller;

import com.torvato.sdk.framework.utils.CommonUtil;

import java.util.HashMap;

/**
 * 支付参数清理任务，负责去除参数中的空格并发起支付。
 */
class ParamsTrimTask implements Runnable {
    final SdkController controller;
    final HashMap params;

    ParamsTrimTask(SdkController controller, HashMap params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void run() {
        // 去掉参数值前后的空格，避免额外的空白字符。
        CommonUtil.mapToMapTrim(params);
        // 调用主流程的支付入口发起支付。
        controller.payIfValid(controller.context, params);
    }
}
