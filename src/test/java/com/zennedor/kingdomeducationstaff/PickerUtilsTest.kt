/*
 * Drives the shared picker dialogs by touching their WheelViews. views() flattens the latest
 * dialog's view tree, so wheels and the confirm button are found without ids. tap() lays a wheel
 * out and sends a down and up event at a row offset from its centre. confirm() clicks the first
 * TextView whose text equals 确定. ErrorActivity serves only as a host activity for the dialogs.
 */
package com.zennedor.kingdomeducationstaff

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.myapplibrary.ErrorActivity
import com.common.myapplibrary.picker.PickerUtils
import com.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Date

class PickerUtilsTest : AppTest() {

    /**
     * Depth-first with each parent before its children, so wheels come out in tree order:
     * province, city, area or year, month, day.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun shown() = views(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Taps the wheel [rows] rows below its centre. */
    private fun tap(wheel: WheelView, rows: Int) {
        // The wheel is laid out at 300 pixels wide and its natural height so the touch lands on
        // real rows.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        wheel.layout(0, 0, 300, wheel.measuredHeight)
        // The offset treats the wheel as seven rows high: at height 700 a row is 100, and rows = 2
        // gives y = 350 + 200 = 550.
        val y = wheel.height / 2f + rows * wheel.height / 7f
        val now = SystemClock.uptimeMillis()
        // Down and up at the same time and place make a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, y, 0))
    }

    private fun confirm() = shown().filterIsInstance<TextView>().first { it.text == "确定" }.performClick()

    @Test
    fun theCityPickerJoinsProvinceCityAndArea() {
        val host = launch(ErrorActivity::class.java)
        var picked: String? = null
        PickerUtils.getInstance(host).showCityPickerView { picked = it }
        val wheels = shown().filterIsInstance<WheelView>()
        tap(wheels[0], 2)
        tap(wheels[1], 1)
        tap(wheels[2], 2)
        confirm()
        assertEquals("广东省-深圳市-宝安区", picked)

        // opened again, it starts from the first of each
        PickerUtils.getInstance(host).showCityPickerView { picked = it }
        confirm()
        assertEquals("北京市-北京市-东城区", picked)
    }

    @Test
    fun theTimePickerStartsNowAndGivesTheChosenTime() {
        val host = launch(ErrorActivity::class.java)
        var picked: Date? = null
        // The second callback argument is ignored; only the date is checked.
        PickerUtils.getInstance(host).showTimePickerView { date, _ -> picked = date }
        val now = Calendar.getInstance()
        val wheels = shown().filterIsInstance<WheelView>()
        // year, month, day: one year on
        tap(wheels[0], 1)
        confirm()
        val chosen = Calendar.getInstance().apply { time = picked!! }
        assertEquals(now.get(Calendar.YEAR) + 1, chosen.get(Calendar.YEAR))
        // Only year and month are compared, since day and time can differ from the Calendar taken
        // here.
        assertEquals(now.get(Calendar.MONTH), chosen.get(Calendar.MONTH))
    }
}
