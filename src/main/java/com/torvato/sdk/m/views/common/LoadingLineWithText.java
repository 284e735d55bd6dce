package com.torvato.sdk.m.views.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 更新下载进度条：一条进度线，线尾跟着百分比文字。
 * UpdateDialog 的下载进度视图。
 */
public class LoadingLineWithText extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value;

    public LoadingLineWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(4 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF8C00"));
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#FF8C00"));
        textPaint.setTextSize(12 * density);
    }

    /**
     * @param value 进度 0..100
     */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = value + "%";
        float textWidth = textPaint.measureText(text);
        float gap = textPaint.getTextSize() / 2;
        float left = getPaddingLeft() + linePaint.getStrokeWidth() / 2;
        float right = getWidth() - getPaddingRight() - textWidth - gap;
        if (right < left) {
            right = left;
        }
        float centerY = getHeight() / 2f;
        float end = left + (right - left) * value / 100f;
        canvas.drawLine(left, centerY, right, centerY, linePaint);
        if (value > 0) {
            canvas.drawLine(left, centerY, end, centerY, progressPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = centerY - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, end + gap, baseline, textPaint);
    }
}
