/*
 * Tests the schoolmaster's release of a painting evaluation. One test reaches
 * ReleasePinhuaActivity from the square tab and releases; the other walks through the checks made
 * before releasing. Judges are picked through two chooser activities that chooseJudge drives
 * before handing the school chooser's result back to the release screen. The release screen keeps
 * judges in static lists, so @Before empties them before each test. After a release, result 101
 * passed to the home refreshes the evaluation page, and the TEACHER account's evaluation list is
 * checked through the API.
 */
package com.zennedor.kingdomeducationstaff

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.square.ChooseSchoolActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.square.ChooseTeacherActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.square.ReleasePinhuaActivity
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzSquareFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.SquarePinhuaFragment
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ReleasePinhuaActivityTest : AppTest() {

    @Before
    fun noJudgesYet() {
        // These lists are static on ReleasePinhuaActivity, so judges picked in one test would
        // otherwise still be picked in the next.
        ReleasePinhuaActivity.judgesList.clear()
        ReleasePinhuaActivity.judgesMianList.clear()
    }

    @Test
    fun releasedEvaluationShowsOnThePinhuaPageAndReachesItsJudge() {
        loginAs(SCHOOLMASTER)
        val home = launch(XzMainActivity::class.java)
        home.viewBinding.btnNavHotline.performClick()
        val square = home.supportFragmentManager.fragments.filterIsInstance<XzSquareFragment>().single()
        // The square tab creates its child pages after being shown, so the test waits for them.
        waitUntil { square.childFragmentManager.fragments.isNotEmpty() }
        // The evaluation page is chosen by its tab text, found by searching the indicator's view
        // tree.
        textView(square.viewBinding.magicIndicator, "评画")!!.performClick()
        val pinhua = square.childFragmentManager.fragments.filterIsInstance<SquarePinhuaFragment>().single()
        // Two evaluations exist before the release.
        waitUntil { pinhua.viewBinding.exList.expandableListAdapter?.groupCount == 2 }
        assertEquals(View.VISIBLE, pinhua.viewBinding.btnRelease.visibility)
        tap(pinhua.viewBinding.btnRelease)
        val releaseIntent = nextStarted()!!
        val release = launch(ReleasePinhuaActivity::class.java, releaseIntent)
        val b = release.viewBinding

        pickDate(b.btnStartTime)
        pickDate(b.btnEndTime)
        b.etInputTitle.setText("夏季评画活动")
        // The courseware list holds five items once loaded.
        waitUntil { release.datasKejian.size == 5 }
        pickOption(b.btnKj, 0)
        assertEquals("色彩启蒙", b.tvKjName.text.toString())
        // The first courseware has four classes; row 0 is ticked next.
        waitUntil { b.rcList.adapter?.itemCount == 4 }
        row(b.rcList, 0).findViewById<View>(R.id.layout).performClick()
        chooseJudge(release, b.layoutJudges, "王国教育东城分校", "李老师")
        assertEquals("李老师", b.tvJudges.text.toString())

        tap(b.btnSubmit)
        waitUntil { release.isFinishing }
        // The release screen finishes with 101; the home gets that code with no data, as Android
        // would deliver it.
        assertEquals(101, shadowOf(release).resultCode)
        shadowOf(home).receiveResult(releaseIntent, 101, null)
        val list = pinhua.viewBinding.exList
        waitUntil { list.expandableListAdapter.groupCount == 3 }
        // getGroupView builds group 0's view directly, without laying out the list, to read the
        // newest title.
        val group = list.expandableListAdapter.getGroupView(0, true, null, list)
        assertEquals("夏季评画活动", group.findViewById<TextView>(R.id.tvTitle).text.toString())

        loginAs(TEACHER)
        val acts = RetrofitUtils.getApiServer().getSchoolPaintingEvaluationList(mapOf("pageNum" to "1", "pageSize" to "10"))
            .blockingFirst()!!.data!!.list!!
        val act = acts.first { it?.name == "夏季评画活动" }!!
        // The teacher's copy of the activity lists one class, whose commentState is "1".
        assertEquals(listOf("1"), act.classList.map { it.commentState })
    }

    @Test
    fun theChecksBeforeReleasing() {
        loginAs(SCHOOLMASTER)
        val release = launch(ReleasePinhuaActivity::class.java)
        val b = release.viewBinding
        pickDate(b.btnStartTime)
        pickDate(b.btnEndTime)
        tap(b.btnSubmit)
        assertEquals("请填写活动名称", latestToast())
        b.etInputTitle.setText("夏季评画活动")
        tap(b.btnSubmit)
        // Courseware is checked only after name and dates are filled.
        assertEquals("请选择课件", latestToast())

        // a class of the first courseware stays no choice once another courseware is picked
        waitUntil { release.datasKejian.size == 5 }
        pickOption(b.btnKj, 0)
        waitUntil { b.rcList.adapter?.itemCount == 4 }
        row(b.rcList, 0).findViewById<View>(R.id.layout).performClick()
        // Picking the second courseware loads its own two classes.
        pickOption(b.btnKj, 1)
        assertEquals("线条的魔法", b.tvKjName.text.toString())
        waitUntil { b.rcList.adapter?.itemCount == 2 }
        // The class ticked under the first courseware is not carried into the new list.
        assertTrue(row(b.rcList, 0).findViewById<android.widget.CheckedTextView>(R.id.ctvBox).isChecked.not())
        tap(b.btnSubmit)
        assertEquals("请选择参赛班级", latestToast())
        row(b.rcList, 1).findViewById<View>(R.id.layout).performClick()

        tap(b.btnSubmit)
        assertEquals("请选择评委", latestToast())
        // a judge chosen, then unchosen, is no judge
        chooseJudge(release, b.layoutJudges, "王国教育东城分校", "李老师")
        // Choosing the same teacher a second time unpicks them, leaving the judges field empty.
        chooseJudge(release, b.layoutJudges, "王国教育东城分校", "李老师")
        assertEquals("", b.tvJudges.text.toString())
        tap(b.btnSubmit)
        assertEquals("请选择评委", latestToast())

        // rbMain switches to main-judge mode, which brings in the percent field and the main-judge
        // check.
        b.rbMain.performClick()
        chooseJudge(release, b.layoutJudges, "王国教育西城分校", "张老师")
        b.etPercent.setText("12345")
        // 12345 is cut down to 100, the top of the allowed percent.
        assertEquals("100", b.etPercent.text.toString())
        b.etPercent.setText("60")
        tap(b.btnSubmit)
        assertEquals("请选择主评委", latestToast())
        chooseJudge(release, b.layoutMainJudges, "王国教育西城分校", "张老师")
        tap(b.btnSubmit)
        // The same teacher as both main and assistant judge is refused.
        assertEquals("主副评委人不能同时存在", latestToast())
        assertTrue(!release.isFinishing)
    }

    /** Opens the school chooser from [button], picks [teacher] of [school] (a second time unpicks), confirms. */
    private fun chooseJudge(release: Activity, button: View, school: String, teacher: String) {
        tap(button)
        val schoolIntent = nextStarted()!!
        val chooser = launch(ChooseSchoolActivity::class.java, schoolIntent)
        val schools = chooser.viewBinding.layout.list
        // Three schools are listed once loaded.
        waitUntil { schools.adapter?.itemCount == 3 }
        tap(rowWith(schools, school))
        // Tapping a school starts the teacher chooser, launched here by hand from that intent.
        val teachers = launch(ChooseTeacherActivity::class.java, nextStarted()!!)
        val list = teachers.viewBinding.layout.list
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        rowWith(list, teacher).performClick()
        // Confirms the teacher list, then the school chooser; only the school chooser's result is
        // handed to the release screen.
        teachers.viewBinding.titleBar.findViewById<View>(R.id.btn_title_right2).performClick()
        chooser.viewBinding.titleBar.findViewById<View>(R.id.btn_title_right2).performClick()
        assertTrue(chooser.isFinishing)
        shadowOf(release).receiveResult(schoolIntent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
    }

    /**
     * Finds the first row holding a TextView with exactly [text] and returns its R.id.layout view,
     * the one the tests click.
     */
    private fun rowWith(list: androidx.recyclerview.widget.RecyclerView, text: String): View =
        (0 until list.adapter!!.itemCount).map { row(list, it) }.first { textView(it, text) != null }
            .findViewById(R.id.layout)

    private fun pickDate(button: View) {
        tap(button)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.select).performClick()
    }

    private fun pickOption(button: View, index: Int) {
        tap(button)
        val dialog = ShadowDialog.getLatestDialog()
        // Sets the wheel's current item directly instead of scrolling; select then confirms that
        // item.
        dialog.findViewById<WheelView>(R.id.options1).currentItem = index
        dialog.findViewById<View>(R.id.select).performClick()
    }

    /**
     * Depth-first search for a TextView whose text equals [text]; returns null when no view
     * matches.
     */
    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }
}
