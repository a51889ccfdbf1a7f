/*
 * Checks the teacher home screen: it writes its own role, starts on the courseware tab, and shows
 * exactly one fragment in the layout container per bottom tab. Fragments for tabs left behind stay
 * added but hidden. The shown helper therefore lists the non-hidden fragments in R.id.layout, and
 * that is how the test tells which tab is on screen.
 */
package com.zennedor.kingdomeducationstaff

import androidx.fragment.app.Fragment
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.fragment.teacher.ClassFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.CoursewareFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.NewsFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.PersonalFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.SquareFragment
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MainActivityTest : AppTest() {

    /** The fragments shown (not hidden) in the home's container. */
    private fun shown(activity: MainActivity): List<Class<out Fragment>> =
        activity.supportFragmentManager.fragments.filter { it.id == R.id.layout && !it.isHidden }.map { it.javaClass }

    @Test
    fun teacherHomeSetsTheRoleAndSwitchesTabs() {
        loginAs(TEACHER)
        // a schoolmaster used this phone before: the teacher's home writes its own role
        ViewTypeUtils.setViewType(Constants.XZHANG)
        val home = launch(MainActivity::class.java)
        assertFalse(ViewTypeUtils.isSchoolmaster())
        // At first, only the courseware fragment is visible and the home button is checked.
        assertEquals(listOf(CoursewareFragment::class.java), shown(home))
        assertTrue(home.viewBinding.btnNavHome.isChecked)

        val b = home.viewBinding
        for ((tab, page) in listOf(b.btnNavTimetable to ClassFragment::class.java, b.btnNavNews to NewsFragment::class.java,
            b.btnNavHotline to SquareFragment::class.java, b.btnNavPersonal to PersonalFragment::class.java,
            b.btnNavHome to CoursewareFragment::class.java)) {
            // Each click must leave exactly that tab's fragment visible.
            tab.performClick()
            assertEquals(listOf(page), shown(home))
        }
        // After every tab has been visited, exactly five fragments sit in the container, so no tab
        // was added twice.
        assertEquals(5, home.supportFragmentManager.fragments.count { it.id == R.id.layout })
        // Returning home unchecks the personal button.
        assertFalse(b.btnNavPersonal.isChecked)

        // the personal tab fetches the profile again each time it is shown
        RetrofitUtils.getApiServer().changeUserInfo(mapOf("nickname" to "李明"))!!.blockingFirst()
        b.btnNavPersonal.performClick()
        val personal = home.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
        // The new name appears only after the profile request returns, so the test waits for it.
        waitUntil { personal.viewBinding.tvName.text.toString() == "李明" }
    }
}
