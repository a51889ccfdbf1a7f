package com.common.myapplibrary.slideback.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.myapplibrary.utils.DisplayUtil;

/**
 * A transparent strip along the left edge of the activity's window: a swipe from it to the right
 * by more than a quarter of the screen counts as back. The callback is told, or, without one, the
 * activity's back is pressed. haveScroll narrows the strip for pages that scroll sideways.
 */
public class SlideBackManager {
    private View edge;

    @SuppressLint("ClickableViewAccessibility")
    public SlideBackManager register(final Activity activity, boolean haveScroll, final SlideBackCallBack callBack) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        edge = new View(activity);
        edge.setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (event.getRawX() - downX > decor.getWidth() / 4f) {
                            if (callBack != null) {
                                callBack.onSlideBack();
                            } else {
                                activity.onBackPressed();
                            }
                        }
                        break;
                }
                return true;
            }
        });
        int width = DisplayUtil.dip2px(activity, haveScroll ? 8 : 20);
        decor.addView(edge, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        return this;
    }

    public void unregister() {
        if (edge != null && edge.getParent() != null) {
            ((ViewGroup) edge.getParent()).removeView(edge);
        }
        edge = null;
    }
}
