package com.torvato.sdk.m.utils;

import android.view.View;

import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.framework.interfaces.ResultCallback;

final class TipsConfirmClickListener implements View.OnClickListener {

    final AlertBuilder dialog;

    final ResultCallback callback;

    TipsConfirmClickListener(AlertBuilder dialog, ResultCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess();
        }
    }
}
