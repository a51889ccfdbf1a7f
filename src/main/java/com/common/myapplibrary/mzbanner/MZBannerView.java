/*
 * A banner that inflates its pager and indicator layout into itself when constructed.
 */
package com.common.myapplibrary.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.common.myapplibrary.databinding.MzBannerEffectLayoutBinding;

/**
 * Banner: a CustomViewPager above its indicator row (mz_banner_effect_layout).
 */
public class MZBannerView extends RelativeLayout {

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The binding is not stored, so the inflated views are reachable only by looking them up.
        MzBannerEffectLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
