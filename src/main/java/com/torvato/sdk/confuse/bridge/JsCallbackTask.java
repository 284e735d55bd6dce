package com.torvato.sdk.confuse.bridge;

import static com.torvato.open.utils.StringDecoder.ee;

import com.torvato.open.utils.OUtils;

import org.json.JSONException;
import org.json.JSONObject;

class JsCallbackTask implements Runnable {

    final JsCallbackInterface owner;
    final String json;

    JsCallbackTask(final JsCallbackInterface owner, final String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsDto = new JSONObject(json);
            if (ee("MQ==").equals(jsDto.optString(ee("Y2xvc2U="), ee("MQ==")))) {
                owner.dialog.closeDialog();
            }
            OUtils.callback(owner.callback, 1, ee("YXJnc19iaF9nYW1lX2FkX3BhcmFtcw=="), jsDto);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
