/*
 * Stand-in for SimpleRatingBar (com.willy.ratingbar), which Maven Central does not serve here: a
 * row of five stars; touching it sets the rating to whole stars and tells the listener.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private final float starSize;
    private final float starPadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    /**
     * This stub reads nothing from attrs, so it always has five 24dp stars with 4dp padding and
     * starts at 0; SimpleRatingBar takes its star count, size, step size and starting rating from
     * its srb_ XML attributes.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 24 * density;
        starPadding = 4 * density;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (NUM_STARS * (starSize + 2 * starPadding)) + getPaddingLeft() + getPaddingRight();
        int h = (int) (starSize + 2 * starPadding) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = starSize + 2 * starPadding;
        float value = (float) Math.ceil((event.getX() - getPaddingLeft()) / cell);
        value = Math.max(0, Math.min(NUM_STARS, value));
        if (value != rating) {
            rating = value;
            invalidate();
            if (listener != null) listener.onRatingChange(this, rating, true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = starSize + 2 * starPadding;
        float r = starSize / 2, inner = r * 0.4f;
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = getPaddingLeft() + i * cell + cell / 2, cy = getPaddingTop() + cell / 2;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double a = Math.PI / 5 * p - Math.PI / 2;
                float len = p % 2 == 0 ? r : inner;
                float x = cx + (float) (len * Math.cos(a)), y = cy + (float) (len * Math.sin(a));
                if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(i < rating ? Color.rgb(0xFF, 0xB4, 0x00) : Color.LTGRAY);
            canvas.drawPath(star, paint);
        }
    }
}
