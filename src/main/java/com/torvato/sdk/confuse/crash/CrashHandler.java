package com.torvato.sdk.confuse.crash;

import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;

/**
 * 崩溃捕获处理器
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

    final CrashReporter reporter;

    CrashHandler(CrashReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            if (throwable != null) {
                String exceptionMsg = CommonUtil.handleExceptionMsg(throwable);
                OUtils.log(StringDecoder.decode("dGhyb3dhYmxlLQ==") + exceptionMsg);
                String dateTime = String.valueOf(System.currentTimeMillis());
                SpUtils.put(reporter.context, StringDecoder.decode("YmhfY2F1Z2h0"), dateTime, exceptionMsg);
                Thread.sleep(500);
            }
            if (reporter.defaultHandler != null) {
                reporter.defaultHandler.uncaughtException(thread, throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
