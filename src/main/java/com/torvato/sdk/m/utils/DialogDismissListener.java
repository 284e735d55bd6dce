package com.torvato.sdk.m.utils;

import android.content.DialogInterface;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.framework.interfaces.ResultCallback;

final class DialogDismissListener implements DialogInterface.OnDismissListener {

    final AlertBuilder dialog;

    final ResultCallback callback;

    DialogDismissListener(AlertBuilder dialog, ResultCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.dismiss();
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFail(StringDecoder.decode("ZGlzbWlzcw=="));
        }
    }
}
