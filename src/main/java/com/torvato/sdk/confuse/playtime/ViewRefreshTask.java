package com.torvato.sdk.confuse.playtime;

import android.widget.TextView;

final class ViewRefreshTask implements Runnable {
  final TextView view;

  ViewRefreshTask(TextView view) {
    this.view = view;
  }

  @Override
  public void run() {
    PlaytimeManager.refreshOverlay(view);
  }
}
