package com.torvato.sdk.confuse.login2;

import static com.torvato.open.utils.StringDecoder.decode;
import static com.torvato.sdk.framework.utils.CommonUtil.getRandLetter;
import static com.torvato.sdk.framework.utils.CommonUtil.getRandNumber;

class RandomNameRunnable implements Runnable {
    final FastLoginPage owner;

    RandomNameRunnable(FastLoginPage owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String name = decode("a2s=") + getRandLetter(3) + getRandNumber(5);
        owner.usernameInput.setText(name);
        owner.passwordInput.setText(getRandNumber(6));
    }
}
