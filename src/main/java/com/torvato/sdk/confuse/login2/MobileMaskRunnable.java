package com.torvato.sdk.confuse.login2;

import android.os.Bundle;
import android.view.View;

import static com.torvato.open.utils.StringDecoder.decode;

class MobileMaskRunnable implements Runnable {
    final MobileResultCallback owner;
    final Bundle bundle;

    MobileMaskRunnable(MobileResultCallback owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        owner.owner.owner.owner.userId = owner.owner.owner.phone;
        owner.owner.owner.owner.token = bundle.getString(decode("bW9iaWxl"));

        String prefix = owner.owner.owner.owner.token.substring(0, 3);
        String suffix = owner.owner.owner.owner.token.substring(owner.owner.owner.owner.token.length() - 3);
        String masked = prefix + decode("KioqKio=") + suffix;
        owner.owner.owner.owner.phoneInput.setText(masked);
        owner.owner.owner.owner.phoneInput.setEnabled(false);
        owner.owner.owner.owner.clearButton.setVisibility(View.GONE);

        owner.owner.owner.owner.resetPassword();
    }
}
