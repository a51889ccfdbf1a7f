/*
 * Stand-in for CalendarView (com.haibin.calendarview), which Maven Central does not serve here:
 * one month as a grid under a Sunday-first week header, opening on the current month with no day
 * selected. A tapped day becomes the selection and goes to the select listener; scheme dates get
 * a dot under their number.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class CalendarView extends View {
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintMark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private final Calendar today;
    private final Set<Calendar> schemes = new HashSet<>();
    // the month shown, month from 1
    private int year, month;
    private Calendar selected;
    private OnMonthChangeListener onMonthChangeListener;
    private OnCalendarSelectListener onCalendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads none of the custom XML attributes the library's CalendarView takes, such as its
        // colours, row height and week start; in this stub rows are a fixed 40dp and weeks always
        // start on Sunday.
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        year = today.getYear();
        month = today.getMonth();
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range, so it never calls this method.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Also tells the new listener the month shown now. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
        if (listener != null) listener.onMonthChange(year, month);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    public void clearSingleSelect() {
        selected = null;
        invalidate();
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.add(calendar);
        invalidate();
    }

    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
        if (onMonthChangeListener != null) onMonthChangeListener.onMonthChange(year, month);
    }

    private static Calendar day(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return calendar;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * 7), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        Paint.FontMetrics fm = paintText.getFontMetrics();
        float baseline = rowHeight / 2 - (fm.ascent + fm.descent) / 2;
        paintText.setColor(0xff999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKS[i], cellWidth * (i + 0.5f), baseline, paintText);
        }
        int offset = day(year, month, 1).getWeek();
        for (int d = 1, days = daysInMonth(); d <= days; d++) {
            Calendar calendar = day(year, month, d);
            float cx = cellWidth * ((offset + d - 1) % 7 + 0.5f);
            float top = rowHeight * ((offset + d - 1) / 7 + 1);
            boolean isSelected = calendar.equals(selected);
            if (isSelected) {
                paintMark.setColor(0xff2279fe);
                canvas.drawCircle(cx, top + rowHeight / 2, rowHeight * 0.4f, paintMark);
            }
            if (schemes.contains(calendar)) {
                paintMark.setColor(isSelected ? 0xffffffff : 0xffff9800);
                canvas.drawCircle(cx, top + rowHeight * 0.82f, rowHeight * 0.06f, paintMark);
            }
            paintText.setColor(isSelected ? 0xffffffff : calendar.equals(today) ? 0xff2279fe : 0xff333333);
            canvas.drawText(String.valueOf(d), cx, top + baseline, paintText);
        }
    }

    /**
     * The library's view also changes month on a swipe; in this stub the month changes only
     * through scrollToPre and scrollToNext.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        int row = (int) (event.getY() / rowHeight) - 1;
        int column = (int) (event.getX() / (getWidth() / 7f));
        int d = row * 7 + column - day(year, month, 1).getWeek() + 1;
        if (row < 0 || column > 6 || d < 1 || d > daysInMonth()) return true;
        selected = day(year, month, d);
        invalidate();
        if (onCalendarSelectListener != null) onCalendarSelectListener.onCalendarSelect(selected, true);
        return true;
    }
}
