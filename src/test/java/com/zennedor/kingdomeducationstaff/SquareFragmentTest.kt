/*
 * Drives the teacher home's square tab through its pager pages on Robolectric, checking what each
 * list shows and which screen a tap starts. Each test starts from squarePage, which logs in, opens
 * the main activity, switches to the square tab, picks a page by the text on its indicator and
 * returns the view of the fragment the pager then shows. Intents a tap starts are read back with
 * nextStarted and, where the next screen matters, launched by hand with that same intent, so a
 * chain of screens is followed one at a time. Where a like or a score must be stored, the test
 * also queries the API directly, bypassing the UI.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.contrarywind.view.WheelView
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ClassParticipatingActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ClassStudentWorksActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ClassStudentWorksPinhuaActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ClassStudentWorksSaihuaActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.square.FeedBackInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ViewSameClassActivity
import com.zennedor.kingdomeducationstaff.fragment.teacher.SquareFragment
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The teacher's square tab: its five pages and the screens they open. */
class SquareFragmentTest : AppTest() {

    /**
     * Follows a class on the 校内广场 page to its works, then through btnMore to the classes of the
     * same art, into one of those classes' works and on to a single works, checking the id each
     * intent carries.
     */
    @Test
    fun campusClassesOpenTheirWorksAndClassesOfTheSameArt() {
        val square = squarePage("校内广场")
        val list = square.findViewById<RecyclerView>(R.id.list)
        // Waits for all three classes so that rowWithText below searches every row.
        waitUntil { list.adapter!!.itemCount == 3 }
        // The row is found by its class name rather than by position, so the check does not depend
        // on the order the page sorts classes in.
        val k1 = rowWithText(list, "创意美术一班")
        tap(k1.findViewById(R.id.layout))
        // This intent is only checked, not launched, so the same k1 row can still be tapped again
        // for btnMore.
        var next = nextStarted()!!
        assertEquals(ClassStudentWorksActivity::class.java.name, next.component?.className)
        assertEquals("k1", next.getStringExtra("id"))
        tap(k1.findViewById(R.id.btnMore))
        next = nextStarted()!!
        assertEquals(ViewSameClassActivity::class.java.name, next.component?.className)

        // Launching the btnMore intent shows the same-art list, which holds exactly one class,
        // 创意美术三班.
        val same = launch(ViewSameClassActivity::class.java, next).viewBinding.layout.list
        waitUntil { same.adapter!!.itemCount > 0 }
        assertEquals(1, same.adapter!!.itemCount)
        assertEquals("创意美术三班", row(same, 0).findViewById<TextView>(R.id.tvClassName).text.toString())
        tap(row(same, 0).findViewById(R.id.layout))
        // nextStarted goes straight into launch, so the works screen opens with whatever extras
        // the same-class row put in its intent.
        val works = launch(ClassStudentWorksActivity::class.java, nextStarted()).viewBinding.layout.list
        waitUntil { works.adapter!!.itemCount > 0 }
        assertEquals("孙朵朵", row(works, 0).findViewById<TextView>(R.id.tvName).text.toString())
        tap(row(works, 0).findViewById(R.id.layout))
        next = nextStarted()!!
        assertEquals(StudentWorksInfoActivity::class.java.name, next.component?.className)
        assertEquals("w5", next.getStringExtra("id"))
    }

    /**
     * Checks the 平台晒画 page: the like toggle and count on both rows, the likesNum stored on the
     * server, the sort by likes and the details screen a row opens.
     */
    @Test
    fun platformPaintingsAreLikedUnlikedSortedAndOpened() {
        val page = squarePage("平台晒画")
        val list = page.findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter!!.itemCount == 2 }
        // newest first: 创意美术三班 (liked by this teacher), then 水彩画二班 (2 likes)
        val liked = row(list, 0).findViewById<CheckedTextView>(R.id.btnZan)
        assertTrue(liked.isChecked)
        val other = row(list, 1).findViewById<CheckedTextView>(R.id.btnZan)
        assertEquals("2", other.text.toString())
        // Liking a row the teacher has not liked raises its count from 2 to 3; the row is looked
        // up again inside waitUntil because the list may rebind it to a new view.
        other.performClick()
        waitUntil { row(list, 1).findViewById<TextView>(R.id.btnZan).text.toString() == "3" }
        assertTrue(row(list, 1).findViewById<CheckedTextView>(R.id.btnZan).isChecked)
        // a like already given is taken back
        liked.performClick()
        waitUntil { row(list, 0).findViewById<TextView>(R.id.btnZan).text.toString() == "0" }
        assertFalse(row(list, 0).findViewById<CheckedTextView>(R.id.btnZan).isChecked)
        // Reads page 1 straight from the API and maps each class name to likesNum, so both changes
        // are confirmed as stored, not only as drawn.
        val server = RetrofitUtils.getApiServer().getSchoolPlatformPaintingList(mapOf("pageNum" to "1", "pageSize" to "20"))
            .blockingFirst()!!.data!!.list!!.associate { it!!.className to it.likesNum }
        assertEquals(mapOf("创意美术三班" to 0, "水彩画二班" to 3), server)
        // by likes
        page.findViewById<View>(R.id.btnZan).performClick()
        waitUntil { row(list, 0).findViewById<TextView>(R.id.tvClassName).text.toString() == "水彩画二班" }

        tap(row(list, 0).findViewById(R.id.layout))
        // The details screen fills in after its request returns, so the test waits for the reason
        // text before checking the title, the "87.6 分" score format and that the works list has
        // items.
        val b = launch(ClassStudentWorksSaihuaActivity::class.java, nextStarted()).viewBinding
        waitUntil { b.tvReason.text.isNotEmpty() }
        assertEquals("冷暖对比运用出色。", b.tvReason.text.toString())
        assertEquals("水彩画二班", b.titleBar.getTitleText().text.toString())
        assertEquals("87.6 分", b.tvScore.text.toString())
        assertTrue(b.list.adapter!!.itemCount > 0)
    }

    /**
     * Checks that the 校内晒画 page lists a single class with its score and that tapping it opens the
     * saihua details screen with id pc5.
     */
    @Test
    fun inSchoolPaintingsShowTheSchoolsElectedClasses() {
        val list = squarePage("校内晒画").findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        val row = row(list, 0)
        assertEquals("水彩画五班", row.findViewById<TextView>(R.id.tvClassName).text.toString())
        assertEquals("79.6 分", row.findViewById<TextView>(R.id.tvScore).text.toString())
        tap(row.findViewById(R.id.layout))
        val next = nextStarted()!!
        assertEquals(ClassStudentWorksSaihuaActivity::class.java.name, next.component?.className)
        assertEquals("pc5", next.getStringExtra("id"))
    }

    /**
     * Walks a judge through scoring: the first evaluation on the 评画 page, its participating
     * classes, the scoring screen of the first class and, last, the score the server holds.
     */
    @Test
    fun aJudgeScoresAClassOfAnEvaluation() {
        val exList = squarePage("评画").findViewById<ExpandableListView>(R.id.exList)
        waitUntil { (exList.expandableListAdapter?.groupCount ?: 0) > 0 }
        val adapter = exList.expandableListAdapter
        // getGroupView and getChildView need a parent; a bare FrameLayout lets the test inflate
        // the rows directly, outside the list's own layout pass.
        val parent = FrameLayout(exList.context)
        val group = adapter.getGroupView(0, true, null, parent)
        assertEquals("春季评画活动", group.findViewById<TextView>(R.id.tvTitle).text.toString())
        val child = adapter.getChildView(0, 0, false, null, parent)
        assertEquals("评分", child.findViewById<TextView>(R.id.btnOption).text.toString())
        // btnMore on the group row opens the participating classes, where btnOption reads 查看 for a
        // class already scored, as on the third row.
        tap(group.findViewById(R.id.btnMore))
        val participating = launch(ClassParticipatingActivity::class.java, nextStarted())
        val classes = participating.viewBinding.layout.list
        waitUntil { classes.adapter!!.itemCount == 3 }
        assertEquals("查看", row(classes, 2).findViewById<TextView>(R.id.btnOption).text.toString())
        tap(row(classes, 0).findViewById(R.id.btnOption))

        val activity = launch(ClassStudentWorksPinhuaActivity::class.java, nextStarted())
        val b = activity.viewBinding
        assertEquals("创意美术一班", b.titleBar.getTitleText().text.toString())
        waitUntil { b.list.adapter!!.itemCount > 0 }
        assertEquals(View.VISIBLE, b.layoutPj.visibility)
        // The score picker's popup is posted to the main looper, so idle runs it before popupView
        // reads it; confirming without moving anything gives 优+ and 90分.
        b.btnScore.performClick()
        idle()
        popupView().findViewById<View>(R.id.btnOk).performClick()
        assertEquals("优+", b.tvLevel.text.toString())
        assertEquals("90分", b.tvScore.text.toString())
        b.etInput.setText("构图完整，色彩明快。")
        b.btnSubmit.performClick()
        // Submitting first asks in a dialog; its btnOk sends the score, after which the activity
        // finishes and toasts 操作成功！.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk))
        waitUntil { activity.isFinishing }
        assertEquals("操作成功！", latestToast())
        // the list it came from shows the class as scored, and so does the server
        assertEquals("查看", row(classes, 0).findViewById<TextView>(R.id.btnOption).text.toString())
        // commentState "2" and currentScore "90" on pc1 show the score reached the server.
        val info = RetrofitUtils.getApiServer().getPaintingClassInfo(mapOf("paintId" to "pc1")).blockingFirst()!!.data!!
        assertEquals("2", info.commentState)
        assertEquals("90", info.currentScore)
    }

    /**
     * Checks the scoring screen's submit rules on pc2 in order, no grade and then no reason, each
     * answered with a toast, and then that pc3, already scored, opens read-only.
     */
    @Test
    fun aScoreNeedsAGradeWithinItsRangeAndAReason() {
        loginAs(TEACHER)
        val intent = Intent().putExtra("id", "pc2").putExtra("name", "创意美术三班")
        val activity = launch(ClassStudentWorksPinhuaActivity::class.java, intent)
        val b = activity.viewBinding
        waitUntil { b.layoutPj.visibility == View.VISIBLE }
        b.btnSubmit.performClick()
        idle()
        assertEquals("请选择评分等级", latestToast())
        b.btnScore.performClick()
        idle()
        val popup = popupView()
        // Choosing 合格 sets the grade; the wheel then holds that grade's scores, and moving to its
        // last item gives the 69分 asserted below.
        viewWithText(popup, "合格").performClick()
        val wheel = popup.findViewById<WheelView>(R.id.options)
        wheel.currentItem = wheel.adapter!!.itemsCount - 1
        popup.findViewById<View>(R.id.btnOk).performClick()
        assertEquals("合格", b.tvLevel.text.toString())
        assertEquals("69分", b.tvScore.text.toString())
        b.btnSubmit.performClick()
        idle()
        assertEquals("请输入评分理由", latestToast())

        // a class already scored by this judge is shown read-only
        val scored = launch(ClassStudentWorksPinhuaActivity::class.java, Intent().putExtra("id", "pc3")).viewBinding
        waitUntil { scored.tvLevel.text.isNotEmpty() }
        assertEquals("良", scored.tvLevel.text.toString())
        assertEquals("构图稳定，色彩可以更丰富。", scored.etInput.text.toString())
        assertEquals(View.GONE, scored.btnSubmit.visibility)
    }

    /**
     * Checks the 家长反馈 list, where layoutTime shows only on the first row of each day, so rows 0
     * and 1 share a day and row 2 starts another; then the detail screen and a search with no
     * match.
     */
    @Test
    fun parentsFeedbackIsListedByDayAndOpens() {
        val page = squarePage("家长反馈")
        val list = page.findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter!!.itemCount == 3 }
        val first = row(list, 0)
        assertEquals("创意美术一班", first.findViewById<TextView>(R.id.tvClassName).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.layoutTime).visibility)
        assertEquals(View.GONE, row(list, 1).findViewById<View>(R.id.layoutTime).visibility)
        assertEquals(View.VISIBLE, row(list, 2).findViewById<View>(R.id.layoutTime).visibility)
        tap(first.findViewById(R.id.btnView))
        val b = launch(FeedBackInfoActivity::class.java, nextStarted()).viewBinding
        assertEquals("家长表扬", b.titleBar.getTitleText().text.toString())
        assertEquals("李老师非常耐心，孩子很喜欢上美术课！", b.tvContent.text.toString())

        // a search that matches no class empties the list
        val search = page.findViewById<EditText>(R.id.etSearch)
        search.setText("素描九班")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals(View.GONE, list.visibility)
    }

    /** Opens the square tab of the teacher's home on the page titled [title]; gives the page's view. */
    private fun squarePage(title: String): View {
        loginAs(TEACHER)
        val main = launch(MainActivity::class.java)
        // btnNavHotline is the button that brings up SquareFragment, which the lookup below
        // depends on.
        main.viewBinding.btnNavHotline.performClick()
        idle()
        // Drains every intent started while the home screen opened, so later nextStarted calls see
        // only intents the test itself caused.
        while (nextStarted() != null) continue
        // first throws if no SquareFragment is attached, and view!! fails if it has no view yet.
        val square = main.supportFragmentManager.fragments.first { it is SquareFragment }.view!!
        val pager = square.findViewById<ViewPager>(R.id.viewPager)
        // The page is chosen by tapping the indicator item showing title; idle then lets the pager
        // settle before currentItem is read.
        viewWithText(square.findViewById(R.id.magicIndicator), title).performClick()
        idle()
        return (pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem).view!!
    }

    /**
     * Builds every row and takes the first whose subtree has a TextView with exactly this text,
     * throwing NoSuchElementException if none does.
     */
    private fun rowWithText(list: RecyclerView, text: String): View =
        (0 until list.adapter!!.itemCount).map { row(list, it) }.first { viewWithText(it as ViewGroup, text, false) != null }

    private fun viewWithText(root: View, text: String): View = viewWithText(root, text, true)!!

    /**
     * Depth-first search for a TextView whose text equals text exactly; children are searched with
     * must false, so only the outermost call can fail, through check, with "no view shows" and the
     * text.
     */
    private fun viewWithText(root: View, text: String, must: Boolean): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text, false)?.let { return it }
        check(!must) { "no view shows $text" }
        return null
    }

    /**
     * Robolectric's application shadow keeps the latest popup window shown; its content view is
     * the popup's root.
     */
    private fun popupView(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /**
     * Runs every task queued on the main looper, for clicks whose effect is posted rather than
     * immediate.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
