/*
 * Sizes a view to a fixed aspect ratio from a share of the window width: differPx and the expected
 * sizes pass through DisplayUtil.dip2px, while dividePx divides the remaining width as a plain
 * count.
 */
package com.common.myapplibrary.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewHeightUtil {

    public static void setViewHeight(Context context,View v,
                                     int differPx/** 抵消宽度*/,
                                     int dividePx /** 占比*/,
                                     int expectedWidthPx /** 预期宽*/,
                                     int expectedHeightPx /** 预期高 */){

        differPx=DisplayUtil.dip2px(context,differPx);//抵消宽度
        expectedWidthPx=DisplayUtil.dip2px(context,expectedWidthPx);//预期宽
        expectedHeightPx=DisplayUtil.dip2px(context,expectedHeightPx);//预期高
        // Example with converted values: first window-size value 1080, differ 60, divide 2 and
        // expected 300 by 200 give (1080-60)/2 = 510 by integer division, times 200/300, so height
        // 340. The existing LayoutParams are changed in place, so the view must already have them.
        int newHeight= (int) (((float) expectedHeightPx/(float) expectedWidthPx)* ((ScreenUtil.getWindowSize(context)[0]-differPx)/dividePx));
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height=newHeight;

    }

    public static void setViewSize(Context context,View v,
                                     int differPx/** 抵消宽度*/,
                                     int dividePx /** 占比*/,
                                     int expectedWidthPx /** 预期宽*/,
                                     int expectedHeightPx /** 预期高 */){

        differPx=DisplayUtil.dip2px(context,differPx);//抵消宽度
        expectedWidthPx=DisplayUtil.dip2px(context,expectedWidthPx);//预期宽
        expectedHeightPx=DisplayUtil.dip2px(context,expectedHeightPx);//预期高

        float scale = (float) expectedHeightPx/(float) expectedWidthPx;
        // Same computation, but the width is also set to the computed share.
        int width = (ScreenUtil.getWindowSize(context)[0]-differPx)/dividePx;
        int height= (int) (scale* (float) width);
        v.getLayoutParams().width=width;
        v.getLayoutParams().height=height;

    }
}
