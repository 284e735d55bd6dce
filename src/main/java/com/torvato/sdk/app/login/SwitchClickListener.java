package com.torvato.sdk.app.login;

import android.view.View;

class SwitchClickListener implements View.OnClickListener {

    final AutoLoginDialog dialog;

    SwitchClickListener(AutoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // stop the pending auto login, then hand over to the switch-account flow
        dialog.handler.removeCallbacksAndMessages(null);
        dialog.listener.clickSwitch();
        dialog.dismiss();
    }
}
