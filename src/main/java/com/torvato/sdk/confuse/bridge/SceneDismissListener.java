package com.torvato.sdk.confuse.bridge;

import android.content.DialogInterface;

final class SceneDismissListener implements DialogInterface.OnDismissListener {

    final String scene;

    SceneDismissListener(String scene) {
        this.scene = scene;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        WebDialogManager.removeScene(this.scene);
    }
}
