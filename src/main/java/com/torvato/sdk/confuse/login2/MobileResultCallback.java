package com.torvato.sdk.confuse.login2;

import android.os.Bundle;

import com.torvato.sdk.framework.interfaces.ResultCallback2;

class MobileResultCallback implements ResultCallback2 {
    final MobileCodeCallback owner;

    MobileResultCallback(MobileCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(String err) {
        owner.owner.owner.showToast(err);
    }

    @Override
    public void onSuccess(Bundle data) {
        owner.owner.owner.getActivity().runOnUiThread(new MobileMaskRunnable(this, data));
    }
}
