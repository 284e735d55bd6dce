package com.torvato.sdk.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import com.torvato.open.utils.StringDecoder;

public class MoneySelectDialog extends Dialog {
    EditText moneyInput;
    private Button cancelButton, confirmButton;
    Context context;
    MoneyCallback callback;

    public MoneySelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext().setTheme(getResourceId(context, StringDecoder.decode("aWNlZm94X2RpYWxvZ190aGVtZV9tYWlu"), StringDecoder.decode("c3R5bGU=")));
        setContentView(getResourceId(context, StringDecoder.decode("aWNlZm94X2RpYWxvZ19tb25leQ=="), StringDecoder.decode("bGF5b3V0")));
        moneyInput = (EditText) findViewById(getResourceId(context, StringDecoder.decode("bW9uZXk="), StringDecoder.decode("aWQ=")));
        cancelButton = (Button) findViewById(getResourceId(context, StringDecoder.decode("Y2FuY2Vs"), StringDecoder.decode("aWQ=")));
        confirmButton = (Button) findViewById(getResourceId(context, StringDecoder.decode("Y29uZmlybQ=="), StringDecoder.decode("aWQ=")));
        if (moneyInput != null) {
            moneyInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        cancelButton.setOnClickListener(new MoneySelectCancelListener(this));
        confirmButton.setOnClickListener(new MoneySelectConfirmListener(this));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setCallback(MoneyCallback callback) {
        this.callback = callback;
    }

    public int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public interface MoneyCallback {
        void onConfirm(String inputMoney);

        void onCancel();
    }
}
