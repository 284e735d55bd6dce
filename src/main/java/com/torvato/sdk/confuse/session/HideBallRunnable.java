package com.torvato.sdk.confuse.session;

import android.content.Context;

class HideBallRunnable implements Runnable {
    final SessionManager owner;
    final Context context;

    HideBallRunnable(SessionManager sessionManager, Context origContext) {
        this.owner = sessionManager;
        this.context = origContext;
    }

    @Override
    public void run() {
        owner.session.pauseSession(context);
    }
}
