package com.torvato.sdk.confuse.bridge;

import static com.torvato.open.utils.StringDecoder.ee;

import com.torvato.open.utils.OUtils;

import org.json.JSONObject;

class CloseTask implements Runnable {

    final CloseJsInterface holder;

    CloseTask(final CloseJsInterface holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            this.holder.dialog.closeDialog();
            GameListManager.disableGameList(this.holder.activity);
            JSONObject result = new JSONObject();
            OUtils.callback(this.holder.callback, 1, ee("YXJnc19iaF9nYW1lX2FkX3BhcmFtcw=="), result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
