package com.torvato.sdk.confuse.playtime;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
  final NoticeCallback host;

  ExitClickListener(NoticeCallback host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    System.exit(0);
  }
}
