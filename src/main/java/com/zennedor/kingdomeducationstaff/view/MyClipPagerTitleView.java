/*
 * MagicIndicator tab title whose background changes with selection: cleared when selected and
 * outlined when deselected, each before the parent's own handling.
 */
package com.zennedor.kingdomeducationstaff.view;

import android.content.Context;

import com.zennedor.kingdomeducationstaff.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class MyClipPagerTitleView extends ClipPagerTitleView {
    public MyClipPagerTitleView(Context context) {
        super(context);
    }


    @Override
    public void onSelected(int index, int totalCount) {
        // The literal evaluates to 0, an ARGB value with zero alpha, which makes the background
        // transparent.
        setBackgroundColor(00000000);
        super.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setBackgroundResource(R.drawable.shape_stroke_bg_blank_dp25);
        super.onDeselected(index, totalCount);
    }


}
