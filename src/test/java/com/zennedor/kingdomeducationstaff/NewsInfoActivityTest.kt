/*
 * Checks the detail screen of a notice opened by id. It must fill in the title, author, class,
 * HTML content and images, and split recipients into unread and read groups in its expandable
 * list. Group and child views are built directly from the adapter with a throwaway FrameLayout
 * parent, so no list layout pass is needed.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.activity.teacher.news.NewsInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NewsInfoActivityTest : AppTest() {

    @Test
    fun aNoticeShowsItsContentAndWhoHasReadIt() {
        loginAs(TEACHER)
        val b = launch(NewsInfoActivity::class.java, Intent().putExtra("id", "m1")).viewBinding
        // The title fills only after the detail request returns.
        waitUntil { b.tvTitle.text.isNotEmpty() }
        assertEquals("本周美术材料准备通知", b.tvTitle.text.toString())
        assertEquals("李老师", b.tvTeacherName.text.toString())
        assertEquals("创意美术一班", b.tvClassName.text.toString())
        // The content goes into a WebView through loadDataWithBaseURL, so the shadow's last such
        // call is searched for the text.
        assertTrue(shadowOf(b.tvContent).lastLoadDataWithBaseURL.data.contains("水彩笔一盒"))
        assertEquals(View.VISIBLE, b.nineGirdView.visibility)
        val adapter = b.exList.expandableListAdapter
        val parent = FrameLayout(b.root.context)
        fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
        // Group 0 counts two unread recipients and group 1 one read; each child shows a name and a
        // phone with the relation in brackets.
        assertEquals("未读（2）", text(adapter.getGroupView(0, true, null, parent), android.R.id.text1))
        assertEquals("已读（1）", text(adapter.getGroupView(1, true, null, parent), android.R.id.text1))
        val reader = adapter.getChildView(1, 0, true, null, parent)
        assertEquals("陈小明", text(reader, R.id.tvName))
        assertEquals("13900000001（母亲）", text(reader, R.id.tvRelation))
    }
}
