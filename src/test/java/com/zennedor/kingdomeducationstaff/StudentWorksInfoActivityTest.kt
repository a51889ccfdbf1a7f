/*
 * Follows a teacher from a class's members list to one student's works page and checks its banner,
 * the five values of its radar chart, the teacher's comment and the replies. It then posts a reply
 * with an image uploaded through OSS, deletes the teacher's earlier reply and opens the share
 * popup. Each change is checked on screen and again through getStudentWorkInfo. The reply and
 * share popups are private fields, so they are reached by reflection.
 */
package com.zennedor.kingdomeducationstaff

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.entity.WorksBean
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import razerdp.basepopup.BasePopupWindow
import java.io.File
import java.net.URL

class StudentWorksInfoActivityTest : AppTest() {

    @Test
    fun aWorksShowsItsScoresAndRepliesAndTheTeacherRepliesWithAnImageDeletesAndShares() {
        val members = membersOf("sch1")
        waitUntil { members.viewBinding.layout.list.adapter!!.itemCount == 3 }
        tap(row(members.viewBinding.layout.list, 0).findViewById(R.id.btnUpload))
        val page = launch(StudentWorksInfoActivity::class.java, nextStarted())
        val b = page.viewBinding
        // dataBean is set once the works arrive; every check below reads views filled from it.
        waitUntil { page.dataBean != null }
        assertEquals(2, b.banner.realCount)
        assertEquals(listOf(90f, 85f, 80f, 95f, 88f), b.radarChart.data.dataSet.entries.map { it.value })
        assertEquals("李老师", b.tvTeacherName.text.toString())
        assertEquals("色彩大胆，构图饱满。", b.tvComment.text.toString())
        val replies = b.incudeLayout.rcList
        // Each reply row pairs its writer with the action offered: 回复 on a parent's reply and 删除
        // on the teacher's own.
        assertEquals(listOf("陈小明妈妈：" to "回复", "李老师(教师)：" to "删除"),
            (0 until 2).map { text(row(replies, it), R.id.tvName) to text(row(replies, it), R.id.btnReply) })

        // a reply with an image
        tap(b.incudeLayout.btnDel)
        val popup = StudentWorksInfoActivity::class.java.getDeclaredField("popupReply")
            .apply { isAccessible = true }.get(page) as BasePopupWindow
        waitUntil { popup.isShowing }
        popup.contentView.findViewById<EditText>(R.id.etInput).setText("谢谢家长的支持！")
        val image = png()
        // the OSS client is made once the app has its credentials
        waitUntil { OssUtils::class.java.getDeclaredField("ossClient").apply { isAccessible = true }.get(null) != null }
        tap(popup.contentView.findViewById(R.id.btnUpLoad))
        // The selector's static listener is called directly with the PNG, in place of the picker
        // screen; androidQToPath and path both point to it.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { androidQToPath = image.path; path = image.path }))
        popup.contentView.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { replies.adapter!!.itemCount == 3 }
        assertEquals("回复成功", latestToast())
        val sent = info("w1").replyDetailList!!.last()
        assertEquals("谢谢家长的支持！", sent.comments)
        // The stored imgs URL is fetched and compared with the file bytes, so the image is shown
        // to have arrived unchanged.
        assertArrayEquals(image.readBytes(), URL(sent.imgs).readBytes())
        assertEquals(View.VISIBLE, row(replies, 2).findViewById<View>(R.id.nineGirdView).visibility)

        // the teacher's earlier reply is deleted
        row(replies, 1).findViewById<View>(R.id.btnReply).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        waitUntil { replies.adapter!!.itemCount == 2 }
        // Deleting the teacher's row leaves r1 and the new reply, in that order.
        assertEquals(listOf("r1", sent.id), info("w1").replyDetailList!!.map { it.id })

        tap(page.findViewById(R.id.btn_title_right))
        val share = StudentWorksInfoActivity::class.java.getDeclaredField("popupShare")
            .apply { isAccessible = true }.get(page) as BasePopupWindow
        waitUntil { share.isShowing }
        share.contentView.findViewById<View>(R.id.btnShareWx).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("微信分享", latestToast())
    }

    private fun info(id: String): WorksBean =
        RetrofitUtils.getApiServer().getStudentWorkInfo(mapOf("id" to id))!!.blockingFirst()!!.data!!

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * Writes a 4 by 4 bitmap as a PNG in the cache directory, giving a small real image to upload.
     */
    private fun png(): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "reply.png")
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
