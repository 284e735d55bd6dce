package com.torvato.sdk.msdk.activity;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.web.SdkWebCallback;

/**
 * 客服界面网页加载回调实现，负责更新加载进度提示。
 */
class WebLoadingCallback implements SdkWebCallback {

    final SdkCustomerServiceActivity activity;

    WebLoadingCallback(SdkCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadStart(String url) {
        // 网页开始加载，无需处理。
    }

    @Override
    public void loadFinish() {
        // 网页加载完成，无需处理。
    }

    @Override
    public void loadError(String msg) {
        // 网页加载出错，无需处理。
    }

    @Override
    public void loading(int progress) {
        // 依据当前进度更新提示文本。
        String loadingString = CommonUtil.getStringByName(
                StringDecoder.decode("aWNlZm94X2xvYWRpbmc="),
                activity.context
        );
        activity.setLoadingMessage(loadingString + progress + StringDecoder.decode("JQ=="));
    }
}
