/*
 * Draws a horizontal progress bar as a reached line, then the percentage text, then an unreached
 * line, all centred on the view's vertical middle. setProgress stores the value and invalidates.
 * onDraw then works out every position again from the current width, padding and text width. The
 * paints and the gap around the text are fixed in the constructor from dp and sp sizes.
 */
package com.common.myapplibrary.update.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Progress bar with its percentage written at the end of the reached part:
 * [reached line] NN% [unreached line].
 */
public class NumberProgressBar extends View {
    private static final int MAX = 100;
    private int progress = 0;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float offset;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint.setColor(Color.parseColor("#1E88E5"));
        reachedPaint.setStrokeWidth(dp(2));
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        unreachedPaint.setStrokeWidth(dp(1.5f));
        textPaint.setColor(Color.parseColor("#1E88E5"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        offset = dp(3);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 0~100，其它值不变
     */
    public void setProgress(int progress) {
        if (progress >= 0 && progress <= MAX) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is one line of text plus vertical padding, and resolveSize lets an
        // exact or at-most parent spec limit it. The width always takes the spec's size.
        int height = (int) (textPaint.descent() - textPaint.ascent() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The reached part spans only what is left after the text and its two gaps. For example, a
        // 300 px width with no padding, a 30 px text and a 9 px offset leaves 252 px, so 50% ends
        // the line at 126, puts the text at 135 and starts the unreached line at 174.
        float reachedEnd = left + (right - left - textWidth - offset * 2) * progress / MAX;
        if (progress > 0) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        }
        canvas.drawText(text, reachedEnd + offset, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = reachedEnd + offset * 2 + textWidth;
        // At 100% the unreached start equals right exactly, so no grey line is drawn.
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, unreachedPaint);
        }
    }
}
