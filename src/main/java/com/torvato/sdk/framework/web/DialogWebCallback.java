package com.torvato.sdk.framework.web;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;

/**
 * 网页弹窗的加载回调，负责更新加载进度提示。
 */
class DialogWebCallback implements SdkWebCallback {

    final SdkWebDialog dialog;

    DialogWebCallback(SdkWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void loadStart(String url) {
        // 无需处理
    }

    @Override
    public void loadFinish() {
        // 无需处理
    }

    @Override
    public void loadError(String msg) {
        // 无需处理
    }

    @Override
    public void loading(int progress) {
        String loadingString = CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X2xvYWRpbmc="), dialog.context);
        SdkWebDialog.updateLoadingMessage(dialog, loadingString + progress + StringDecoder.decode("JQ=="));
    }
}
