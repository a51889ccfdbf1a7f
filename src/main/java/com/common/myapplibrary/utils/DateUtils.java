/*
 * Date helpers that format the current time, compare or test date strings, and build lists of
 * upcoming days with Chinese weekday labels. getWeekByTime is the shared step: the week-list
 * methods format each day as yyyy-MM-dd and pass it in. getSevendate yields today plus the next
 * six days, and get7week, get7week2 and get7Weekdate pair that list with labels by index. Only
 * getDateString fixes the zone to GMT+8; the other methods use the device's default zone.
 */
package com.common.myapplibrary.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class DateUtils {

    /**
     * 获取当前时间，并以format格式化输出
     */
    public static String getDateString(String format) {
        Calendar calendar = Calendar.getInstance();
        // Only the formatter's zone matters, since getTime() is the same instant in any zone; the
        // result is the current wall time in GMT+8.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return df.format(calendar.getTime());
    }

	/*
     * 西历获取日期是星期几
	 */

    public static String getWeekToday() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long time = System.currentTimeMillis();
        String format = formatter.format(time);
        return getWeekByTime(format);

    }

    /**
     * Maps DAY_OF_WEEK 1 (Sunday) through 7 (Saturday) to one label. On a parse failure the stack
     * trace is printed and the calendar still holds now, so today's label comes back.
     */
    public static String getWeekByTime(String time) {
        String s = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            s += "周天";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            s += "周一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            s += "周二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            s += "周三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            s += "周四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            s += "周五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            s += "周六";
        }
        return s;
    }

    public static List<String> getSevendate(String dataFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        List<String> dateList = new ArrayList<>();
        Calendar cd = Calendar.getInstance();
        // The calendar is reset to now on each pass before adding i days, so index 0 is today and
        // index 6 is six days on.
        for (int i = 0; i < 7; i++) {
            cd.setTime(new Date());
            cd.add(Calendar.DATE, i);
            dateList.add(sdf.format(cd.getTime()));
        }
        return dateList;
    }

    /**
     * Returns Sunday through Saturday of mdate's week when mdate falls on Monday to Saturday; a
     * Sunday is mapped to 8, so the list is the seven days ending the day before mdate.
     */
    public static List<Date> getDateToWeek(Date mdate) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(mdate);
        int week = cd.get(Calendar.DAY_OF_WEEK);
        List<Date> dateList = new ArrayList<>();
        if (week == 1) {
            week = 8;
        }
        // 获取当前日期所在周开始日期的前一天
        Long startDate = mdate.getTime() - (week) * 24 * 3600000;
        Date retdate = null;

        // Example: a Wednesday gives week 4, so start is the Saturday before, and adding 1 to 7
        // days yields that Sunday through the next Saturday.
        for (int i = 1; i <= 7; i++) {
            retdate = new Date(startDate);
            cd.setTime(retdate);
            cd.add(Calendar.DATE, i);// 增加 i 天
            dateList.add(i - 1, cd.getTime());
        }
        return dateList;
    }

    public static List<String> get7week() {
        List<String> weekList = new ArrayList<>();
        List<String> datelist = getSevendate("yyyy-MM-dd");
        for (int i = 0; i < datelist.size(); i++) {
            // Index 0 and 1 are labelled today and tomorrow; the rest come from getWeekByTime.
            if (i == 0) {
                weekList.add("今天");
            } else if (i == 1) {
                weekList.add("明天");
            } else {
                weekList.add(getWeekByTime(datelist.get(i)));
            }
        }
        return weekList;
    }

    /**
     * Unlike get7week, every entry, including today, gets its weekday label.
     */
    public static List<String> get7week2() {
        List<String> weekList = new ArrayList<>();
        List<String> datelist = getSevendate("yyyy-MM-dd");
        for (int i = 0; i < datelist.size(); i++) {
            weekList.add(getWeekByTime(datelist.get(i)));
        }
        return weekList;
    }

    /**
     * Each map holds "week" and "date" (day of month plus 日) for the same position, today plus i
     * days.
     */
    public static List<HashMap<String, String>> get7Weekdate() {
        List<HashMap<String, String>> week_date = new ArrayList<>();
        List<String> week = get7week2();
        List<String> date = getSevendate("dd日");

        for (int i = 0; i < 7; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("week", week.get(i));
            map.put("date", date.get(i));
            week_date.add(map);
        }
        return week_date;
    }

    /**
     * Fifteen days from today; the yyyy-MM-dd string only feeds getWeekByTime, while "date" is
     * shown as MM/dd.
     */
    public static List<HashMap<String, String>> get15weekdate() {
        List<HashMap<String, String>> week_date = new ArrayList<>();

        String dataFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);

        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd");

        Calendar cd = Calendar.getInstance();
        for (int i = 0; i < 15; i++) {
            cd.setTime(new Date());
            cd.add(Calendar.DATE, i);
            String week = getWeekByTime(sdf.format(cd.getTime()));
            String date = sdf2.format(cd.getTime());
            HashMap<String, String> map = new HashMap<>();
            map.put("week", week);
            map.put("date", date);
            week_date.add(map);
        }
        return week_date;
    }


    /**
     * 比较时间大小
     */
    public static boolean compareDate(String DATE1, String DATE2, String dataFormat) {
        // True only when DATE1 is strictly earlier than DATE2 under dataFormat; equal times or a
        // parse failure give false.
        DateFormat df = new SimpleDateFormat(dataFormat);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() < dt2.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 比较时间大小
     * 当时间相等时，返回true
     */
    public static boolean compareDate2(String DATE1, String DATE2, String dataFormat) {
        // Equal times also give true here; a parse failure still gives false, so false does not
        // mean DATE1 is later.
        DateFormat df = new SimpleDateFormat(dataFormat);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() <= dt2.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 是否为当天
     */
    public static boolean isToday(String dateStr, String dateFormatStr) {
        // Compares only year, month and day in the default zone; an unparsable string is logged
        // via LogUtil.e and gives false.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            LogUtil.e("TAG", "解析日期错误");
        }
        if (date == null) {
            return false;
        }
        Calendar sCalendar = Calendar.getInstance();
        sCalendar.setTime(date);

        int sYear = sCalendar.get(Calendar.YEAR);

        int sMonth = sCalendar.get(Calendar.MONTH) + 1;

        int sDay = sCalendar.get(Calendar.DATE);

        Calendar tCalendar = Calendar.getInstance();
        tCalendar.setTime(new Date());
        int tYear = tCalendar.get(Calendar.YEAR);
        int tMonth = tCalendar.get(Calendar.MONTH) + 1;
        int tDay = tCalendar.get(Calendar.DATE);

        if (sYear == tYear && sMonth == tMonth && sDay == tDay) {
            return true;
        } else
            return false;
    }

}
