/*
 * Checks the schoolmaster's timetable for class k1. A lesson without a summary only shows a toast,
 * a prepared lesson opens its chapter with its chapter and schedule ids, and a day picked in the
 * popup calendar narrows the list to that day's lesson. openClass logs in and waits for all four
 * lessons before a test acts, and tap(calendar, day) turns a date into a touch on its grid cell.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes.XzTimetableActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareChapterInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class XzTimetableActivityTest : AppTest() {

    @Test
    fun aPreparedLessonOpensItsChapterWithTheTeachersSummary() {
        val timetable = openClass("k1")
        // sch2 (today) has no lesson summary yet
        tap(row(timetable.viewBinding.layout.list, 1).findViewById<View>(R.id.layout))
        assertEquals("暂无备课信息,请前往教师备课中备课", latestToast())

        tap(row(timetable.viewBinding.layout.list, 0).findViewById<View>(R.id.layout))
        val next = nextStarted()!!
        assertEquals(CoursewareChapterInfoActivity::class.java.name, next.component?.className)
        assertEquals("ch1", next.getStringExtra("id"))
        assertEquals("sch1", next.getStringExtra("schId"))
        val chapter = launch(CoursewareChapterInfoActivity::class.java, next)
        waitUntil { chapter.viewBinding.btnStudy.text.toString() == "已备课" }
        assertEquals("准备红黄蓝三色颜料，先让孩子找身边的颜色。", chapter.viewBinding.etInput.text.toString())
    }

    @Test
    fun calendarMarksLessonDaysAndTheChosenDayFiltersTheLessons() {
        val timetable = openClass("k1")
        val popup = timetable.popupCalendar
        val calendar = popup.contentView.findViewById<CalendarView>(R.id.calendarView)
        val marks = CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }
        // The marked days sit in the calendar's private schemes field, read here by reflection;
        // the test waits until it holds four.
        waitUntil { (marks.get(calendar) as Set<*>).size == 4 }

        tap(timetable.viewBinding.btnDate)
        val day = LocalDate.now().minusDays(7)
        // A day a week back may fall in the previous month, which must be shown first or the tap
        // would hit a cell of the wrong month.
        if (day.monthValue != LocalDate.now().monthValue) tap(popup.contentView.findViewById<View>(R.id.btnLast))
        tap(calendar, day)
        popup.dismiss()
        waitUntil { sections(timetable) == listOf("第一课 认识三原色") }
        assertTrue(timetable.viewBinding.btnDate.text.startsWith(day.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))))
    }

    private fun openClass(id: String): XzTimetableActivity {
        loginAs(SCHOOLMASTER)
        val timetable = launch(XzTimetableActivity::class.java, Intent().putExtra("id", id))
        waitUntil { sections(timetable) == listOf("第一课 认识三原色", "第二课 冷色与暖色", "第一课 直线与曲线", "第一课 水彩的晕染") }
        return timetable
    }

    private fun sections(timetable: XzTimetableActivity): List<String> {
        val list = timetable.viewBinding.layout.list
        return (0 until (list.adapter?.itemCount ?: 0)).map { row(list, it).findViewById<TextView>(R.id.tvSection).text.toString() }
    }

    /** Taps [day] of the month the calendar shows: a Sunday-first grid under one header row. */
    private fun tap(calendar: CalendarView, day: LocalDate) {
        val rowHeight = 40 * calendar.resources.displayMetrics.density
        // An exact 700 px width gives seven 100 px columns; the height is seven 40 dp rows, the
        // header plus six weeks.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((rowHeight * 7).toInt(), View.MeasureSpec.EXACTLY))
        calendar.layout(0, 0, 700, (rowHeight * 7).toInt())
        // ISO weekday mod 7 turns Sunday into 0, giving the offset of the 1st. A month starting on
        // Wednesday (3), day 10: cell 3 + 9 = 12, so column 5 and week 1, which puts x at 550 and
        // y at 2.5 rows, past the header.
        val cell = day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1
        val x = (cell % 7 + 0.5f) * 700 / 7
        val y = (cell / 7 + 1.5f) * rowHeight
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            calendar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }
}
