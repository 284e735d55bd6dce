package com.torvato.sdk.confuse.playtime;

import com.torvato.sdk.confuse.dialog.AlertBuilder;

final class DialogShowTask implements Runnable {
  final AlertBuilder dialog;

  DialogShowTask(AlertBuilder dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    PlaytimeManager.showDialog(dialog);
  }
}
