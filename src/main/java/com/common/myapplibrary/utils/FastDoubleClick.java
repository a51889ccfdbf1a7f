/*
 * Rejects taps under 650 ms apart using one shared timestamp; every call updates it, so steady
 * rapid tapping keeps returning true.
 */
package com.common.myapplibrary.utils;

public class FastDoubleClick {
    //两次点击按钮之间的点击间隔不能少于650毫秒
    public static final long INTERVAL = 650L;

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeDifferent = time - lastClickTime;
        lastClickTime = time;
        if (timeDifferent <= INTERVAL) {
            return true;
        }
        return false;
    }
}
