/*
 * Turns a plain click into a callback carrying a fixed list position and an owner object, both
 * captured at construction.
 */
package com.common.myapplibrary.adapter;

import android.view.View;

public class ListenerWithPosition implements View.OnClickListener {
    private OnClickWithPositionListener mOnClickListener;

    private int position;
    private Object instance;

    public ListenerWithPosition(int position, Object instance) {
        this.position = position;
        this.instance = instance;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, clicks are ignored.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v, position, instance);
        }
    }

    public void setOnClickListener(OnClickWithPositionListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * T is unchecked: instance is stored as Object, so the listener's T must match what was passed
     * in.
     */
    public interface OnClickWithPositionListener<T> {
        void onClick(View v, int position, T instance);
    }

}
