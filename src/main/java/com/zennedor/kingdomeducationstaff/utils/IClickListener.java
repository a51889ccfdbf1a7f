package com.zennedor.kingdomeducationstaff.utils;

import android.view.View;

import com.common.myapplibrary.utils.FastDoubleClick;

/**
 * A Java interface, so implementations may take the view as View or as View?.
 */
public interface IClickListener extends View.OnClickListener {

    @Override
    default void onClick(View v) {
        // onClickView runs only when FastDoubleClick does not report a fast repeat click.
        if (!FastDoubleClick.isFastDoubleClick()) {
            onClickView(v);
        }
    }

    void onClickView(View view);
}
