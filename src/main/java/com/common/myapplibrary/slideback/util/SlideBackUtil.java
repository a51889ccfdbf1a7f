/*
 * Keeps one SlideBackManager per Activity, created by register and released by unregister, behind
 * a global switch that turns both calls into no-ops when it is off.
 */
package com.common.myapplibrary.slideback.util;

import android.app.Activity;

import java.util.WeakHashMap;

/**
 * @describe 滑动返回工具类
 */

public class SlideBackUtil {
    /**
     * Weak keys let an Activity's entry drop out once the Activity is garbage collected, even if
     * unregister is never called.
     */
    private static WeakHashMap<Activity, SlideBackManager> map = new WeakHashMap<>();
    /**
     * Read at each call, so setEnableGesture(false) only affects register and unregister calls
     * made after it.
     */
    private static boolean isNeedSlideBack = true;


    public static void register(Activity activity, SlideBackCallBack callBack) {
        if (!isNeedSlideBack)
            return;
        register(activity, false, callBack);
    }

    public static void register(Activity activity, boolean haveScroll, SlideBackCallBack callBack) {
        if (!isNeedSlideBack)
            return;
        SlideBackManager manager = new SlideBackManager().register(activity, haveScroll, callBack);
        map.put(activity, manager);
    }

    public static void unregister(Activity activity) {
        if (!isNeedSlideBack)
            return;
        SlideBackManager manager = map.get(activity);
        if (manager != null)
            manager.unregister();
        map.remove(activity);
    }

    //设置是否需要滑动返回
    public static void setEnableGesture(boolean isEnable) {
        isNeedSlideBack = isEnable;
    }

}
