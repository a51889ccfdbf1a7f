/*
 * Robolectric tests that check the app's helpers against fixed inputs. The first test drives the
 * login screen's code-button countdown by idling the main looper for set durations, so no real
 * time passes. The second checks the date helpers against known calendar days and against today's
 * calendar. The third checks small utilities one after another: the digest, the double-click
 * guard, file-type icons, video URL detection, grid item sizing and watermarking.
 */
package com.zennedor.kingdomeducationstaff

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.common.myapplibrary.utils.DateUtils
import com.common.myapplibrary.utils.FastDoubleClick
import com.common.myapplibrary.utils.MD5Utils
import com.common.myapplibrary.utils.ViewHeightUtil
import com.zennedor.kingdomeducationstaff.activity.LoginActivity
import com.zennedor.kingdomeducationstaff.utils.FileIcons
import com.zennedor.kingdomeducationstaff.utils.Urlutils
import com.zennedor.kingdomeducationstaff.utils.WatermarkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

class UtilitiesTest : AppTest() {

    @Test
    fun theCodeButtonCountsAMinuteDownOnceTheCodeIsSent() {
        val login = launch(LoginActivity::class.java)
        login.viewBinding.etInputTel.setText(TEACHER)
        login.viewBinding.btnSend.performClick()
        val button = login.viewBinding.btnSend
        // The durations below are counted from the moment the button is disabled, so the countdown
        // must already be running before virtual time is moved on.
        waitUntil { !button.isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // After 30 seconds of virtual time the label reads 31 seconds. The next 31 seconds end the
        // countdown, the label goes back to the request text and the button is enabled again.
        assertEquals("31秒", button.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("获取验证码", button.text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun weekdaysWeeksAcrossAMonthAndDateComparisons() {
        assertEquals("周六", DateUtils.getWeekByTime("2026-02-28"))
        assertEquals("周天", DateUtils.getWeekByTime("2026-03-01"))
        // This one formatter, in the default time zone, parses the input day and formats every
        // returned Date, so the week compares as a list of strings.
        val day = SimpleDateFormat("yyyy-MM-dd")
        // a Tuesday at the end of March: its week runs Sunday to Saturday into April
        assertEquals((29..31).map { "2026-03-$it" } + (1..4).map { "2026-04-0$it" },
            DateUtils.getDateToWeek(day.parse("2026-03-31")).map { day.format(it) })
        // For equal days, compareDate2 is true and compareDate is false. When the first day is the
        // later one, compareDate2 is false.
        assertTrue(DateUtils.compareDate2("2026-03-01", "2026-03-01", "yyyy-MM-dd"))
        assertFalse(DateUtils.compareDate("2026-03-01", "2026-03-01", "yyyy-MM-dd"))
        assertFalse(DateUtils.compareDate2("2026-03-02", "2026-03-01", "yyyy-MM-dd"))

        // The seven strings are checked only at both ends: index 0 against today and index 6
        // against today plus six days, with the same pattern.
        val days = DateUtils.getSevendate("yyyy-MM-dd")
        val today = Calendar.getInstance()
        assertEquals(day.format(today.time), days[0])
        assertTrue(DateUtils.isToday(days[0], "yyyy-MM-dd"))
        // Calendar.add rolls over month and year ends, so the index 6 check holds even when the
        // week crosses a month boundary.
        today.add(Calendar.DATE, 6)
        assertEquals(day.format(today.time), days[6])
        // The first two entries are fixed words for today and tomorrow. The other five must match
        // getWeekByTime on the same date strings from getSevendate.
        assertEquals(listOf("今天", "明天") + days.drop(2).map { DateUtils.getWeekByTime(it) }, DateUtils.get7week())
    }

    @Test
    fun digestsDoubleClicksFileKindsAndSizes() {
        // The expected value is a fixed 32-character lowercase hex string, and a null input gives
        // null rather than throwing.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.MD5("123456"))
        assertNull(MD5Utils.MD5(null))

        // The 700 ms sleep puts the first call after any earlier one. The call right after it
        // reports a fast click, and the next sleep makes the following call not fast again.
        Thread.sleep(700)
        assertFalse(FastDoubleClick.isFastDoubleClick())
        assertTrue(FastDoubleClick.isFastDoubleClick())
        Thread.sleep(700)
        assertFalse(FastDoubleClick.isFastDoubleClick())

        // An upper-case extension still matches. A URL whose folders contain dots is judged by the
        // name at its end, and a name with no extension gets the unknown icon.
        assertEquals(R.drawable.file_ic_detail_pdf, FileIcons.bigIcon("课件.PDF"))
        assertEquals(R.drawable.file_ic_detail_zip, FileIcons.bigIcon("http://x/a.b/素材.7z"))
        assertEquals(R.drawable.file_ic_detail_unknow, FileIcons.bigIcon("说明"))
        // Upper-case ".MOV" counts as video, ".mp4.png" does not because only the final extension
        // matters, and null gives false.
        assertTrue(Urlutils.isVideo("http://x/v.MOV"))
        assertFalse(Urlutils.isVideo("http://x/v.mp4.png"))
        assertFalse(Urlutils.isVideo(null))

        val app = RuntimeEnvironment.getApplication()
        val metrics = app.resources.displayMetrics
        val view = View(app).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
        ViewHeightUtil.setViewSize(app, view, 30, 3, 100, 50)
        // The expected width repeats the dp-to-px rounding of the 30 dp margin and splits the rest
        // of the screen width into 3 columns. For example, a 320 px screen at density 1 gives (320
        // - 30) / 3 = 96. The 100:50 ratio then makes the height half the width, 48.
        val width = (metrics.widthPixels - (30 * metrics.density + 0.5f).toInt()) / 3
        assertEquals(width, view.layoutParams.width)
        assertEquals(width / 2, view.layoutParams.height)

        // The !! fails the test if setWatermark returns null. The marked bitmap must keep the 120
        // by 80 size of its input.
        val marked = WatermarkUtils.setWatermark(app, "东城分校,李老师", Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888))!!
        assertEquals(120 to 80, marked.width to marked.height)
    }
}
