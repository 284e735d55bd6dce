package com.torvato.sdk.ui.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;

class MoneySelectConfirmListener implements View.OnClickListener {
    final MoneySelectDialog dialog;

    MoneySelectConfirmListener(MoneySelectDialog moneySelectDialog) {

        dialog = moneySelectDialog;
    }

    @Override
    public void onClick(View v) {
        String money = dialog.moneyInput.getText().toString();
        if (TextUtils.isEmpty(money)) {
            String msg = CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X3RpcHNfcGF5X2lucHV0X21vbmV5"), dialog.context);
            Toast.makeText(dialog.context, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        if (Float.parseFloat(money) > 100000) {
            String msg = CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X3RpcHNfcGF5X21vbmV5X2xpbWl0"), dialog.context);
            Toast.makeText(dialog.context, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        if (dialog.callback != null) {
            dialog.callback.onConfirm(money);
            dialog.dismiss();
        }
    }
}
