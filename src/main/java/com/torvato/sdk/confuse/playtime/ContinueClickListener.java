package com.torvato.sdk.confuse.playtime;

import android.view.View;

import com.torvato.open.utils.OUtils;
import com.torvato.sdk.confuse.dialog.AlertBuilder;

class ContinueClickListener implements View.OnClickListener {
  final NoticeCallback host;
  final AlertBuilder dialog;

  ContinueClickListener(NoticeCallback host, AlertBuilder dialog) {
    this.host = host;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    OUtils.callback(host.callback, 1);
    PlaytimeManager.showCountdownOverlay(host.activity);
  }
}
