/*
 * Tests the teacher's courseware tab against accounts with different rights. The teacher sees four
 * pages; an account without training sees three, and its in-school page is empty. The views helper
 * walks the tab indicator to find and click a page's title text. openPage then waits until that
 * page's list either has rows or is hidden in its empty state. Other tests walk a training course
 * into its chapter screen, force paging with a page size of one, and expect an unknown course id
 * to show the server's error message as a toast.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareTrainingChapterInfoActivity
import com.zennedor.kingdomeducationstaff.databinding.FragmentCourseListBinding
import com.zennedor.kingdomeducationstaff.fragment.teacher.CourseListFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.CoursewareFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class CoursewareFragmentTest : AppTest() {

    /**
     * Depth first with the root before its children. A view that is not a ViewGroup yields only
     * itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Gives null when no text view matches, which lets a test assert that a tab title is absent.
     */
    private fun withText(root: View, text: String): View? = views(root).firstOrNull { it is TextView && it.text.toString() == text }

    /** The courseware tab of a newly opened teacher home. */
    private fun courseware(): CoursewareFragment =
        launch(MainActivity::class.java).supportFragmentManager.fragments.filterIsInstance<CoursewareFragment>().single()

    /** Opens the page titled [type] by its tab title and gives its binding once its first request has answered. */
    private fun openPage(courseware: CoursewareFragment, type: String): Pair<CourseListFragment, FragmentCourseListBinding> {
        // The tab indicator has no ids per title, so the tab is found by its visible text and
        // clicked.
        withText(courseware.viewBinding.magicIndicator, type)!!.performClick()
        var page: CourseListFragment? = null
        waitUntil {
            // Pages are told apart by their type argument. The nullable cast passes null through
            // while the page is not yet made.
            page = courseware.childFragmentManager.fragments.firstOrNull { it.arguments?.getString("type") == type } as CourseListFragment?
            val list = page?.viewBinding?.layout?.list
            // An empty page hides its list instead of adding rows. Without the GONE case, waiting
            // on an empty page would never succeed.
            list != null && (list.adapter!!.itemCount > 0 || list.visibility == View.GONE)
        }
        return page!! to page!!.viewBinding
    }

    private fun count(list: RecyclerView) = list.adapter!!.itemCount

    @Test
    fun trainingCourseOpensItsChapters() {
        loginAs(TEACHER)
        val courseware = courseware()
        assertEquals(4, courseware.viewBinding.viewPager.adapter!!.count)
        // The teacher's tab opens on index 3, the training page.
        assertEquals(3, courseware.viewBinding.viewPager.currentItem)
        val (_, page) = openPage(courseware, "官方培训")
        val list = page.layout.list
        assertEquals(2, count(list))
        val first = row(list, 0)
        assertEquals("新教师入职培训", first.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("入职培训", first.findViewById<TextView>(R.id.tvType).text.toString())
        first.findViewById<View>(R.id.layout).performClick()
        val info = nextStarted()!!
        assertEquals(CoursewareInfoActivity::class.java.name, info.component?.className)

        val course = launch(CoursewareInfoActivity::class.java, info)
        assertEquals("新教师入职培训", course.viewBinding.titleBar.titleText.text.toString())
        waitUntil { count(course.viewBinding.rcList) == 1 }
        assertEquals("教学规范与课堂礼仪。", course.viewBinding.tvIntro.text.toString())
        val chapter = row(course.viewBinding.rcList, 0)
        assertEquals("第一章 课堂礼仪", chapter.findViewById<TextView>(R.id.tvName).text.toString())
        // Tapping the chapter row starts the training chapter screen with the chapter's id.
        tap(chapter)
        val next = nextStarted()!!
        assertEquals(CoursewareTrainingChapterInfoActivity::class.java.name, next.component?.className)
        assertEquals("ch6", next.getStringExtra("id"))
    }

    @Test
    fun withoutTrainingRightsThreeTabsAndAnEmptyPage() {
        loginAs("13800000004") // may use one standard course, no in-school course, no training
        val courseware = courseware()
        // Without training rights only three pages exist, and no tab carries the training title.
        assertEquals(3, courseware.viewBinding.viewPager.adapter!!.count)
        assertNull(withText(courseware.viewBinding.magicIndicator, "官方培训"))
        val (_, standard) = openPage(courseware, "标准课件")
        assertEquals(1, count(standard.layout.list))
        val (_, inSchool) = openPage(courseware, "校内课件")
        assertEquals(View.GONE, inSchool.layout.list.visibility)
        // The empty message is read from the library's string resource, so the check follows that
        // text if it changes.
        val emptyMsg = RuntimeEnvironment.getApplication().getString(com.common.myapplibrary.R.string.emptyMsg)
        assertTrue(withText(inSchool.layout.multiStateContainer, emptyMsg)!!.isShown)
    }

    @Test
    fun pagesLoadOneAfterAnother() {
        loginAs(TEACHER)
        val (fragment, page) = openPage(courseware(), "标准课件")
        // the teacher's two standard courses, one to a page
        CourseListFragment::class.java.getDeclaredField("pageSize").apply { isAccessible = true }.setInt(fragment, 1)
        val refresh = page.layout.refreshLayout
        refresh.autoRefresh()
        waitUntil { count(page.layout.list) == 1 && refresh.state == RefreshState.None }
        // Loading more is expected to start while a further page remains.
        assertTrue(refresh.autoLoadMore())
        waitUntil { count(page.layout.list) == 2 && refresh.state == RefreshState.None }
        assertFalse(refresh.autoLoadMore()) // the second page was the last
        assertEquals(listOf("色彩启蒙", "线条的魔法"), (0..1).map { row(page.layout.list, it).findViewById<TextView>(R.id.tvName).text.toString() })
    }

    @Test
    fun unknownCourseTellsTheServersMessage() {
        loginAs(TEACHER)
        // No seeded course has id cw404, so the info request answers with an error.
        launch(CoursewareInfoActivity::class.java, Intent().putExtra("id", "cw404").putExtra("type", "标准课件"))
        // Any toast ends the wait; the exact text must be the server's message, including the id.
        waitUntil { latestToast() != null }
        assertEquals("课件不存在: cw404", latestToast())
    }
}
