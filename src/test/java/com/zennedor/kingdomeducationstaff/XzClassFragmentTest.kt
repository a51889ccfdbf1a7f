/*
 * Tests the schoolmaster class tab, which holds a class page and a teacher page as two child
 * fragments, switched by a pair of checkable buttons. The class page filters by name on the
 * keyboard search action, and its row buttons open members or timetable with the class id. The
 * teacher page lists names with job titles and opens a teacher's courseware by id. Both pages are
 * found through the tab's child fragment manager once both are attached.
 */
package com.zennedor.kingdomeducationstaff

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes.ViewCoursewareActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes.XzClassMembersActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes.XzTimetableActivity
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzClassFragment
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzClassListFragment
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzClassTeacherListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class XzClassFragmentTest : AppTest() {

    @Test
    fun classesSearchedByNameAndTeachersOfTheSchool() {
        loginAs(SCHOOLMASTER)
        val home = launch(XzMainActivity::class.java)
        tap(home.viewBinding.btnNavTimetable)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<XzClassFragment>().single()
        // single() below throws unless exactly one page of each kind is attached, so the test
        // waits for both.
        waitUntil { tab.childFragmentManager.fragments.size == 2 }
        val classes = tab.childFragmentManager.fragments.filterIsInstance<XzClassListFragment>().single()
        val list = classes.viewBinding.layout.list
        waitUntil { texts(list, R.id.tvName) == listOf("创意美术一班", "水彩画二班", "创意美术三班", "素描四班", "水彩画五班") }

        classes.viewBinding.etSearch.setText("水彩")
        // The search runs through the editor action, and the test only asserts the result after
        // that action.
        classes.viewBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { texts(list, R.id.tvName) == listOf("水彩画二班", "水彩画五班") }
        // After filtering, row 0 is the second class and row 1 the fifth. The extras k2 and k5
        // show that each button sends the id of its filtered row.
        tap(row(list, 0).findViewById<View>(R.id.btnMember))
        nextStarted()!!.let {
            assertEquals(XzClassMembersActivity::class.java.name, it.component?.className)
            assertEquals("k2", it.getStringExtra("id"))
        }
        tap(row(list, 1).findViewById<View>(R.id.btnTimetable))
        nextStarted()!!.let {
            assertEquals(XzTimetableActivity::class.java.name, it.component?.className)
            assertEquals("k5", it.getStringExtra("id"))
        }

        tap(tab.viewBinding.btnTeacher)
        // Page 1 is the teacher list, and only the teacher button stays checked.
        assertEquals(1, tab.viewBinding.viewPager.currentItem)
        assertTrue(tab.viewBinding.btnTeacher.isChecked && !tab.viewBinding.btnClass.isChecked)
        val teachers = tab.childFragmentManager.fragments.filterIsInstance<XzClassTeacherListFragment>().single()
        val rows = teachers.viewBinding.layout.list
        waitUntil { texts(rows, R.id.tvName) == listOf("李老师", "张老师", "赵老师") }
        // Job titles are read per row, so they line up with the names above.
        assertEquals(listOf("美术老师", "美术老师", "书法老师"), texts(rows, R.id.tvJobName))
        tap(row(rows, 0).findViewById<View>(R.id.btnCourseware))
        nextStarted()!!.let {
            assertEquals(ViewCoursewareActivity::class.java.name, it.component?.className)
            // The first teacher's row sends id 101 to the courseware screen.
            assertEquals("101", it.getStringExtra("id"))
        }
    }

    /**
     * Reads the given TextView at each adapter position and returns an empty list while the
     * adapter is unset.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).map { row(list, it).findViewById<TextView>(id).text.toString() }
}
