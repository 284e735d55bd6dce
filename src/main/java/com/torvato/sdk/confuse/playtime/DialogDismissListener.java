package com.torvato.sdk.confuse.playtime;

import android.content.DialogInterface;

import com.torvato.sdk.confuse.dialog.AlertBuilder;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
  final AlertBuilder dialog;

  DialogDismissListener(AlertBuilder dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    this.dialog.dismiss();
  }
}
