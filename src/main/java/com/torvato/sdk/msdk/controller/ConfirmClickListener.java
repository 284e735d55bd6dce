package com.torvato.sdk.msdk.controller;

import android.os.Bundle;
import android.view.View;

import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.m.interfaces.MsdkCallback;

/**
 * Confirm button: closes the dialog and reports success with an empty Bundle.
 */
class ConfirmClickListener implements View.OnClickListener {
    final SdkController controller;
    final AlertBuilder dialog;
    final MsdkCallback callback;

    ConfirmClickListener(SdkController controller, AlertBuilder dialog, MsdkCallback callback) {
        this.controller = controller;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onSuccess(new Bundle());
    }
}
