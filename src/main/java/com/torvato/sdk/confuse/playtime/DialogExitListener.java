package com.torvato.sdk.confuse.playtime;

import android.view.View;

import com.torvato.sdk.confuse.dialog.AlertBuilder;

final class DialogExitListener implements View.OnClickListener {
  final AlertBuilder dialog;

  DialogExitListener(AlertBuilder dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    System.exit(0);
  }
}
