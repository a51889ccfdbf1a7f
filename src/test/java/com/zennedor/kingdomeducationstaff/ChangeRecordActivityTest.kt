/*
 * Tests the teacher's change-record list and the detail screen of one record. The detail test
 * opens the second record, checks which status is checked and which pager page is current, and
 * looks into the fragments of three of its pages. The paging test grows the backend's seed by
 * reflection. page fails unless the activity holds exactly one fragment of the given type.
 */
package com.zennedor.kingdomeducationstaff

import android.widget.TextView
import com.google.gson.JsonObject
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.ChangeRecordActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.ChangeRecordInfoActivity
import com.zennedor.kingdomeducationstaff.fragment.teacher.RecordInfoFileFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.RecordInfoImgtxtFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.RecordInfoShenheFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import server.BackendServer

class ChangeRecordActivityTest : AppTest() {

    @Test
    fun aRecordOpensWithEachStepItReached() {
        loginAs(TEACHER)
        val list = launch(ChangeRecordActivity::class.java).viewBinding.layout.list
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals("线条的魔法 / 第一课 直线与曲线", row(list, 0).findViewById<TextView>(R.id.tvTitle).text.toString())
        tap(row(list, 1).findViewById(R.id.layout))
        val started = nextStarted()!!
        assertEquals("al1", started.getStringExtra("id"))

        val info = launch(ChangeRecordInfoActivity::class.java, started)
        val b = info.viewBinding
        // The pager gets its adapter after the record loads from the server, so the test waits for
        // it.
        waitUntil { b.viewPager.adapter != null }
        assertTrue(b.tvStatus4.isChecked)
        assertEquals(3, b.viewPager.currentItem)
        val review = page<RecordInfoShenheFragment>(info).viewBinding.ivStatus
        // createdFromResId names the drawable resource the fragment set.
        assertEquals(R.drawable.img_shenhechenggong, shadowOf(review.drawable).createdFromResId)
        // Row 1 of the file page is a section with its own nested file list.
        val section = row(page<RecordInfoFileFragment>(info).viewBinding.rcList, 1)
        assertEquals("文本参考", section.findViewById<TextView>(R.id.tvTitle).text.toString())
        val file = row(section.findViewById(R.id.fileList), 0)
        assertEquals("ch1-text1.png", file.findViewById<TextView>(R.id.tvFileName).text.toString())

        b.tvStatus1.performClick()
        // The first step's fragment may be added after the click, so the test waits for it.
        waitUntil { info.supportFragmentManager.fragments.any { it is RecordInfoImgtxtFragment } }
        val request = page<RecordInfoImgtxtFragment>(info).viewBinding
        assertEquals("教参第二页的颜色名称写错了。", request.tvContent.text.toString())
        assertTrue(request.cbCuobie.isChecked)
    }

    @Test
    fun theListLoadsMoreAndRefreshes() {
        // db is the server's private in-memory JSON. The 25 records added here join the 2 the list
        // showed in the first test, making 27.
        val records = (BackendServer::class.java.getDeclaredField("db").apply { isAccessible = true }
            .get(backend) as JsonObject).getAsJsonArray("altRecords")
        for (i in 1..25) records.add(JsonObject().apply {
            addProperty("id", "x$i"); addProperty("userId", "101"); addProperty("imgs", "")
            addProperty("cwctInfo", "记录$i"); addProperty("createTime", "2000-01-01 00:00:00")
        })
        loginAs(TEACHER)
        val layout = launch(ChangeRecordActivity::class.java).viewBinding.layout
        // At 20 rows a page, the first load shows 20, loadMore brings the other 7, and a refresh
        // returns to one page.
        waitUntil { layout.list.adapter!!.itemCount == 20 }
        loadMore(layout.refreshLayout)
        assertEquals(27, layout.list.adapter!!.itemCount)
        layout.refreshLayout.autoRefresh()
        waitUntil { layout.list.adapter!!.itemCount == 20 }
    }

    private inline fun <reified F> page(activity: ChangeRecordInfoActivity): F =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
}
