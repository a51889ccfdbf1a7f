/*
 * Tests the notice-release screen: a new class notice with one image, a rejected notice edited and
 * sent again, and the required-field checks. The tests fill the binding's fields directly and pick
 * the first class through the option dialog's select button. They check the stored notice with
 * getMsgInfoById through info(). The first test also logs in as SCHOOLMASTER to find the new
 * notice in the review list.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.common.myapplibrary.selectimage.SelectedImgAdapter
import com.zennedor.kingdomeducationstaff.activity.teacher.news.NewsListActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.news.ReleaseNewsActivity
import com.zennedor.kingdomeducationstaff.entity.MsgListBean
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

class ReleaseNewsActivityTest : AppTest() {

    @Test
    fun aTeacherReleasesAClassNoticeWithAnImage() {
        loginAs(TEACHER)
        // The list is opened with type "1" and the class-notice title; its right title button
        // starts the release screen.
        val list = launch(NewsListActivity::class.java, Intent().putExtra("type", "1").putExtra("title", "班级通知"))
        tap(list.findViewById(R.id.btn_title_right))
        val intent = nextStarted()!!
        assertEquals(ReleaseNewsActivity::class.java.name, intent.component?.className)
        val activity = launch(ReleaseNewsActivity::class.java, intent)
        val b = activity.viewBinding
        // The test waits for the class list so the class picker has options.
        waitUntil { activity.classDatas.isNotEmpty() }
        b.etInputTitle.setText("春游通知")
        b.etInputContent.setText("周五春游，请穿运动鞋。")
        pickFirstClass(b.tvClass)
        assertEquals("创意美术一班", b.tvClass.text.toString())
        val image = pngFile()
        // as the image picker hands its result to the adapter
        (b.imgList.adapter as SelectedImgAdapter).data.apply { addAll(size - 1, listOf(image.path)) }
        tap(b.btnSubmit)
        waitUntil { activity.isFinishing }
        // The toast confirms release and tells the teacher to wait for the schoolmaster's review.
        assertEquals("发布成功,请耐心等待校长审核！", latestToast())

        // the schoolmaster is asked to review it, and the notice holds the uploaded image
        loginAs(SCHOOLMASTER)
        val review = RetrofitUtils.getApiServer().getSchoolMasterMsgListByType(
            mapOf("pageNum" to "1", "pageSize" to "20", "priType" to "3")).blockingFirst()!!.data!!.list!!.first()!!
        val notice = info(review.jumpObjId!!)
        assertEquals("春游通知", notice.title)
        assertEquals("创意美术一班", notice.classNames)
        // checkState is 1 both for a new notice and, in the next test, for a rejected one sent
        // again.
        assertEquals(1, notice.checkState)
        // The image must be stored under the host given by the "oss.host" system property and
        // serve the picked bytes.
        assertTrue(notice.imgs!!.startsWith(System.getProperty("oss.host")!!))
        assertArrayEquals(image.readBytes(), URL(notice.imgs).readBytes())
    }

    @Test
    fun aRejectedNoticeReopensForEditingAndIsSentAgain() {
        loginAs(TEACHER)
        // The id extra "m2" makes the screen load an existing notice, so the test waits for the
        // title to fill in.
        val activity = launch(ReleaseNewsActivity::class.java, Intent().putExtra("id", "m2"))
        val b = activity.viewBinding
        waitUntil { b.etInputTitle.text.isNotEmpty() }
        assertEquals("水彩画二班", b.tvClass.text.toString())
        // The rejection reason is loaded with the notice and shown.
        assertEquals("审核失败：请补充具体的上课时间", b.tvReason.text.toString())
        assertEquals(View.VISIBLE, b.tvReason.visibility)
        b.etInputContent.setText("每周六上午9点上课，请按时到达。")
        tap(b.btnSubmit)
        waitUntil { activity.isFinishing }
        val notice = info("m2")
        assertEquals("每周六上午9点上课，请按时到达。", notice.content)
        // Only the content was edited; classIds still holds the class loaded with the notice.
        assertEquals("k2", notice.classIds)
        assertEquals(1, notice.checkState)
    }

    @Test
    fun aNoticeNeedsATitleAClassAndContent() {
        loginAs(TEACHER)
        val activity = launch(ReleaseNewsActivity::class.java)
        val b = activity.viewBinding
        waitUntil { activity.classDatas.isNotEmpty() }
        // The checks run in order: title first, then class, then content, each stopping the submit
        // with its own toast.
        tap(b.btnSubmit)
        assertEquals("请输入通知标题", latestToast())
        b.etInputTitle.setText("春游通知")
        tap(b.btnSubmit)
        assertEquals("请选择发布的班级", latestToast())
        pickFirstClass(b.tvClass)
        tap(b.btnSubmit)
        assertEquals("请填写通知内容", latestToast())
        assertTrue(!activity.isFinishing)
    }

    private fun pickFirstClass(tvClass: View) {
        tap(tvClass)
        // select confirms the dialog's current option, which is the first when nothing was turned.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.select).performClick()
    }

    private fun info(id: String): MsgListBean =
        RetrofitUtils.getApiServer().getMsgInfoById(mapOf("id" to id)).blockingFirst()!!.data!!

    private fun pngFile(): File {
        // Always the same file name, so each call overwrites the previous image.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "notice.png")
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
