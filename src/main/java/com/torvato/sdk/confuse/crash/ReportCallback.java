package com.torvato.sdk.confuse.crash;

import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.http.HttpCallBack;

class ReportCallback implements HttpCallBack {

    final CrashReporter reporter;
    final String key;

    ReportCallback(CrashReporter reporter, String key) {
        this.reporter = reporter;
        this.key = key;
    }

    @Override
    public void onSuccess(String content) {
        SpUtils.remove(reporter.context, StringDecoder.decode("YmhfY2F1Z2h0"), key);
    }

    @Override
    public void onFail(int code, String errorMsg) {
    }
}
