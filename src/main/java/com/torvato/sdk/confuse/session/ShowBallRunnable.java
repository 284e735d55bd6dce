package com.torvato.sdk.confuse.session;

import android.content.Context;

class ShowBallRunnable implements Runnable {
    final SessionManager owner;
    final Context context;

    ShowBallRunnable(SessionManager sessionManager, Context origContext) {
        this.owner = sessionManager;
        this.context = origContext;
    }

    @Override
    public void run() {
        owner.session.resumeSession(context);
    }
}
