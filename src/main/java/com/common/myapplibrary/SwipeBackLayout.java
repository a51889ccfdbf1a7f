/*
 * A container that slides its children right when a touch starts near its left edge.
 * onInterceptTouchEvent decides whether to take over the gesture, onTouchEvent moves the children
 * while the finger is down, and on release it either finishes the hosting Activity or resets the
 * translation.
 */
package com.common.myapplibrary;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.common.myapplibrary.utils.DisplayUtil;

/**
 * Page root that a swipe from its left edge drags to the right; let go past a third of the width,
 * the hosting activity finishes, otherwise the page springs back.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * 20dp in pixels; this is both the width of the edge strip and the rightward distance the
     * finger must travel before the swipe is intercepted.
     */
    private final int edgeSize;
    private float downX;
    private boolean dragging;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgeSize = DisplayUtil.dip2px(context, 20);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each new gesture resets the start point and the drag flag.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX < edgeSize && ev.getX() - downX > edgeSize) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped at zero, so a leftward move never pulls the page left of its resting place.
        float dx = Math.max(0, event.getX() - downX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN arrives here only when no child took it; the gesture is claimed only if
                // it started in the edge strip.
                return downX < edgeSize;
            case MotionEvent.ACTION_MOVE:
                moveChildren(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: for a width of 1080px the threshold is 360px. If the context is not an
                // Activity, the page springs back even past that point.
                if (dx > getWidth() / 3f && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    moveChildren(0);
                }
                dragging = false;
                break;
        }
        return true;
    }

    private void moveChildren(float dx) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Translation moves only what is drawn, not the layout bounds, so setting it to zero
            // restores the page exactly.
            child.setTranslationX(dx);
        }
    }
}
