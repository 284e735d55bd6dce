package com.torvato.sdk.confuse.playtime;

import android.content.DialogInterface;

class CountdownDismissListener implements DialogInterface.OnDismissListener {
  final NoticeCallback host;

  CountdownDismissListener(NoticeCallback host) {
    this.host = host;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    PlaytimeManager.mainHandler.removeMessages(0);
  }
}
