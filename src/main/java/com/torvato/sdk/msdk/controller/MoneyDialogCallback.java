package com.torvato.sdk.msdk.controller;

import android.content.Context;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.ui.views.MoneySelectDialog;

import java.util.HashMap;

class MoneyDialogCallback implements MoneySelectDialog.MoneyCallback {
    final PlatformManager manager;
    final HashMap payMap;
    final Context context;

    MoneyDialogCallback(PlatformManager manager, HashMap payMap, Context context) {
        this.manager = manager;
        this.payMap = payMap;
        this.context = context;
    }

    @Override
    public void onCancel() {
        //cancel
        manager.foxCallback.onPayFail(StringDecoder.decode("cGF5X2NhbmNlbA=="));
    }


    @Override
    public void onConfirm(String amount) {
        payMap.remove(StringDecoder.decode("bW9uZXk="));
        payMap.put(StringDecoder.decode("bW9uZXk="), amount);
        manager.userPay(context, payMap);
    }
}
