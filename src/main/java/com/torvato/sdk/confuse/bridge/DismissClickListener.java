package com.torvato.sdk.confuse.bridge;

import android.view.View;

import com.torvato.sdk.confuse.dialog.AlertBuilder;

final class DismissClickListener implements View.OnClickListener {
    final AlertBuilder action;

    DismissClickListener(AlertBuilder action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.action.dismiss();
    }
}
