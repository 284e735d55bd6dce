package com.torvato.sdk.framework.view.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * 加载中旋转的笑脸。
 */
public class LoadingSmile extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float angle;
    private boolean loading;

    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            angle = (angle + 10) % 360;
            invalidate();
            if (loading) {
                postDelayed(this, 30);
            }
        }
    };

    public LoadingSmile(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startLoading() {
        if (loading) {
            return;
        }
        loading = true;
        post(spin);
    }

    public void stopLoading() {
        loading = false;
        removeCallbacks(spin);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        rect.set(stroke, stroke, size - stroke, size - stroke);
        canvas.save();
        canvas.rotate(angle, size / 2, size / 2);
        // 嘴巴
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rect, 20, 140, false, paint);
        // 眼睛
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(size * 0.35f, size * 0.38f, stroke, paint);
        canvas.drawCircle(size * 0.65f, size * 0.38f, stroke, paint);
        canvas.restore();
    }
}
