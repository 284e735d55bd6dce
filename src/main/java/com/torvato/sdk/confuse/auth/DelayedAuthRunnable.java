package com.torvato.sdk.confuse.auth;

class DelayedAuthRunnable implements Runnable {
    final AuthResponseCallback owner;
    final boolean canBack;
    final boolean isTransparent;

    DelayedAuthRunnable(AuthResponseCallback owner, boolean canBack, boolean isTransparent) {
        this.owner = owner;
        this.canBack = canBack;
        this.isTransparent = isTransparent;
    }

    @Override
    public void run() {
        AuthHelper.showAuthWeb(owner.context, canBack, isTransparent, null);
    }
}
