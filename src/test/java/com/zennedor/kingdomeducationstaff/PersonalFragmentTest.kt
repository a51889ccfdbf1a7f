/*
 * Tests the teacher home's personal tab under Robolectric. Every test gets its tab from
 * personalTab, which logs in, saves a copy of the user with the nickname blanked and launches
 * MainActivity. It then switches to the personal tab and waits until the name is shown, so the tab
 * has fetched the profile itself. The first test checks the shown profile and the screen each
 * entry starts. The other two tap the switch button as SCHOOLMASTER, once as the account stands
 * and once after deleting schedules from the backend's data.
 */
package com.zennedor.kingdomeducationstaff

import android.view.View
import android.widget.TextView
import com.common.myapplibrary.gson.GsonUtils
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.google.gson.JsonObject
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.BalanceActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.BindBankcardActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.ChangeRecordActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.FeedBackActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.PersonalInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.PersonalKefuActivity
import com.zennedor.kingdomeducationstaff.fragment.teacher.PersonalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

class PersonalFragmentTest : AppTest() {

    @Test
    fun theTabShowsTheProfileAndOpensItsEntries() {
        val b = personalTab(TEACHER).viewBinding
        assertEquals("李老师", b.tvName.text.toString())
        assertEquals("美术老师 138****0001", b.tvTel.text.toString())
        // For the TEACHER account the switch button is gone; the SCHOOLMASTER tests below expect
        // it visible.
        assertEquals(View.GONE, b.btnQieHuan.visibility)
        for ((entry, screen) in listOf(b.icvHead to PersonalInfoActivity::class.java, b.btnRecord to ChangeRecordActivity::class.java,
            b.btnKefu to PersonalKefuActivity::class.java, b.btnSuggest to FeedBackActivity::class.java,
            b.btnBankCard to BindBankcardActivity::class.java, b.btnYue to BalanceActivity::class.java)) {
            // Each entry is tapped in turn and must start exactly its paired activity.
            tap(entry)
            // The safe calls turn a tap that started nothing into null, which fails the comparison
            // with the class name.
            assertEquals(screen.name, nextStarted()?.component?.className)
        }
    }

    @Test
    fun aSchoolmasterSwitchesToTheSchoolmastersHome() {
        val b = personalTab(SCHOOLMASTER).viewBinding
        assertEquals(View.VISIBLE, b.btnQieHuan.visibility)
        tap(b.btnQieHuan)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("您当前为教师端是否切换为校长端?", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Only the dialog's OK button starts the schoolmaster home; the title check above makes
        // sure the right dialog is open.
        tap(dialog.findViewById(R.id.btnOk))
        assertEquals(XzMainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun aSchoolmasterWithoutLessonsMayNotSwitch() {
        // Reads the backend's private db field by reflection so the test can edit the data the
        // backend serves for the rest of this test.
        val db = BackendServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(backend) as JsonObject
        // Drops every schedule whose teacherId is "201", so the switch below meets the no-lessons
        // case.
        db.getAsJsonArray("schedules").removeAll { (it as JsonObject)["teacherId"].asString == "201" }
        val b = personalTab(SCHOOLMASTER).viewBinding
        tap(b.btnQieHuan)
        assertEquals("暂无课程安排不能切换身份", latestToast())
        // No dialog at all: the refusal comes as a toast before any confirmation is built.
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** The teacher's home on its personal tab, once getUserInfo has filled in the name the stored copy lacks. */
    private fun personalTab(account: String): PersonalFragment {
        val user = loginAs(account)
        // The nickname is blanked on the object loginAs returned, and that object is then stored
        // under "userInfo".
        SharedPreferencesUtils.setParam("userInfo", GsonUtils.gsonToString(user.apply { nickname = "" }))
        val home = launch(MainActivity::class.java)
        home.viewBinding.btnNavPersonal.performClick()
        // single() fails the test if the personal tab is missing or was added more than once.
        val tab = home.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
        waitUntil { tab.viewBinding.tvName.text.isNotEmpty() }
        return tab
    }
}
