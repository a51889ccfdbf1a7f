package com.common.myapplibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activities still alive; BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public static void finishAll() {
        finishAllExcludeList();
    }

    /**
     * 关闭除 excludes 之外的所有页面
     */
    public static void finishAllExcludeList(Class<?>... excludes) {
        List<Class<?>> keep = Arrays.asList(excludes);
        // A copy, since each finished activity removes itself when it is destroyed.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!keep.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
