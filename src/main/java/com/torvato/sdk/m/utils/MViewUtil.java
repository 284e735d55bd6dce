package com.torvato.sdk.m.utils;

import android.content.Context;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.confuse.playtime.PlaytimeManager;
import com.torvato.sdk.framework.interfaces.ResultCallback;
import com.torvato.sdk.framework.utils.ToastUtil2;

public class MViewUtil extends ToastUtil2 {

    public static void showAndoridExit(Context act, ResultCallback cb) {
        AlertBuilder alert = new AlertBuilder(act);
        alert.setTitle(StringDecoder.decode("6YCA5Ye65ri45oiP")).setMessage(StringDecoder.decode("6L+Y5pyJ5pu057K+5b2p55qE5YaF5a65562J552A5oKo77yM56Gu5a6a546w5Zyo6YCA5Ye65ri45oiP5ZCX77yf")).setPositiveButton(StringDecoder.decode("56Gu5a6a"), new ExitConfirmClickListener(alert, cb)).setNegativeButton(StringDecoder.decode("5Y+W5raI"), new CancelClickListener(alert, cb));
        alert.show();
    }

    public static void showTips(Context context, String message, ResultCallback callback) {
        showTips(context, message, false, callback);
    }

    public static void showTips(Context context, String message, boolean cancelable, ResultCallback callback) {
        AlertBuilder ab = new AlertBuilder(context);
        ab.setCancelable(cancelable);
        ab.setCanceledOnTouchOutside(false);
        ab.setOnDismissListener(new DialogDismissListener(ab, callback));
        if (!PlaytimeManager.isAuthenticated()) {
            ab.setTitle(StringDecoder.decode("5o+Q56S6"));
        }
        ab.setMessage(message);
        ab.setPositiveButton(StringDecoder.decode("56Gu5a6a"), new TipsConfirmClickListener(ab, callback));
        ab.show();
    }
}
