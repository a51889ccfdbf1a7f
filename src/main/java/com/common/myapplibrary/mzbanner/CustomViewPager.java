/*
 * A ViewPager with no added behaviour, used as the page container inside MZBannerView.
 */
package com.common.myapplibrary.mzbanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * MZBannerView 的翻页容器
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
