package com.torvato.sdk.confuse.floatball;

import android.animation.ValueAnimator;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.log.SdkLog;

/**
 * 吸边动画过程中按动画值更新浮窗球的横坐标。
 */
class FloatAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatBall owner;

    FloatAnimUpdateListener(FloatBall floatBall) {
        this.owner = floatBall;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        SdkLog.info(StringDecoder.decode("eCA9IA==") + animatedValue);
        owner.moveTo(animatedValue, owner.layoutParams.y);
    }
}
