package com.torvato.sdk.m.utils;

import android.view.View;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.framework.interfaces.ResultCallback;

final class CancelClickListener implements View.OnClickListener {

    final AlertBuilder dialog;

    final ResultCallback callback;

    CancelClickListener(AlertBuilder dialog, ResultCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFail(StringDecoder.decode("5Y+W5raI6YCA5Ye6"));
        }
    }
}
