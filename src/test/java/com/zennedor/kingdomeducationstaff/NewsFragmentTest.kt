/*
 * Checks the teacher's news tab and the message lists it leads to. It covers opening class
 * notices, the unread dot clearing on tap, and where each kind of message sends the user. A list
 * is launched by an intent carrying type and title, and rows are read only once its adapter has
 * filled. isRead asks the server directly, to confirm that a read reached it.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.news.NewsInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.news.NewsListActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.news.ReleaseNewsActivity
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class NewsFragmentTest : AppTest() {

    @Test
    fun theNewsTabOpensClassNoticesAndANoticeIsReadOnItsPage() {
        loginAs(TEACHER)
        val main = launch(MainActivity::class.java)
        main.viewBinding.btnNavNews.performClick()
        // Drains the intents the tab itself started, so the next one read is the notice list.
        while (nextStarted() != null) continue
        main.findViewById<View>(R.id.btnBanjiNews).performClick()
        val intent = nextStarted()!!
        assertEquals(NewsListActivity::class.java.name, intent.component?.className)
        // Replays the tab's intent to build the list, so its type and title come through.
        val b = launch(NewsListActivity::class.java, intent).viewBinding
        assertEquals("班级通知", b.titleBar.getTitleText().text.toString())
        waitUntil { b.layout.list.adapter!!.itemCount > 0 }
        val row = row(b.layout.list, 0)
        assertEquals("本周美术材料准备通知", row.findViewById<TextView>(R.id.tvName).text.toString())
        // An unread row shows ivPoint; tapping it hides the dot on the spot and opens the notice
        // by its id.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ivPoint).visibility)
        tap(row.findViewById(R.id.layout))
        val info = nextStarted()!!
        assertEquals(NewsInfoActivity::class.java.name, info.component?.className)
        assertEquals("m1", info.getStringExtra("id"))
        // INVISIBLE rather than GONE, so the row keeps its layout.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.ivPoint).visibility)
    }

    @Test
    fun eachKindOfMessageOpensItsTarget() {
        loginAs(TEACHER)
        // 审核通知: a rejected notice reopens for editing, any other opens as a notice
        val review = open("4", "审核通知")
        // Exactly two review messages: the rejected one opens for editing, the other as a notice.
        assertEquals(2, review.adapter!!.itemCount)
        tap(row(review, 0).findViewById(R.id.layout))
        var next = nextStarted()!!
        assertEquals(ReleaseNewsActivity::class.java.name, next.component?.className)
        assertEquals("m2", next.getStringExtra("id"))
        tap(row(review, 1).findViewById(R.id.layout))
        next = nextStarted()!!
        assertEquals(NewsInfoActivity::class.java.name, next.component?.className)
        assertEquals("m8", next.getStringExtra("id"))

        // 家长回复: the works replied to, and the message is read on the server too
        val replies = open("2", "家长回复")
        tap(row(replies, 0).findViewById(R.id.layout))
        next = nextStarted()!!
        assertEquals(StudentWorksInfoActivity::class.java.name, next.component?.className)
        assertEquals("w1", next.getStringExtra("id"))
        // The read flag changes on the server after the tap, so the test polls it.
        waitUntil { isRead("2", "m4") == "1" }
    }

    /**
     * Launches a message list of the given type and returns its RecyclerView once it has at least
     * one row.
     */
    private fun open(type: String, title: String): androidx.recyclerview.widget.RecyclerView {
        val intent = Intent().putExtra("type", type).putExtra("title", title)
        val list = launch(NewsListActivity::class.java, intent).viewBinding.layout.list
        waitUntil { list.adapter!!.itemCount > 0 }
        return list
    }

    /**
     * Fetches the first 20 messages of the type and returns isRead for the one with that id; first
     * throws if no such id is on the page.
     */
    private fun isRead(type: String, id: String): String? =
        RetrofitUtils.getApiServer().getMsgListByType(mapOf("pageNum" to "1", "pageSize" to "20", "teaType" to type))
            .blockingFirst()!!.data!!.list!!.first { it?.id == id }!!.isRead
}
