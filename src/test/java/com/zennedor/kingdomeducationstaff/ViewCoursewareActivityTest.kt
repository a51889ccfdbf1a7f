/*
 * Tests the schoolmaster's per-teacher courseware permissions as a round trip between two screens.
 * The teacher's courseware screen starts the edit screen for result with request code 101. The
 * edit list shows the courses with the teacher's current ones checked, and taps toggle rows.
 * Saving finishes the edit screen with result code 101, which is handed back to the first screen,
 * whose list must then show the new set. openEdit and save are the two halves of this trip and run
 * in that order; names and checks read the rendered rows directly.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes.ViewCoursewareActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes.ViewCoursewareEditActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.BackendServer

class ViewCoursewareActivityTest : AppTest() {

    @Test
    fun changedPermissionsComeBackToTheTeachersCourseware() {
        val (courseware, edit) = openEdit()
        val rows = edit.viewBinding.layout.list
        waitUntil { names(rows) == listOf("色彩启蒙", "线条的魔法", "纸艺手工", "校本水彩课", "校本素描课") }
        // Only the course the teacher already has starts checked.
        assertEquals(listOf(false, true, false, false, false), checks(rows))

        // Tapping row 1 unchecks the course the teacher had, and tapping row 3 checks a new one,
        // so after saving only the new one remains.
        tap(row(rows, 1).findViewById<View>(R.id.layout))
        tap(row(rows, 3).findViewById<View>(R.id.layout))
        save(courseware, edit)
        waitUntil { names(courseware.viewBinding.layout.list) == listOf("校本水彩课") }
    }

    @Test
    fun rowsPastTheFirstPageCanBeGrantedButNotNothing() {
        // Reflection reaches the backend's private db JSON and appends 20 standard courses. The
        // first page of the edit list then fills with 20 rows, and more lie on a later page.
        val courses = (BackendServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(backend) as JsonObject)
            .getAsJsonArray("courses")
        for (i in 1..20) courses.add(JsonObject().apply {
            addProperty("id", "extra$i"); addProperty("kind", "standard"); addProperty("name", "加练$i")
        })
        val (courseware, edit) = openEdit()
        val rows = edit.viewBinding.layout.list
        waitUntil { names(rows).size == 20 }
        tap(row(rows, 1).findViewById<View>(R.id.layout)) // 线条的魔法 off
        // With its only checked course turned off, saving shows a toast and the screen stays open.
        tap(edit.findViewById<View>(R.id.btn_title_right2))
        assertEquals("请选择课件", latestToast())

        // autoLoadMore fetches the next page, bringing the list to 25. Row 24 exists only on that
        // page, so granting it shows that later pages can be chosen and saved.
        edit.viewBinding.layout.refreshLayout.autoLoadMore()
        waitUntil { names(rows).size == 25 }
        tap(row(rows, 24).findViewById<View>(R.id.layout))
        save(courseware, edit)
        waitUntil { names(courseware.viewBinding.layout.list) == listOf("加练20") }
    }

    /** 赵老师's courseware (线条的魔法 only) and the edit screen it opens for result. */
    private fun openEdit(): Pair<ViewCoursewareActivity, ViewCoursewareEditActivity> {
        loginAs(SCHOOLMASTER)
        val courseware = launch(ViewCoursewareActivity::class.java, Intent().putExtra("id", "103"))
        waitUntil { names(courseware.viewBinding.layout.list) == listOf("线条的魔法") }
        tap(courseware.viewBinding.btnSubmit)
        // The request code the courseware screen passed must be 101, the same code save feeds
        // back.
        val started = shadowOf(courseware).nextStartedActivityForResult
        assertEquals(101, started.requestCode)
        // The edit screen is built from the intent that was actually started, so it gets the
        // extras the courseware screen put on it.
        return courseware to Robolectric.buildActivity(ViewCoursewareEditActivity::class.java, started.intent).setup().get()
    }

    private fun save(courseware: ViewCoursewareActivity, edit: ViewCoursewareEditActivity) {
        tap(edit.findViewById<View>(R.id.btn_title_right2))
        waitUntil { edit.isFinishing }
        assertEquals(101, shadowOf(edit).resultCode)
        // receiveResult finds the pending request by the intent that started the edit screen. It
        // then delivers result code 101 to the courseware screen with no data.
        shadowOf(courseware).receiveResult(edit.intent, 101, null)
    }

    /**
     * An adapter that is not yet set counts as 0 rows, so names returns an empty list instead of
     * failing.
     */
    private fun names(list: RecyclerView): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).map { row(list, it).findViewById<TextView>(R.id.tvName).text.toString() }

    private fun checks(list: RecyclerView): List<Boolean> =
        (0 until (list.adapter?.itemCount ?: 0)).map { row(list, it).findViewById<android.widget.CheckedTextView>(R.id.ctvBox).isChecked }
}
