/*
 * Formats a time, given as epoch milliseconds or as a Date, with a SimpleDateFormat pattern in the
 * default locale and time zone.
 */
package com.common.myapplibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 毫秒时间按 format 格式化
     */
    public static String getFormatTime(long time, String format) {
        return getFormatTime(new Date(time), format);
    }

    public static String getFormatTime(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
}
