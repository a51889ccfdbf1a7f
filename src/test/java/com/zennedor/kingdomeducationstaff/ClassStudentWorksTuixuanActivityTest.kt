/*
 * Runs the schoolmaster's recommendation flow end to end. First it seeds, through the API, a
 * painting evaluation for one class that four accounts have scored. It opens the painting page of
 * the square tab and taps the first child's option of the first group. In the recommendation
 * screen it checks the judge list collapses to three rows and expands to four. It also checks that
 * an empty reason is refused with a toast. Finally, a confirmed submission must finish the screen,
 * relabel the option and put the class at the head of the in-school painting list.
 */
package com.zennedor.kingdomeducationstaff

import android.view.View
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.square.ClassStudentWorksTuixuanActivity
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzSquareFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.SquarePinhuaFragment
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

class ClassStudentWorksTuixuanActivityTest : AppTest() {

    @Test
    fun aScoredClassIsRecommendedWithAReason() {
        // Seeding runs before the UI is launched, so the square list loads with the new evaluation
        // already scored.
        scoredByFourJudges()
        loginAs(SCHOOLMASTER)
        val home = launch(XzMainActivity::class.java)
        home.viewBinding.btnNavHotline.performClick()
        val square = home.supportFragmentManager.fragments.filterIsInstance<XzSquareFragment>().single()
        waitUntil { square.childFragmentManager.fragments.isNotEmpty() }
        // Page index 3 of the square pager holds the painting fragment, which is then looked up by
        // its type.
        square.viewBinding.viewPager.currentItem = 3
        val pinhua = square.childFragmentManager.fragments.filterIsInstance<SquarePinhuaFragment>().single()
        val groups = pinhua.viewBinding.exList
        waitUntil { groups.expandableListAdapter?.groupCount == 3 }
        // The lambda asks the adapter for the child view each time, so the label read after the
        // recommendation reflects the adapter's current data and not a view captured earlier.
        val option = { groups.expandableListAdapter.getChildView(0, 0, false, null, groups).findViewById<TextView>(R.id.btnOption) }
        assertEquals("推选", option().text.toString())
        tap(option())
        val activity = launch(ClassStudentWorksTuixuanActivity::class.java, nextStarted())
        val b = activity.viewBinding!!
        assertEquals("素描四班", b.titleBar.titleText.text.toString())
        waitUntil { b.rcPjList.adapter?.itemCount == 3 }
        assertEquals(View.VISIBLE, b.btnExpan.visibility)
        b.btnExpan.performClick()
        // With four judges the collapsed list shows three rows. Expanding shows the fourth, the
        // schoolmaster's own score.
        assertEquals(4, b.rcPjList.adapter!!.itemCount)
        assertEquals("王校长", (row(b.rcPjList, 3).findViewById<TextView>(R.id.tvName)).text.toString())
        b.btnExpan.performClick()
        assertEquals(3, b.rcPjList.adapter!!.itemCount)

        b.btnSubmit.performClick()
        assertEquals("请输入推选理由", latestToast())
        b.etInput.setText("构图完整，明暗层次清楚。")
        b.rbIn.performClick()
        b.btnSubmit.performClick()
        // Submitting with a reason opens a confirmation dialog; the recommendation is sent only
        // after its OK button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk))
        waitUntil { activity.isFinishing }
        assertEquals("已推选", option().text.toString())
        // The backend is queried directly so the check does not depend on any screen. The
        // recommended class is expected first, ahead of one other seeded class.
        val shown = RetrofitUtils.getApiServer().getSchoolInsidePaintingList(mapOf("pageNum" to "1", "pageSize" to "10"))
            .blockingFirst()!!.data!!.list!!
        assertEquals(listOf("素描四班", "水彩画五班"), shown.map { it!!.className })
    }

    /** A new evaluation of 素描四班, running today, scored by all four staff. */
    private fun scoredByFourJudges() {
        // Releasing the evaluation is done as the schoolmaster. The data of the reply is taken as
        // the new activity id.
        loginAs(SCHOOLMASTER)
        val today = LocalDate.now().toString()
        val api = RetrofitUtils.getApiServer()
        val actId = api.releasePainting(mapOf("name" to "素描评画", "cwId" to "cw1", "classIds" to "k4", "judgeIds" to "101,102,103,201",
            "startTime" to today, "endTime" to today, "scoreMethod" to "1")).blockingFirst()!!.data.toString()
        // Only class k4 takes part, so the first entry of the class list is the painting to score.
        val paintId = api.getMoreClassListById(mapOf("actId" to actId)).blockingFirst()!!.data!!.list!![0]!!.id
        // Each account logs in before it comments, so each score is sent as that account. The four
        // scores, 80 to 95, come from four distinct judges.
        for ((account, score) in listOf(TEACHER to 80, "13800000003" to 85, "13800000004" to 90, SCHOOLMASTER to 95)) {
            loginAs(account)
            api.commentPaint(mapOf("paintId" to paintId, "score" to "$score", "scoreReason" to "好")).blockingFirst()
        }
    }
}
