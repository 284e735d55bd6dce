package com.torvato.sdk.msdk.controller;

import android.view.View;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.m.interfaces.MsdkCallback;

/**
 * Cancel button: closes the dialog and reports a failure.
 */
class CancelClickListener implements View.OnClickListener {
    final SdkController controller;
    final AlertBuilder dialog;
    final MsdkCallback callback;

    CancelClickListener(SdkController controller, AlertBuilder dialog, MsdkCallback callback) {
        this.controller = controller;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onFail(StringDecoder.decode("5Y+W5raI"));
    }
}
