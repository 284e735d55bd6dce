package com.torvato.sdk.confuse.login;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

final class ToggleIconClickListener implements View.OnClickListener {
    final Context context;
    final ImageView icon;

    ToggleIconClickListener(Context context, ImageView icon) {
        this.context = context;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        LoginHelper.setAgreementChecked(context, this.icon, !icon.isSelected());
    }
}
