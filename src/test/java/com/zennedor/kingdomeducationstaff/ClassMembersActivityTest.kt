/*
 * Checks the teacher's class member screen against seeded classes. Each row shows a student's name
 * and an upload button. When that button carries the reply label it opens the student's works
 * screen; otherwise it opens the work upload screen. Tapping a name opens a private contact popup,
 * read by reflection, whose call button starts a dial intent for the selected contact. Report
 * buttons start the report upload screen with the student and class ids. The class of school sch1
 * is expected to hide every report button.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.ClassMembersActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.UploadReportActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.UploadWorkActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import razerdp.basepopup.BasePopupWindow

class ClassMembersActivityTest : AppTest() {

    @Test
    fun aMemberOpensHisWorksUploadOrReportAndAParentIsCalled() {
        // The seeded class of school sch6 has at least two students. Row 0 already has a work and
        // row 1 does not, which is why their upload buttons carry different labels.
        val members = membersOf("sch6")
        val list = members.viewBinding.layout.list
        assertEquals("吴佳佳", text(row(list, 0), R.id.tvName))
        assertEquals("查看回复", text(row(list, 0), R.id.btnUpload))
        assertEquals("上传作品", text(row(list, 1), R.id.btnUpload))

        row(list, 1).findViewById<View>(R.id.tvName).performClick()
        val call = popupCall(members)
        // The popup fills and shows after the click, not within it, so reading its contact list
        // earlier would find no rows.
        waitUntil { call.isShowing }
        assertEquals("其它\t13900000005", text(row(call.contentView.findViewById(R.id.recList), 0), R.id.tvTel))
        call.contentView.findViewById<View>(R.id.btnCall).performClick()
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000005", dial.dataString)

        tap(row(list, 1).findViewById(R.id.btnUpload))
        val upload = nextStarted()!!
        assertEquals(UploadWorkActivity::class.java.name, upload.component?.className)
        // The keys are mapped in the same order as the expected values, so a mismatch names the
        // extra by its position in both lists.
        assertEquals(listOf("s5", "k2", "ch2", "sch6"), listOf("stuId", "classId", "ctId", "schId").map { upload.getStringExtra(it) })

        tap(row(list, 0).findViewById(R.id.btnUpload))
        val works = nextStarted()!!
        assertEquals(StudentWorksInfoActivity::class.java.name, works.component?.className)
        assertEquals("w4", works.getStringExtra("id"))

        tap(row(list, 1).findViewById(R.id.btnReport))
        val report = nextStarted()!!
        assertEquals(UploadReportActivity::class.java.name, report.component?.className)
        assertEquals(listOf("s5", "k2", "0"), listOf("stuId", "classId", "repId").map { report.getStringExtra(it) })
    }

    @Test
    fun aClassStillRunningHasNoReportsAndTheChosenContactIsCalled() {
        val members = membersOf("sch1")
        val list = members.viewBinding.layout.list
        // The first three rows of this class are each checked.
        for (i in 0 until 3) assertEquals(View.GONE, row(list, i).findViewById<View>(R.id.btnReport).visibility)

        row(list, 0).findViewById<View>(R.id.tvName).performClick()
        val call = popupCall(members)
        waitUntil { call.isShowing }
        val contacts = call.contentView.findViewById<RecyclerView>(R.id.recList)
        assertEquals("父亲\t13900000011", text(row(contacts, 1), R.id.tvTel))
        // Clicking the second contact's number selects it, so the call below dials that contact
        // rather than the first one.
        row(contacts, 1).findViewById<View>(R.id.tvTel).performClick()
        call.contentView.findViewById<View>(R.id.btnCall).performClick()
        assertEquals("tel:13900000011", nextStarted()!!.dataString)
    }

    /**
     * Reflection ties the test to the private field name popupCall. Renaming that field, or giving
     * it another type, makes this helper throw instead of failing an assertion.
     */
    private fun popupCall(activity: ClassMembersActivity) = ClassMembersActivity::class.java
        .getDeclaredField("popupCall").apply { isAccessible = true }.get(activity) as BasePopupWindow

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
}
