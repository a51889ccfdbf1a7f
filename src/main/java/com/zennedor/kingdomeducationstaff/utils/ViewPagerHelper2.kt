/*
 * Binds a ViewPager2 to a MagicIndicator by registering one page-change callback. That callback
 * passes selection, scroll-offset and scroll-state events to the indicator unchanged, after
 * letting the base callback run.
 */
package com.zennedor.kingdomeducationstaff.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPagerHelper2 {

    /**
     * If viewPager is null, nothing is registered. If magicIndicator is null, the callback still
     * registers but does nothing. Each call adds another callback, so binding the same pager twice
     * forwards every event twice.
     */
    fun bind(magicIndicator: MagicIndicator?,viewPager: ViewPager2?){
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator?.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator?.onPageScrollStateChanged(state)
            }
        })
    }



}
