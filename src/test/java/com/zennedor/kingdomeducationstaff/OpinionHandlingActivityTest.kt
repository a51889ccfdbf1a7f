/*
 * Checks the schoolmaster's opinion list and its detail screen. Replying moves an opinion to its
 * next state, replying with an image uploads the image, and the degree and status popups filter
 * the list. The list opens a detail with request code 101. open and giveBack play the system's
 * part: open builds the detail from the recorded intent, and giveBack feeds its result code back
 * to the list, which then shows the new state. texts reads one TextView from every row, and choose
 * reaches the private popup fields by reflection to tap a row.
 */
package com.zennedor.kingdomeducationstaff

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lzy.ninegrid.NineGridView
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.home.OpinionHandlingActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.home.OpinionHandlingInfoActivity
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import razerdp.basepopup.BasePopupWindow
import java.io.File

class OpinionHandlingActivityTest : AppTest() {

    @Test
    fun publishedReplyMarksTheOpinionInHand() {
        loginAs(SCHOOLMASTER)
        val list = launch(OpinionHandlingActivity::class.java)
        // Waits until all five opinions have loaded.
        waitUntil { texts(list, R.id.tvType).size == 5 }
        // op1 complaint, op2 praise, op3 suggestion, op4 complaint, op5 suggestion, newest first
        assertEquals(listOf("家长投诉", "家长表扬", "家长建议", "家长投诉", "家长建议"), texts(list, R.id.tvType))
        // The newest opinion, a complaint, starts out pending.
        assertEquals("待处理", texts(list, R.id.tvState)[0])

        val info = open(list, 0)
        waitUntil { info.viewBinding!!.titleBar.titleText.text == "投诉" }
        // An empty reply is refused with a toast and the screen stays open.
        tap(info.viewBinding!!.btnShow)
        assertEquals("请输入回复内容", latestToast())
        info.viewBinding!!.etInput.setText("以后提前一周通知")
        tap(info.viewBinding!!.btnShow)
        // The reply finishes the detail with result 101, and the first row then reads in progress.
        giveBack(list, info, 101)
        assertEquals("处理中", texts(list, R.id.tvState)[0])

        // the reply is public and shown with the opinion
        val again = open(list, 0)
        // There are now two sections: the opinion and the public reply.
        waitUntil { (again.viewBinding!!.recList.adapter?.itemCount ?: 0) == 2 }
        assertEquals("以后提前一周通知", row(again.viewBinding!!.recList, 1).findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals("处理完成", again.viewBinding!!.btnShow.text.toString())
        assertEquals(View.GONE, again.viewBinding!!.btnNoShow.visibility)
    }

    @Test
    fun handlingWithAnImageUploadsItAndFinishesTheOpinion() {
        loginAs(SCHOOLMASTER)
        val list = launch(OpinionHandlingActivity::class.java)
        waitUntil { texts(list, R.id.tvState).size == 5 }
        assertEquals("处理中", texts(list, R.id.tvState)[2])
        val info = open(list, 2)
        // Waits until the image adapter exists and ossReady holds, before any photo is added.
        waitUntil { info.imgAdapter != null && ossReady() }
        assertEquals("建议", info.viewBinding!!.titleBar.titleText.text.toString())
        val photo = File.createTempFile("field", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Putting the file path at index 0 of the adapter's data picks the photo without a
        // gallery.
        info.imgAdapter!!.data.add(0, photo.path)
        info.viewBinding!!.etInput.setText("已联系场地，下月开课")
        tap(info.viewBinding!!.btnShow)
        // Handling with an image finishes with result 102, and the row then reads handled.
        giveBack(list, info, 102)
        assertEquals("已处理", texts(list, R.id.tvState)[2])

        // an opinion already handled: three sections, no form, the uploaded image with the result
        val done = open(list, 2)
        waitUntil { (done.viewBinding!!.recList.adapter?.itemCount ?: 0) == 3 }
        assertEquals(View.GONE, done.viewBinding!!.layoutReply.visibility)
        assertEquals(View.GONE, done.viewBinding!!.layoutButton.visibility)
        val result = row(done.viewBinding!!.recList, 2)
        assertEquals("已联系场地，下月开课", result.findViewById<TextView>(R.id.tvContent).text.toString())
        val image = result.findViewById<NineGridView>(R.id.nineGirdView).adapter.imageInfo.single().bigImageUrl
        // The uploaded image's URL starts with the OSS host plus "android/" and keeps the .png
        // extension.
        assertTrue(image, image.startsWith(OssUtils.getHost() + "android/") && image.endsWith(".png"))
    }

    @Test
    fun degreeAndStatusFilterTheList() {
        loginAs(SCHOOLMASTER)
        val list = launch(OpinionHandlingActivity::class.java)
        waitUntil { texts(list, R.id.tvContent).size == 5 }

        // Row 3 of the degree popup leaves a single opinion and sets the degree label.
        choose(list, "popupDegree", list.viewBinding.btnGrade, 3) // 紧急
        waitUntil { texts(list, R.id.tvContent) == listOf("上课时间经常变动，希望提前通知。") }
        assertEquals("紧急", list.viewBinding.tvGrade.text.toString())

        choose(list, "popupStatus", list.viewBinding.btnStatus, 3) // 已处理
        // Urgent and handled together match nothing, so the adapter is present but empty; -1
        // stands for no adapter yet.
        waitUntil { (list.viewBinding.layout.list.adapter?.itemCount ?: -1) == 0 }

        // Row 0 clears the degree, so only the handled filter remains: two rows, and the label
        // returns to its default text.
        choose(list, "popupDegree", list.viewBinding.btnGrade, 0) // 全部
        waitUntil { texts(list, R.id.tvContent).size == 2 }
        assertEquals(listOf("已处理", "已处理"), texts(list, R.id.tvState))
        assertEquals("程度", list.viewBinding.tvGrade.text.toString())
    }

    private fun texts(list: OpinionHandlingActivity, id: Int): List<String> {
        val rows = list.viewBinding.layout.list
        // Binds each row through the row helper and reads the TextView with the given id.
        return (0 until (rows.adapter?.itemCount ?: 0)).map { row(rows, it).findViewById<TextView>(id).text.toString() }
    }

    /** Taps a row and starts the detail screen it asks for. */
    private fun open(list: OpinionHandlingActivity, position: Int): OpinionHandlingInfoActivity {
        tap(row(list.viewBinding.layout.list, position).findViewById<View>(R.id.layout))
        // The row must have been opened for a result with request code 101.
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(101, started.requestCode)
        return Robolectric.buildActivity(OpinionHandlingInfoActivity::class.java, started.intent).setup().get()
    }

    /** Waits for the detail screen to close with [code] and hands its result to the list. */
    private fun giveBack(list: Activity, info: Activity, code: Int) {
        waitUntil { info.isFinishing }
        // receiveResult matches info.intent against the recorded request to find its request code,
        // then delivers code with no data.
        assertEquals(code, shadowOf(info).resultCode)
        shadowOf(list).receiveResult(info.intent, code, null)
    }

    /** Opens the filter popup kept in [field] with [button] and picks its row [position]. */
    private fun choose(list: OpinionHandlingActivity, field: String, button: View, position: Int) {
        tap(button)
        // The popup is read from its private field after the tap that shows it, and its list rows
        // are then tapped like any other.
        val popup = OpinionHandlingActivity::class.java.getDeclaredField(field).apply { isAccessible = true }.get(list) as BasePopupWindow
        tap(row(popup.contentView.findViewById<RecyclerView>(R.id.recList), position).findViewById<View>(R.id.layout))
    }
}
