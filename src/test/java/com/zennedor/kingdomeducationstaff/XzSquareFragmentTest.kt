/*
 * Runs the schoolmaster's square from the main screen through to a class's works. It waits for the
 * square's child page to list five rows, then narrows them in the filter popup by picking a campus
 * and then a class. It checks that the one row left opens the student works screen, titled with
 * the chosen class. Each waitUntil keeps the order, so a step reads views only after the step
 * before has filled them.
 */
package com.zennedor.kingdomeducationstaff

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ClassStudentWorksActivity
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzSquareFragment
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzSquareXiaoNeiFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class XzSquareFragmentTest : AppTest() {

    @Test
    fun squareFilteredByCampusAndClassOpensTheClassWorks() {
        loginAs(SCHOOLMASTER)
        val home = launch(XzMainActivity::class.java)
        home.viewBinding.btnNavHotline.performClick()
        val square = home.supportFragmentManager.fragments.filterIsInstance<XzSquareFragment>().single()
        waitUntil { square.childFragmentManager.fragments.isNotEmpty() }
        val page = square.childFragmentManager.fragments.filterIsInstance<XzSquareXiaoNeiFragment>().single()
        val list = page.viewBinding.list
        waitUntil { list.adapter?.itemCount == 5 }

        square.viewBinding.btnScreen.performClick()
        // The filter shows as a popup window, outside the activity's view tree, so its views are
        // reached through Robolectric's shadow of the application, which keeps the latest popup.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val campuses = popup.findViewById<ViewGroup>(R.id.tagType)
        val classes = popup.findViewById<ViewGroup>(R.id.tagType2)
        waitUntil { campuses.childCount == 3 }
        assertEquals("王国教育总校", popup.findViewById<TextView>(R.id.tvSchoolName).text.toString())
        campuses.getChildAt(1).performClick()
        assertEquals(listOf("创意美术一班", "水彩画二班", "水彩画五班"), (0 until classes.childCount).map { tagText(classes.getChildAt(it)) })
        // Index 1 picks the second of the three classes just checked, the name that the remaining
        // row and the works title must show.
        classes.getChildAt(1).performClick()
        popup.findViewById<View>(R.id.btnComplete).performClick()

        waitUntil { list.adapter?.itemCount == 1 }
        row(list, 0).findViewById<TextView>(R.id.tvClassName).let { assertEquals("水彩画二班", it.text.toString()) }
        row(list, 0).findViewById<View>(R.id.layout).performClick()
        val intent = nextStarted()!!
        assertEquals(ClassStudentWorksActivity::class.java.name, intent.component?.className)
        val works = launch(ClassStudentWorksActivity::class.java, intent)
        waitUntil { (works.viewBinding.layout.list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("水彩画二班", works.viewBinding.titleBar.titleText.text.toString())
    }

    private fun tagText(tag: View): String = ((tag as ViewGroup).getChildAt(0) as TextView).text.toString()
}
