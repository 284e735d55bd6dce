package com.torvato.sdk.ui.views;

import android.view.View;

class MoneySelectCancelListener implements View.OnClickListener {
    final MoneySelectDialog dialog;

    MoneySelectCancelListener(MoneySelectDialog moneySelectDialog) {
        dialog = moneySelectDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onCancel();
        }
        dialog.dismiss();
    }
}
