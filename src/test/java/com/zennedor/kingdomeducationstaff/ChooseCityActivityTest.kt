/*
 * Tests the library's city picker and its pinyin helpers: the order by pinyin, the catalog letter
 * shown only on a group's first row, and the side index bar that jumps the list to a letter and
 * shows that letter in a bubble. touch sends one event to the bar in the middle of a 100-pixel
 * letter slot. relayout lays the list out again at a fixed size, so firstVisiblePosition reflects
 * any jump.
 */
package com.zennedor.kingdomeducationstaff

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.common.myapplibrary.sortlist.ChooseCityActivity
import com.common.myapplibrary.sortlist.CityUtils
import com.common.myapplibrary.sortlist.PinyinUtil
import com.common.myapplibrary.sortlist.SideBar
import com.common.myapplibrary.sortlist.SortAdapter
import com.common.myapplibrary.sortlist.SortModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class ChooseCityActivityTest : AppTest() {

    private fun touch(side: SideBar, letter: Int, action: Int) {
        val now = SystemClock.uptimeMillis()
        // letter * 100 + 50 is the centre of that slot; 18 gives 1850, the slot of S.
        side.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, letter * 100f + 50f, 0))
    }

    private fun relayout(list: ListView, height: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
    }

    @Test
    fun citiesAreSortedByPinyinAndTheSideIndexJumpsToALetter() {
        val screen = launch(ChooseCityActivity::class.java)
        val list = (screen.findViewById<View>(R.id.lv_citylist) as ListView)
        val adapter = list.adapter as SortAdapter
        assertEquals(listOf("北京市", "成都市", "广州市", "杭州市", "绵阳市", "宁波市", "上海市", "深圳市", "珠海市"),
            (0 until adapter.count).map { (adapter.getItem(it) as SortModel).name })
        // a letter heads its group once
        val shanghai = adapter.getView(6, null, list).findViewById<TextView>(R.id.catalog)
        assertEquals(View.VISIBLE to "S", shanghai.visibility to shanghai.text.toString())
        assertEquals(View.GONE, adapter.getView(7, null, list).findViewById<View>(R.id.catalog).visibility)

        // two rows high, the list shows the top; the index bar lays A–Z and # out top to bottom
        val twoRows = list.getChildAt(0).height * 2
        relayout(list, twoRows)
        assertEquals(0, list.firstVisiblePosition)
        val side = (screen.findViewById<View>(R.id.sideBar) as SideBar)
        // 2700 px over A–Z and # gives 27 slots of 100 px, matching the arithmetic in touch.
        side.layout(side.left, 0, side.right, 2700)
        touch(side, 18, MotionEvent.ACTION_DOWN)
        val letter = (screen.findViewById<View>(R.id.dialog) as TextView)
        assertEquals(View.VISIBLE to "S", letter.visibility to letter.text.toString())
        relayout(list, twoRows)
        assertEquals(6, list.firstVisiblePosition)
        // a letter without cities leaves the list where it is
        touch(side, 0, MotionEvent.ACTION_MOVE)
        // Slot 0 is A, which has no city here.
        relayout(list, twoRows)
        assertEquals(6, list.firstVisiblePosition)
        touch(side, 0, MotionEvent.ACTION_UP)
        // Lifting the finger hides the bubble.
        assertEquals(View.INVISIBLE, letter.visibility)
    }

    @Test
    fun pinyinGivesTheLettersTheListSortsBy() {
        val cities = CityUtils.getInstance(RuntimeEnvironment.getApplication()).readFromAssets()!!
        val chengdu = cities.first { it.name == "成都" }
        // The asset entry holds upper-case pinyin and its initial as the sort key; its name lacks
        // the 市 the list shows.
        assertEquals("CHENGDU" to "C", chengdu.pingyin to chengdu.sortLetters)
        assertEquals("bei jing ", PinyinUtil.spell("北京"))
        assertEquals("M", PinyinUtil.getTerm("绵阳"))
        assertEquals("OT", PinyinUtil.getTerm("123"))
        // Chinese characters become their initials, the Latin letter is kept, and the euro sign
        // turns into ?.
        assertEquals("bjA?", PinyinUtil.converterToPinYin("北京A€"))
    }
}
