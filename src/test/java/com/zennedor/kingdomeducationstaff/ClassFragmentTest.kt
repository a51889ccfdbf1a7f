/*
 * Tests the teacher's timetable tab: filtering lessons by a day picked in a calendar popup and by
 * a class picked in a list popup, opening a lesson's members or its chapter, and loading more.
 * timetable logs in, opens the teacher home, switches to the tab and waits for the six seeded
 * lessons. marks reads the days the calendar marks, tapDay turns a date into touch coordinates on
 * the month grid, and settle advances the main looper by two seconds.
 */
package com.zennedor.kingdomeducationstaff

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarView
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.ClassMembersActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareChapterInfoActivity
import com.zennedor.kingdomeducationstaff.entity.TimetableBean
import com.zennedor.kingdomeducationstaff.fragment.teacher.ClassFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

class ClassFragmentTest : AppTest() {

    @Test
    fun theTimetableIsFilteredByDateAndClassAndALessonOpensItsMembersOrChapter() {
        val fragment = timetable()
        val b = fragment.viewBinding
        val list = b.layout.list
        assertEquals("上课地点：东城分校202教室", row(list, 0).findViewById<TextView>(R.id.tvClassRoom).text.toString())
        // The calendar's marks load asynchronously; the wait ends once six days are marked.
        waitUntil { marks(fragment).size == 6 }

        // today: the lesson of 创意美术一班, not prepared yet
        tap(b.btnDate)
        tapDay(fragment.popupCalendar.contentView.findViewById(R.id.calendarView), LocalDate.now())
        fragment.popupCalendar.dismiss()
        // Dismissing the popup and letting it settle applies the picked day and reloads the list.
        settle()
        waitUntil { list.adapter!!.itemCount == 1 }
        // The button text starts with the date in slash form.
        assertTrue(b.btnDate.text.startsWith(LocalDate.now().toString().replace("-", "/")))
        tap(row(list, 0).findViewById(R.id.layout))
        // This lesson has no preparation, so tapping it only shows a toast.
        assertEquals("暂无备课信息,请前往教师备课中备课", latestToast())
        tap(row(list, 0).findViewById(R.id.btnView))
        val members = nextStarted()!!
        assertEquals(ClassMembersActivity::class.java.name, members.component?.className)
        assertEquals("sch2", (members.getSerializableExtra("data") as TimetableBean).id)

        // the same day again clears the date; then only 水彩画二班
        tap(b.btnDate)
        // Tapping the selected day again clears the filter and brings back all six lessons.
        tapDay(fragment.popupCalendar.contentView.findViewById(R.id.calendarView), LocalDate.now())
        fragment.popupCalendar.dismiss()
        settle()
        waitUntil { list.adapter!!.itemCount == 6 }
        tap(b.btnClass)
        waitUntil { fragment.popupClass.isShowing }
        val classes = fragment.popupClass.contentView.findViewById<RecyclerView>(R.id.recList)
        // Clicking the name in row 2 of the class popup applies that class.
        row(classes, 2).findViewById<View>(R.id.tvName).performClick()
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals("水彩画二班", b.btnClass.text.toString())

        // a prepared lesson opens its chapter
        tap(row(list, 0).findViewById(R.id.layout))
        // A prepared lesson starts the chapter screen with the chapter id, the lesson id and the
        // type string.
        val chapter = nextStarted()!!
        assertEquals(CoursewareChapterInfoActivity::class.java.name, chapter.component?.className)
        assertEquals("ch1", chapter.getStringExtra("id"))
        assertEquals("sch5", chapter.getStringExtra("schId"))
        assertEquals("教师备课", chapter.getStringExtra("type"))
    }

    @Test
    fun loadingMoreKeepsTheRowsAlreadyShown() {
        val fragment = timetable()
        val refresh = fragment.viewBinding.layout.refreshLayout
        // as if the first page had not been the last
        refresh.setNoMoreData(false)
        // With loading reopened, the next page brings no further rows, so the six already shown
        // stay.
        loadMore(refresh)
        assertEquals(6, fragment.viewBinding.layout.list.adapter!!.itemCount)
    }

    /** The teacher's home with its timetable tab shown and loaded. */
    private fun timetable(): ClassFragment {
        loginAs(TEACHER)
        val home = launch(MainActivity::class.java)
        home.viewBinding.btnNavTimetable.performClick()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ClassFragment>().single()
        waitUntil { fragment.viewBinding.layout.list.adapter!!.itemCount == 6 }
        return fragment
    }

    /** The days the calendar marks. */
    private fun marks(fragment: ClassFragment): Set<*> {
        val view = fragment.popupCalendar.contentView.findViewById<CalendarView>(R.id.calendarView)
        // Read by reflection from CalendarView's private schemes field.
        return CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }.get(view) as Set<*>
    }

    /** Taps [day] in the month the calendar shows, laid out 700 px wide. */
    private fun tapDay(calendar: CalendarView, day: LocalDate) {
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        calendar.layout(0, 0, 700, calendar.measuredHeight)
        // The height splits into seven equal rows; the first is skipped, so day cells start one
        // row down.
        val rowHeight = calendar.measuredHeight / 7f
        // dayOfWeek.value % 7 maps Monday–Sunday to 1–6 and 0, which fits a Sunday-first grid. If
        // the 1st is a Wednesday (3), the 15th is cell 3 + 14 = 17: column 3, row 2.
        val cell = day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1
        // Seven columns of 100 px fill the 700 px width, and x is the centre of the column.
        val x = (cell % 7) * 100f + 50f
        val y = (cell / 7 + 1) * rowHeight + rowHeight / 2
        val now = SystemClock.uptimeMillis()
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Lets animations and delayed posts run. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}
