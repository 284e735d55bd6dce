package com.torvato.sdk.msdk.controller;

import android.content.Context;
import android.view.View;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.dialog.AlertBuilder;

/**
 * Cancel button of the install dialog: closes it, or only shows a toast when the update is forced.
 */
final class ForceUpdateClickListener implements View.OnClickListener {
    final boolean forced;
    final Context context;
    final AlertBuilder dialog;

    ForceUpdateClickListener(boolean forced, Context ctx, AlertBuilder dialog) {
        this.forced = forced;
        this.context = ctx;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (forced) {
            UpdateUtils.showToast(context,
                    StringDecoder.decode("5Li65LqG5pu05aW955qE5ri45oiP5L2T6aqM77yM5b2T5YmN54mI5pys6ZyA6KaB5pu05paw5ZCO5omN6IO957un57ut5ri45oiPLg=="));
        } else {
            dialog.dismiss();
        }
    }
}
