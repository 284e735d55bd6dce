package com.torvato.sdk.confuse.playtime;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.interfaces.ResultCallback;

class ResultForwarder implements ResultCallback {
  final TipsCallback owner;

  ResultForwarder(TipsCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess() {
    owner.callback.onFail(StringDecoder.ee(""));
  }

  @Override
  public void onFail(String reason) {
    owner.callback.onFail(StringDecoder.ee(""));
  }
}
