/*
 * Tests the class members screen opened with a class id. Rows show an age and a report button that
 * appears only for a student with a term report. Tapping a name opens a call popup whose button
 * starts a dial intent, and the report opens a screen with text and a five-value radar chart. The
 * works button opens that student's works, newest first, and each work opens its detail by id.
 * openClass logs in and waits for both members before any row is read.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes.StudentsWorksListActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes.TermEvaluationInfoActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes.XzClassMembersActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import razerdp.basepopup.BasePopupWindow

class XzClassMembersActivityTest : AppTest() {

    @Test
    fun membersCallAParentAndOpenTheTermReport() {
        val members = openClass("k2")
        val list = members.viewBinding.layout.list
        // The age is shown as a number with a unit suffix.
        assertEquals("8岁", row(list, 0).findViewById<TextView>(R.id.tvAge).text.toString())
        // only 吴佳佳 has a term report
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.btnReport).visibility)
        assertEquals(View.GONE, row(list, 1).findViewById<View>(R.id.btnReport).visibility)

        tap(row(list, 0).findViewById<View>(R.id.tvName))
        // The call popup is read by reflection from the screen's private popupCall field. Its
        // content view holds the parents' list and the call button.
        val call = (XzClassMembersActivity::class.java.getDeclaredField("popupCall").apply { isAccessible = true }
            .get(members) as BasePopupWindow).contentView
        // Each parent line joins the relation and the phone number with a tab.
        assertEquals("母亲\t13900000004", texts(call.findViewById(R.id.recList), R.id.tvTel).single())
        tap(call.findViewById<View>(R.id.btnCall))
        nextStarted()!!.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            // The dial intent carries the same number as a tel: URI. ACTION_DIAL opens the dialer
            // instead of placing the call.
            assertEquals("tel:13900000004", it.dataString)
        }

        tap(row(list, 0).findViewById<View>(R.id.btnReport))
        // The report intent is launched as a real activity so the screen gets the extras the
        // members row set.
        val report = launch(TermEvaluationInfoActivity::class.java, nextStarted())
        waitUntil { report.viewBinding.tvContent.text.toString() == "本学期进步明显，色彩感觉很好。" }
        // The five chart values come in order from the chart's single data set.
        assertEquals(listOf(90f, 85f, 88f, 90f, 92f), report.viewBinding.radarChart.data.dataSet.entries.map { it.value })
    }

    @Test
    fun worksOfAStudentOpenTheirDetail() {
        val members = openClass("k2")
        tap(row(members.viewBinding.layout.list, 0).findViewById<View>(R.id.btnLook))
        val works = launch(StudentsWorksListActivity::class.java, nextStarted())
        val list = works.viewBinding.layout.list
        // newest first
        waitUntil { texts(list, R.id.tvChapterName) == listOf("第二课 冷色与暖色", "第一课 认识三原色") }
        // The teacher line has a fixed label prefix before the teacher's name.
        assertEquals("指导教师：李老师", texts(list, R.id.tvTeacherName)[0])

        tap(row(list, 0).findViewById<View>(R.id.layout))
        nextStarted()!!.let {
            assertEquals(StudentWorksInfoActivity::class.java.name, it.component?.className)
            // Newest first puts the later work, id w4, in row 0.
            assertEquals("w4", it.getStringExtra("id"))
        }
    }

    private fun openClass(id: String): XzClassMembersActivity {
        loginAs(SCHOOLMASTER)
        val members = launch(XzClassMembersActivity::class.java,
            Intent().putExtra("id", id))
        waitUntil { texts(members.viewBinding.layout.list, R.id.tvName) == listOf("吴佳佳", "郑天天") }
        return members
    }

    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).map { row(list, it).findViewById<TextView>(id).text.toString() }
}
