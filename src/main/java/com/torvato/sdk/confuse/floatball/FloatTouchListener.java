package com.torvato.sdk.confuse.floatball;

import android.view.MotionEvent;
import android.view.View;

/**
 * 处理浮窗球的拖拽；移动距离很小时视为点击，松手后吸附到屏幕边缘。
 */
class FloatTouchListener implements View.OnTouchListener {
    final FloatBall owner;

    private int downX;
    private int downY;
    private float touchOffsetX;
    private float touchOffsetY;

    FloatTouchListener(FloatBall floatBall) {
        this.owner = floatBall;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (owner.menuPopup != null && owner.menuPopup.isShowing()) {
            return false;
        }
        switch (event.getAction()) {
            case 0:
                owner.cancelAutoHide();
                downX = owner.layoutParams.x;
                downY = owner.layoutParams.y;
                touchOffsetX = event.getRawX() - ((float) downX);
                touchOffsetY = event.getRawY() - ((float) downY);
                return true;
            case 1:
            case 3:
                if (Math.abs(((float) owner.layoutParams.x) - ((float) downX)) < 12.0f && Math.abs(((float) owner.layoutParams.y) - ((float) downY)) < 12.0f) {
                    owner.ballView.performClick();
                }
                owner.snapToEdge();
                return true;
            case 2:
                owner.moveTo(event.getRawX() - touchOffsetX, event.getRawY() - touchOffsetY);
                return true;
            default:
                return true;
        }
    }
}
