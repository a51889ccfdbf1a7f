package com.common.myapplibrary.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：沉浸式（透明，内容延伸到状态栏下）或纯色。isDarkFont 为 true 时状态栏文字和图标为深色（6.0 起）。
 */
public class StatuBarUtils {

    /**
     * 沉浸式，needOffsetView（可为 null）加上状态栏高度的上内边距，内容不被状态栏遮住
     */
    public static void setImmerseLayout(Activity activity, View needOffsetView, boolean isDarkFont) {
        setImmerseLayout(activity, isDarkFont);
        if (needOffsetView != null) {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
            // a fixed height grows too, so the content keeps its room below the padding
            if (params != null && params.height > 0) {
                params.height += statusBarHeight;
                needOffsetView.setLayoutParams(params);
            }
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + statusBarHeight,
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }

    /**
     * 沉浸式
     */
    public static void setImmerseLayout(Activity activity, boolean isDarkFont) {
        Window window = prepare(activity);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | fontFlag(isDarkFont));
    }

    /**
     * 纯色状态栏，内容在状态栏之下
     */
    public static void setImmerseLayout(Activity activity, boolean isDarkFont, int color) {
        Window window = prepare(activity);
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(fontFlag(isDarkFont));
    }

    private static Window prepare(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }

    private static int fontFlag(boolean isDarkFont) {
        return isDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
