package com.torvato.sdk.framework.view.common;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 相对锚点显示的弹出窗。
 * 垂直位置：0 与锚点居中，1 在上方，2 在下方；
 * 水平位置：0 与锚点居中，1 在左侧，2 在右侧。
 */
public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(int width, int height) {
        super(width, height);
    }

    /**
     * @param fitInScreen false 时允许窗口超出屏幕（不裁剪位置）
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        // showAsDropDown 的原点在锚点左下角
        int y;
        switch (vertPos) {
            case 1:
                y = -(anchorHeight + height);
                break;
            case 2:
                y = 0;
                break;
            default:
                y = -(anchorHeight + height) / 2;
                break;
        }
        int x;
        switch (horizPos) {
            case 1:
                x = -width;
                break;
            case 2:
                x = anchorWidth;
                break;
            default:
                x = (anchorWidth - width) / 2;
                break;
        }
        showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }
}
