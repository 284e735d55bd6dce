package com.torvato.sdk.confuse.login;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.torvato.sdk.confuse.account.Account;

import java.util.List;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final PopupWindow popup;
    final EditText input;
    final List items;
    final EditText extraInput;

    PopupItemClickListener(PopupWindow popup, EditText input, List items, EditText extraInput) {
        this.popup = popup;
        this.input = input;
        this.items = items;
        this.extraInput = extraInput;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            this.popup.dismiss();
            this.input.setText(((Account) this.items.get(position)).getUsername());
            if (this.extraInput != null) {
                this.extraInput.setText(((Account) this.items.get(position)).getPassword());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
