package com.torvato.sdk.framework.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.web.SdkWebDialog;
import com.torvato.sdk.framework.web.plugs.SdkWebJsInterface;

import org.json.JSONObject;

/**
 * 网页支付弹窗。页面通过 bhWebUtils.callback(json) 返回结果：
 * code 为 1 表示支付成功，其他为失败（msg 为原因）；未返回结果就关闭视为取消。
 */
public class PayWebDialog extends SdkWebDialog {

    private final SdkResultCallback callback;
    private final PayOrder order;
    private boolean finished;

    public PayWebDialog(Context context, String url, SdkResultCallback callback, PayOrder order) {
        super(context);
        this.callback = callback;
        this.order = order;
        setUrl(url);
        setDismissOnBack(true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setJsInterface(new PayJsInterface((Activity) context));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        finish(0, StringDecoder.decode(""));
    }

    /** 只回调一次：1 成功，2 失败，0 取消 */
    void finish(int result, String msg) {
        if (finished || callback == null) {
            return;
        }
        finished = true;
        if (result == 1) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("b3JkZXJfbm9fbQ=="), order == null ? StringDecoder.decode("") : order.getOrderNo());
            callback.onSuccess(bundle);
        } else if (result == 2) {
            callback.onFail(msg);
        } else {
            callback.onCancel(msg);
        }
    }

    class PayJsInterface extends SdkWebJsInterface {

        PayJsInterface(Activity activity) {
            super(activity);
        }

        @JavascriptInterface
        public void callback(final String json) {
            printLog("pay callback " + json);
            jsContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject result;
                    try {
                        result = new JSONObject(json);
                    } catch (Exception e) {
                        result = new JSONObject();
                    }
                    if (result.optInt(StringDecoder.decode("Y29kZQ==")) == 1) {
                        finish(1, StringDecoder.decode(""));
                    } else {
                        finish(2, result.optString(StringDecoder.decode("bXNn")));
                    }
                    PayWebDialog.this.dismiss();
                }
            });
        }

        @JavascriptInterface
        @Override
        public void enClose() {
            super.enClose();
            closeDialog();
        }
    }
}
