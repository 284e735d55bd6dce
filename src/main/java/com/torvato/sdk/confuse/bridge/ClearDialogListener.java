package com.torvato.sdk.confuse.bridge;

import android.content.DialogInterface;

final class ClearDialogListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        GameListManager.gameDialog = null;
    }
}
