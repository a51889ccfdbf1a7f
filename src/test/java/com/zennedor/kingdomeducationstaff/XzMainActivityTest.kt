/*
 * Tests that a password login with the schoolmaster account leads to the schoolmaster home. The
 * login screen is driven through its widgets: switch to password mode, fill phone and password,
 * accept the agreement and submit. The intent that gets started is then launched as the home. Its
 * bottom buttons switch between five fragments by hiding and showing them, and the personal page,
 * shared with teachers, is checked through the phone number it shows.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.activity.LoginActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzClassFragment
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzCoursewareFragment
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzNewsFragment
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzSquareFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.PersonalFragment
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class XzMainActivityTest : AppTest() {

    @Test
    fun schoolmasterLoginOpensTheSchoolmasterHome() {
        val login = launch(LoginActivity::class.java)
        // Password mode is switched on first, since the fields filled next are the password-mode
        // ones.
        login.viewBinding.btnPswLogin.performClick()
        login.viewBinding.etInputTel2.setText(SCHOOLMASTER)
        login.viewBinding.etInputPsw.setText("123456")
        // The agreement is tapped before the login button is pressed.
        login.viewBinding.tvAgreement.performClick()
        login.viewBinding.btnLogin.performClick()
        var next: Intent? = null
        // Each poll stores any intent it gets in next, so the intent the loop stops on is the one
        // asserted and launched.
        waitUntil { nextStarted()?.also { next = it } != null }
        assertEquals(XzMainActivity::class.java.name, next!!.component?.className)

        val home = launch(XzMainActivity::class.java, next)
        // After this login ViewTypeUtils reports the schoolmaster role.
        assertTrue(ViewTypeUtils.isSchoolmaster())
        val courseware = home.supportFragmentManager.fragments.filterIsInstance<XzCoursewareFragment>().single()
        assertTrue(courseware.isVisible)

        home.viewBinding.btnNavTimetable.performClick()
        // Switching tabs hides the courseware fragment instead of removing it, so the same single
        // instance is still found.
        assertTrue(courseware.isHidden)
        assertTrue(home.supportFragmentManager.fragments.filterIsInstance<XzClassFragment>().single().isVisible)
        // The bottom buttons act as a group: timetable checked, course unchecked.
        assertTrue(home.viewBinding.btnNavTimetable.isChecked)
        assertFalse(home.viewBinding.btnNavCourse.isChecked)

        home.viewBinding.btnNavNews.performClick()
        assertTrue(home.supportFragmentManager.fragments.filterIsInstance<XzNewsFragment>().single().isVisible)
        // The news button is checked through isSelected rather than isChecked.
        assertTrue(home.viewBinding.btnNavNews.isSelected)
        home.viewBinding.btnNavHotline.performClick()
        assertTrue(home.supportFragmentManager.fragments.filterIsInstance<XzSquareFragment>().single().isVisible)

        // the shared personal page takes its schoolmaster branch: the account without a job title
        home.viewBinding.btnNavPersonal.performClick()
        val personal = home.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
        // The personal page shows the phone number with its middle four digits masked.
        assertEquals("138****0002", personal.view!!.findViewById<TextView>(R.id.tvTel).text.toString())
    }
}
