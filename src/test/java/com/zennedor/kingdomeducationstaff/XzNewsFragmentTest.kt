/*
 * Tests the schoolmaster news tab. Each message kind is a button that opens a shared list screen,
 * and each row opens the screen for its message. The review path checks the unread dot, that
 * opening a message marks it read for lists opened later, that failing a notice needs a reason,
 * and that a reviewed notice reopens read-only with its reason. Route bundles a button, a row, a
 * screen and an id so one loop covers three kinds; newsTab and openList are the steps each test
 * runs first.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.home.OpinionHandlingInfoActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.news.ClassNoticeReviewActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.news.XzNewsListActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.news.NewsInfoActivity
import com.zennedor.kingdomeducationstaff.databinding.FragmentXzNewsBinding
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzNewsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class XzNewsFragmentTest : AppTest() {

    @Test
    fun aClassNoticeFailsWithAReason() {
        // The lambda picks which button of the news binding to press.
        val list = openList(newsTab()) { btnXzShenheNews }
        assertEquals("班级通知审核", list.viewBinding.titleBar.titleText.text.toString())
        val rows = list.viewBinding.layout.list
        waitUntil { rows.adapter?.itemCount == 2 }
        // A visible ivPoint marks the message as unread before it is opened.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById<View>(R.id.ivPoint).visibility)
        tap(row(rows, 0).findViewById(R.id.layout))
        val review = nextStarted()!!
        assertEquals(ClassNoticeReviewActivity::class.java.name, review.component?.className)
        // the message is read: a new list shows it so
        val again = launch(XzNewsListActivity::class.java, list.intent).viewBinding.layout.list
        waitUntil { again.adapter?.itemCount == 2 }
        assertEquals(View.INVISIBLE, row(again, 0).findViewById<View>(R.id.ivPoint).visibility)

        // The review screen is launched from the exact intent the row started.
        val activity = launch(ClassNoticeReviewActivity::class.java, review)
        val b = activity.viewBinding
        waitUntil { b.etInputTitle.text.toString() == "作品展览通知" }
        assertEquals("创意美术一班", b.tvClass.text.toString())
        // Failing with an empty reason only shows a toast, and the screen does not finish.
        tap(b.btnFail)
        assertEquals("请输入失败理由", latestToast())
        b.etInputContent.setText("请写明展览的时间和地点")
        tap(b.btnFail)
        // With a reason given, the screen finishes and a success toast follows.
        waitUntil { activity.isFinishing }
        assertEquals("提交成功", latestToast())

        // Reopening the same intent shows the reviewed state: the button bar is gone and the
        // reason is shown but cannot be edited.
        val reviewed = launch(ClassNoticeReviewActivity::class.java, review).viewBinding
        waitUntil { reviewed.layoutButton.visibility == View.GONE }
        assertEquals("请写明展览的时间和地点", reviewed.etInputContent.text.toString())
        assertFalse(reviewed.etInputContent.isEnabled)
    }

    @Test
    fun eachKindOfMessageOpensItsScreen() {
        val news = newsTab()
        // Each Route is destructured in its declared order: button, position, screen, id.
        for ((button, position, screen, id) in listOf(
            Route({ btnXzHuifuNews }, 0, StudentWorksInfoActivity::class.java, "w3"),
            Route({ btnFankuiNews }, 0, OpinionHandlingInfoActivity::class.java, "op1"),
            Route({ btnXzShenheNews }, 1, NewsInfoActivity::class.java, "m12"))) {
            val rows = openList(news, button).viewBinding.layout.list
            // The test waits only until the chosen row position exists, not for a full count.
            waitUntil { (rows.adapter?.itemCount ?: 0) > position }
            tap(row(rows, position).findViewById(R.id.layout))
            val next = nextStarted()!!
            assertEquals(screen.name, next.component?.className)
            assertEquals(id, next.getStringExtra("id"))
        }
    }

    /**
     * button is a receiver lambda on the news binding, so a route names its button without needing
     * a fragment.
     */
    private data class Route(val button: FragmentXzNewsBinding.() -> TextView,
                             val position: Int, val screen: Class<*>, val id: String)

    private fun newsTab(): XzNewsFragment {
        loginAs(SCHOOLMASTER)
        val home = launch(XzMainActivity::class.java)
        home.viewBinding.btnNavNews.performClick()
        return home.supportFragmentManager.fragments.filterIsInstance<XzNewsFragment>().single()
    }

    /** One kind of the news tab tapped: the list it opens. */
    private fun openList(news: XzNewsFragment, button: FragmentXzNewsBinding.() -> TextView): XzNewsListActivity {
        news.viewBinding.button().performClick()
        // The next started intent must be the list screen, and the !! fails the test if no intent
        // was started.
        val intent: Intent = nextStarted()!!
        assertEquals(XzNewsListActivity::class.java.name, intent.component?.className)
        return launch(XzNewsListActivity::class.java, intent)
    }
}
