/*
 * Moves a floating action button with the finger inside its parent, while a short touch still acts
 * as a normal press and click. The down event records the raw pointer position and the view's own
 * position. Each move adds the pointer's offset to that start position and clamps the result to
 * the parent's bounds. Once the pointer has moved farther than the touch slop, the gesture counts
 * as a drag, and the up event of a drag is consumed so the superclass never fires a click.
 */
package com.common.myapplibrary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating button the finger can drag anywhere inside its parent. A touch that moves less than the
 * touch slop is still a click.
 */
public class DragFloatActionButton extends FloatingActionButton {
    private final int touchSlop;
    private float downX, downY, startX, startY;
    private boolean isDrag;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Raw screen coordinates are used because the view moves under the finger;
                // view-relative coordinates would shift with every setX.
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                    setPressed(false);
                }
                if (isDrag) {
                    View parent = (View) getParent();
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    // a drag ends without a click
                    setPressed(false);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
