package com.torvato.sdk.confuse.bridge;

import static com.torvato.open.utils.StringDecoder.ee;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.sdk.framework.web.SdkWebDialog;
import com.torvato.sdk.framework.web.plugs.SdkWebJsInterface;

final class CloseJsInterface extends SdkWebJsInterface {

    final SdkWebDialog dialog;
    final Activity activity;
    final TorvatoCallback callback;

    CloseJsInterface(Activity activity, final SdkWebDialog dialog,
                     final Activity gameActivity, final TorvatoCallback callback) {
        super(activity);
        this.dialog = dialog;
        this.activity = gameActivity;
        this.callback = callback;
    }

    @Override
    @JavascriptInterface
    public void enClose() {
        printLog(ee("QmhHYW1lVjJNb2R1bGUud2ViVmlldy5lbkNsb3Nl"));
        this.jsContext.runOnUiThread(new CloseTask(this));
    }
}
