/*
 * Tests the training chapter summary flow. Chapter ch6 loads with two existing summaries, and an
 * empty submit is refused. A filled summary goes through a confirmation dialog and a success
 * toast. Reopened from the backend, the chapter must show three summaries with the user's first, a
 * learned button, a disabled input holding the summary, and a refusal to learn it again.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareTrainingChapterInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CoursewareTrainingChapterInfoActivityTest : AppTest() {

    /**
     * Each call launches a fresh activity, so the second one reads the chapter state anew from the
     * backend.
     */
    private fun open() = launch(CoursewareTrainingChapterInfoActivity::class.java, Intent().putExtra("id", "ch6"))

    @Test
    fun learningSummaryIsSentAndListed() {
        loginAs(TEACHER)
        val chapter = open()
        val b = chapter.viewBinding
        waitUntil { b.rcList.adapter!!.itemCount == 2 && b.tvChapter.text.toString() == "第一章 课堂礼仪" }
        assertEquals("新教师入职培训", b.tvCourseName.text.toString())
        tap(b.btnStudy)
        waitUntil { latestToast() == "请输入学习总结内容" }

        b.etInput.setText("礼仪从问好开始")
        tap(b.btnStudy)
        // The submit tap opens a dialog rather than sending at once; the latest dialog is that
        // confirmation.
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("确认提交当前学习报告?", confirm.findViewById<TextView>(R.id.tvTitle).text.toString())
        tap(confirm.findViewById(R.id.btnOk))
        waitUntil { latestToast() == "提交成功" }

        // seen again, the chapter is learned and the summary leads the list
        val again = open().viewBinding
        waitUntil { again.rcList.adapter!!.itemCount == 3 && again.btnStudy.text.toString() == "已学习" }
        // Once learned, the input keeps the saved summary and can no longer be edited.
        assertFalse(again.etInput.isEnabled)
        assertEquals("礼仪从问好开始", again.etInput.text.toString())
        val first = row(again.rcList, 0)
        assertEquals("李老师", first.findViewById<TextView>(R.id.tvName).text.toString())
        tap(again.btnStudy)
        waitUntil { latestToast() == "已经学习，无需重复再学习" }
    }
}
