package com.torvato.sdk.confuse.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

final class ClearIconWatcher implements TextWatcher {
    final EditText editText;
    final Context context;
    final ImageView icon;

    ClearIconWatcher(EditText editText, Context context, ImageView icon) {
        this.editText = editText;
        this.context = context;
        this.icon = icon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            editText.removeTextChangedListener(this);
            LoginHelper.setAgreementChecked(context, icon, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
