/*
 * Checks the term report screen and the works picker it starts. The first test edits a report
 * reached from the members list, picks a works image in SelectWorksActivity, hands the picker's
 * result back with receiveResult and then reads the saved report through getReportInfo. The second
 * opens a new report with repId "0", whose five scores come filled from the student's works
 * averages, and walks through each validation toast. The third adds 21 works so that the picker
 * needs a second page.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.view.View
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.SelectWorksActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.UploadReportActivity
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class UploadReportActivityTest : AppTest() {

    @Test
    fun aTeacherRewritesATermReportWithAPickedWorks() {
        val members = membersOf("sch6")
        waitUntil { members.viewBinding.layout.list.adapter!!.itemCount == 2 }
        tap(row(members.viewBinding.layout.list, 0).findViewById(R.id.btnReport))
        val report = launch(UploadReportActivity::class.java, nextStarted())
        val b = report.viewBinding
        // The form fills in asynchronously; waiting for the stored content makes sure etScore1 is
        // loaded too.
        waitUntil { b.etInputContent.text.toString() == "本学期进步明显，色彩感觉很好。" }
        assertEquals("90", b.layout.etScore1.text.toString())

        tap(b.ivImg)
        val pickIntent = nextStarted()!!
        val select = launch(SelectWorksActivity::class.java, pickIntent)
        val grid = select.viewBinding.layout.list
        waitUntil { grid.adapter!!.itemCount == 2 }
        row(grid, 1).findViewById<View>(R.id.layout).performClick()
        assertTrue(select.isFinishing)
        // The picker finished itself on the click; its result code and intent are delivered to the
        // report by hand, as the framework would deliver them.
        shadowOf(report).receiveResult(pickIntent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertEquals(View.VISIBLE, b.btnDel.visibility)

        b.layout.etScore2.setText("95")
        b.etInputContent.setText("色彩感觉很好，下学期多练习构图。")
        tap(b.btnSubmit)
        waitUntil { report.isFinishing }
        assertEquals("添加成功", latestToast())
        // 101 is the result code the report sets after a save.
        assertEquals(101, shadowOf(report).resultCode)
        val saved = RetrofitUtils.getApiServer().getReportInfo(mapOf("id" to "rep1")).blockingFirst()!!.data!!
        assertEquals("色彩感觉很好，下学期多练习构图。", saved.content)
        assertEquals("95", saved.interRelat)
        assertTrue(saved.imgs!!.endsWith("/seed/w3-1.png"))
    }

    @Test
    fun aNewReportStartsFromTheWorksAveragesAndNeedsScoresAnImageAndAComment() {
        loginAs(TEACHER)
        val report = launch(UploadReportActivity::class.java,
            Intent().putExtra("stuId", "s4").putExtra("classId", "k2").putExtra("repId", "0"))
        val b = report.viewBinding
        val scores = listOf(b.layout.etScore1, b.layout.etScore2, b.layout.etScore3, b.layout.etScore4, b.layout.etScore5)
        waitUntil { b.layout.etScore5.text.isNotEmpty() }
        // Averages of the student's existing works, one per score field.
        assertEquals(listOf("88.5", "83", "86.5", "89", "90.5"), scores.map { it.text.toString() })

        tap(b.btnSubmit)
        assertEquals("请选择学生作品图片", latestToast())
        tap(b.ivImg)
        // A picked image comes back as the "img" extra with result code 101.
        shadowOf(report).receiveResult(nextStarted()!!, 101, Intent().putExtra("img", "http://127.0.0.1/w.png"))
        scores[2].setText("")
        tap(b.btnSubmit)
        assertEquals("请完善上课表现打分", latestToast())
        // Each field clamps what is typed: a value above 100, such as 150 or 12345, becomes 100,
        // and a third decimal is cut, so 12.345 keeps 12.34.
        for ((typed, kept) in listOf("150" to "100", "12.345" to "12.34", "12345" to "100")) {
            scores[2].setText(typed)
            assertEquals(kept, scores[2].text.toString())
        }
        tap(b.btnSubmit)
        assertEquals("请添加教师评语", latestToast())
        // btnDel removes the picked image, so with the comment now filled the image check fails
        // again.
        tap(b.btnDel)
        b.etInputContent.setText("很好")
        tap(b.btnSubmit)
        assertEquals("请选择学生作品图片", latestToast())
        assertFalse(report.isFinishing)
    }

    @Test
    fun worksPastTheFirstPageCanBePicked() {
        loginAs(TEACHER)
        // 21 newer works of 吴佳佳 in 水彩画二班 before her two seeded ones
        for (i in 0 until 21) {
            RetrofitUtils.getApiServer().uploadWorks(mapOf("stuId" to "s4", "classId" to "k2", "schId" to "sch${i / 7 + 1}",
                "ctId" to "ch${i % 7 + 1}", "imgs" to "http://127.0.0.1/p$i.png", "teacherComments" to "",
                "will" to "80", "interRelat" to "80", "intePunct" to "80", "creativity" to "80", "concentration" to "80"))!!
                .blockingFirst()
        }
        val select = launch(SelectWorksActivity::class.java, Intent().putExtra("stuId", "s4").putExtra("classId", "k2"))
        val grid = select.viewBinding.layout.list
        // The first page holds 20; loadMore brings the other 3, and row 22, the last, is the
        // oldest works.
        waitUntil { grid.adapter!!.itemCount == 20 }
        loadMore(select.viewBinding.layout.refreshLayout)
        assertEquals(23, grid.adapter!!.itemCount)
        row(grid, 22).findViewById<View>(R.id.layout).performClick()
        assertTrue(shadowOf(select).resultIntent.getStringExtra("img")!!.endsWith("/seed/w3-1.png"))
    }
}
