package com.torvato.sdk.confuse.bridge;

import static com.torvato.open.utils.StringDecoder.ee;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.sdk.framework.web.SdkWebDialog;
import com.torvato.sdk.framework.web.plugs.SdkWebJsInterface;

final class JsCallbackInterface extends SdkWebJsInterface {

    final SdkWebDialog dialog;
    final TorvatoCallback callback;

    JsCallbackInterface(Activity activity, final SdkWebDialog dialog,
                        final TorvatoCallback callback) {
        super(activity);
        this.dialog = dialog;
        this.callback = callback;
    }

    @JavascriptInterface
    public void callback(final String js) {
        printLog(ee("Y2FsbGJhY2sganNvblN0ciA9IA==") + js);
        this.jsContext.runOnUiThread(new JsCallbackTask(this, js));
    }
}
