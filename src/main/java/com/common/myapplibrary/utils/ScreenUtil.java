/*
 * Gives pixel sizes from two sources: the default display's real metrics for the whole screen, and
 * the context's resource metrics for the app window.
 */
package com.common.myapplibrary.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Both return {width, height} in px.
 */
public class ScreenUtil {

    /**
     * 整个屏幕的尺寸，含状态栏和导航栏
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        // The values follow the current orientation, so width and height swap on rotation.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 应用窗口可用的尺寸
     */
    public static int[] getWindowSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
