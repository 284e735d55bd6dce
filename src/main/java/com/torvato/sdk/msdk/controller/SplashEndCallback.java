package com.torvato.sdk.msdk.controller;

import com.torvato.sdk.ui.views.SplashDialog;

/**
 * Initialises the platform when the splash screen ends.
 */
class SplashEndCallback implements SplashDialog.SplashCallback {
    final SdkController controller;

    SplashEndCallback(SdkController controller) {
        this.controller = controller;
    }

    @Override
    public void onEnd() {
        controller.initPlatform();
    }
}
