/*
 * Tests the schoolmaster courseware tab: a view pager of course list pages told apart by their
 * "type" argument, plus filter popups kept in the tab's fields popupBzkj and popupPeixun. Tags
 * picked in a popup and confirmed narrow only the page they belong to, and a row opens course
 * detail with its id and name. The training page also shows a download button. Its filter carries
 * over to a training list on a newly launched home. The helpers page, popup and tag wait for the
 * pages and the popup's tags before touching them.
 */
package com.zennedor.kingdomeducationstaff

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.home.FileDownloadActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareInfoActivity
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzCourseListFragment
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzCoursewareFragment
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import razerdp.basepopup.BasePopupWindow

class XzCoursewareFragmentTest : AppTest() {

    @Test
    fun standardCoursewareFilteredByThePopupOpensACourse() {
        val tab = openTab()
        val standard = page(tab, "标准课件")
        waitUntil { names(standard) == listOf("色彩启蒙", "线条的魔法", "纸艺手工") }
        // The bottom bar stays hidden on the standard page.
        assertEquals(View.GONE, standard.viewBinding.layoutBoutton.visibility)

        tap(tab.viewBinding.btnScreen)
        val popup = popup(tab, "popupBzkj")
        // Tags are picked by their visible text in groups 2 and 3, and group 1 is left untouched.
        tag(popup, R.id.tagType2, "手工")
        tag(popup, R.id.tagType3, "7-10岁")
        tap(popup.findViewById<View>(R.id.btnComplete))
        waitUntil { names(standard) == listOf("纸艺手工") }
        // the in-school page keeps its own filter
        assertEquals(listOf("校本水彩课", "校本素描课"), names(page(tab, "校内课件")))

        tap(row(standard.viewBinding.layout.list, 0).findViewById<View>(R.id.layout))
        val next = nextStarted()!!
        assertEquals(CoursewareInfoActivity::class.java.name, next.component?.className)
        assertEquals("cw3", next.getStringExtra("id"))
        // The detail screen gets both the course id and its name as extras.
        assertEquals("纸艺手工", next.getStringExtra("name"))
    }

    @Test
    fun trainingFilteredBySecondaryClassAndItsButtons() {
        val tab = openTab()
        // Page 2 is the training page. page() then waits for its fragment, because it may not
        // exist until selected.
        tab.viewBinding.viewPager.currentItem = 2
        val training = page(tab, "官方培训")
        waitUntil { names(training) == listOf("新教师入职培训", "课堂管理技巧") }

        tap(tab.viewBinding.btnScreen)
        // With page 2 current, the test uses the training popup kept in popupPeixun.
        val popup = popup(tab, "popupPeixun")
        tag(popup, R.id.tagType, "教学技能")
        tag(popup, R.id.tagType2, "课堂管理")
        tap(popup.findViewById<View>(R.id.btnComplete))
        waitUntil { names(training) == listOf("课堂管理技巧") }

        assertEquals(View.VISIBLE, training.viewBinding.layoutBoutton.visibility)
        // The download button on the training page starts the file download screen.
        tap(training.viewBinding.btnDownload)
        assertEquals(FileDownloadActivity::class.java.name, nextStarted()?.component?.className)

        // the filter is sticky: a training list made after it, on a home opened again, gets it too
        val again = launch(XzMainActivity::class.java).supportFragmentManager.fragments.filterIsInstance<XzCoursewareFragment>().single()
        again.viewBinding.viewPager.currentItem = 2
        waitUntil { names(page(again, "官方培训")) == listOf("课堂管理技巧") }
    }

    private fun openTab(): XzCoursewareFragment {
        loginAs(SCHOOLMASTER)
        val home = launch(XzMainActivity::class.java)
        return home.supportFragmentManager.fragments.filterIsInstance<XzCoursewareFragment>().single()
    }

    private fun page(tab: XzCoursewareFragment, type: String): XzCourseListFragment {
        // Waits until a page with this type argument is attached, then returns the first such
        // page.
        waitUntil { tab.childFragmentManager.fragments.any { it.arguments?.getString("type") == type } }
        return tab.childFragmentManager.fragments.filterIsInstance<XzCourseListFragment>()
            .first { it.arguments?.getString("type") == type }
    }

    private fun names(page: XzCourseListFragment): List<String> {
        val list = page.viewBinding.layout.list
        return (0 until (list.adapter?.itemCount ?: 0)).map { row(list, it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    /** The filter popup the tab keeps in [field], once its classifications have come. */
    private fun popup(tab: XzCoursewareFragment, field: String): View {
        // The popup is read by reflection, and only the tagType group is waited on before the
        // popup is used.
        val popup = XzCoursewareFragment::class.java.getDeclaredField(field).apply { isAccessible = true }.get(tab) as BasePopupWindow
        waitUntil { popup.contentView.findViewById<ViewGroup>(R.id.tagType).childCount > 0 }
        return popup.contentView
    }

    /**
     * Each child of the TagFlowLayout is a wrapper whose first child is the tag's TextView. The
     * wrapper is clicked, and first() throws if no tag has the text.
     */
    private fun tag(popup: View, group: Int, text: String) {
        val tags = popup.findViewById<TagFlowLayout>(group)
        (0 until tags.childCount).map { tags.getChildAt(it) as ViewGroup }
            .first { (it.getChildAt(0) as TextView).text == text }.performClick()
    }
}
