package com.torvato.sdk.confuse.playtime;

import com.torvato.open.utils.IiCc;
import com.torvato.sdk.framework.interfaces.ResultCallback;

class ResultForwarder implements ResultCallback {
  final TipsCallback owner;

  ResultForwarder(TipsCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess() {
    owner.callback.onFail(IiCc.ee(""));
  }

  @Override
  public void onFail(String reason) {
    owner.callback.onFail(IiCc.ee(""));
  }
}
