package com.torvato.sdk.msdk.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torvato.open.utils.StringDecoder;

/**
 * 客服界面提示处理器，每次分发消息时弹出提示并延迟投递下一条消息。
 */
class ToastMessageHandler extends Handler {

    final SdkCustomerServiceActivity activity;

    ToastMessageHandler(SdkCustomerServiceActivity activity) {
        this.activity = activity;
    }

    /**
     * 分发消息后显示 Toast，并在 1 秒后向关闭处理器投递空消息。
     *
     * @param msg 待分发的消息
     */
    @Override
    public void dispatchMessage(final Message msg) {
        super.dispatchMessage(msg);
        Toast.makeText(
                activity.context,
                StringDecoder.decode("5b2T5YmN5peg572R57uc6L+e5o6l77yM5Y2z5bCG5YWz6ZetLi4="),
                Toast.LENGTH_SHORT
        ).show();
        // 延迟 1000ms 通知关闭处理器。
        activity.finishHandler.sendEmptyMessageDelayed(0, 1000);
    }
}
