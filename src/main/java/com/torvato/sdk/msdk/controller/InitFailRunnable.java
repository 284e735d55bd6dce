package com.torvato.sdk.msdk.controller;

class InitFailRunnable implements Runnable {

    final MsdkCallbackWrapper owner;
    final String message;

    InitFailRunnable(MsdkCallbackWrapper owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.callback.onInitFail(message);
    }
}
