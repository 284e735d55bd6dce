package com.torvato.sdk.framework.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.Logger;
import com.torvato.sdk.s.core.activity.TorvatoBaseActivity;

/**
 * 以完整 Activity 形式承载 SDK 网页。
 */
public class SdkWebActivity extends TorvatoBaseActivity {

    private Context context;
    private String url;
    private SdkWebDialog webDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webDialog != null) {
            webDialog.forwardActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        url = getIntent().getExtras().getString(StringDecoder.decode("dXJs"));

        Logger.logDebug(StringDecoder.decode("V2Vi6aG15Yqg6L29dXJsOg==") + url);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (TextUtils.isEmpty(url)) {
            return;
        }

        webDialog = new SdkWebDialog(context);
        webDialog.setTransparentBackground(true);
        webDialog.setDismissOnBack(true);
        webDialog.setUrl(url);
        webDialog.setCancelable(false);
        webDialog.setCanceledOnTouchOutside(false);
        webDialog.setOnDismissListener(new WebActivityDismissListener(this));
        webDialog.setJsInterface(null);
        webDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (webDialog != null) {
            webDialog.release();
        }
        super.onDestroy();
    }
}
