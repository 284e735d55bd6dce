package com.torvato.sdk.confuse.floatball;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;

/**
 * 吸边动画结束后安排自动收起，并保存浮窗球位置。
 */
class FloatAnimEndListener extends AnimatorListenerAdapter {
    final FloatBall owner;

    FloatAnimEndListener(FloatBall floatBall) {
        this.owner = floatBall;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.scheduleAutoHide();
        SpUtils.put(owner.activity, StringDecoder.decode("ZmxvYXRfYmFsbF94"), Integer.valueOf(owner.layoutParams.x));
        SpUtils.put(owner.activity, StringDecoder.decode("ZmxvYXRfYmFsbF95"), Integer.valueOf(owner.layoutParams.y));
    }
}
