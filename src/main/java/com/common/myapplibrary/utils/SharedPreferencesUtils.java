package com.common.myapplibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.myapplibrary.BaseApplication;

/**
 * One preferences file, opened through BaseApplication's context, so BaseApplication.onCreate must
 * have run.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stored by the value's type: Integer, Boolean, Float, Long, anything else as its string. A null
     * value removes the key.
     */
    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /**
     * Read as the default's type; a missing key gives the default itself, so a non-null default
     * never yields null.
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * 清除所有保存的数据
     */
    public static void ClearData() {
        getSp().edit().clear().apply();
    }
}
