package com.torvato.sdk.confuse.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.torvato.sdk.confuse.dialog.AlertBuilder;

import org.json.JSONObject;

final class ActionClickListener implements View.OnClickListener {
    final AlertBuilder action;
    final Context context;
    final JSONObject json;

    ActionClickListener(Context context, JSONObject json, AlertBuilder action) {
        this.context = context;
        this.json = json;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AdConfig.openAppOrDownload((Activity) this.context, this.json);
        this.action.dismiss();
    }
}
