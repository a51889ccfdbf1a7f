/*
 * ORs the underline flag into the view's own text paint at construction and keeps its other flags;
 * the one-argument constructor delegates here, so both paths get the flag.
 */
package com.zennedor.kingdomeducationstaff.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带下划线的 TextView
 */
public class UnderlineTextView extends AppCompatTextView {
    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFlags(getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
