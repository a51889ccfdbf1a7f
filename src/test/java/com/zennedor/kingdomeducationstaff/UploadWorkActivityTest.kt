/*
 * Covers the works upload form: picking an image and a video through the picture selector, their
 * upload to OSS, the five score fields, the teacher comment and the checks before submit. A file
 * is picked by tapping a grid's add cell and calling the selector's static listener with a
 * LocalMedia, as pick does. The first two tests reach the form from the members list and from a
 * works page, then read the stored works back with getStudentWorkInfo and fetch the uploaded URLs
 * to compare their bytes. The last two open the form directly with the extras from form and check
 * the score input filter and the validation toasts.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.UploadWorkActivity
import com.zennedor.kingdomeducationstaff.entity.WorksBean
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileNotFoundException
import java.io.RandomAccessFile
import java.net.URL
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

class UploadWorkActivityTest : AppTest() {

    @Test
    fun aTeacherUploadsAStudentsImageVideoScoresAndComment() {
        val members = membersOf("sch6")
        val list = members.viewBinding.layout.list
        waitUntil { list.adapter!!.itemCount == 2 }
        tap(row(list, 1).findViewById(R.id.btnUpload))
        val intent = nextStarted()!!
        val upload = launch(UploadWorkActivity::class.java, intent)
        val b = upload.viewBinding!!
        // Picks upload at once and need the OSS client, which is made after the app has its
        // credentials.
        waitUntil { ossReady() }

        val image = png("work.png")
        // Row 0 of each grid is its add cell.
        pick(row(b.imgList, 0), media(image))
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "work.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        pick(row(b.videoList, 0), media(video))
        // A dialog shows while the picks upload; the scores and submit wait until it has closed.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        listOf(b.layout.etScore1, b.layout.etScore2, b.layout.etScore3, b.layout.etScore4, b.layout.etScore5)
            .zip(listOf("95", "88.5", "90", "97", "86")).forEach { (field, score) -> field.setText(score) }
        b.etInputContent.setText("构图完整，色彩协调。")
        tap(b.btnSubmit)
        waitUntil { upload.isFinishing }
        assertEquals("提交成功", latestToast())

        // back on the members, the student now has works to view
        shadowOf(members).receiveResult(intent, shadowOf(upload).resultCode, null)
        waitUntil { (row(list, 1).findViewById<TextView>(R.id.btnUpload)).text == "查看回复" }
        // The new works id of s5 is read from the members list as the server holds it.
        val worksId = RetrofitUtils.getApiServer().getClassMemberListById(
            mapOf("classId" to "k2", "schId" to "sch6", "pageNum" to "1", "pageSize" to "20"))!!
            .blockingFirst()!!.data!!.list!!.first { it?.id == "s5" }!!.worksId!!
        val works = info(worksId)
        assertEquals(listOf("95", "88.5", "90", "97", "86"),
            listOf(works.will, works.interRelat, works.intePunct, works.creativity, works.concentration))
        assertEquals("构图完整，色彩协调。", works.teacherComments)
        assertArrayEquals(image.readBytes(), URL(works.imgs).readBytes())
        assertArrayEquals(video.readBytes(), URL(works.video).readBytes())
    }

    @Test
    fun editingAWorksFromItsPageDeletesItsVideoFromOss() {
        loginAs(TEACHER)
        // w1 got a video with an earlier upload
        OssUtils.getInstance().initAliOss()
        waitUntil { ossReady() }
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "old.mp4").apply { writeBytes(ByteArray(500) { 7 }) }
        // The callback runs off the test thread; the future carries the object URL, host plus key,
        // or the error, and get waits up to 10 seconds.
        val done = CompletableFuture<String>()
        OssUtils.getInstance().uploadFile(video.path, object : OssUtils.OssCallbackListener<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                done.complete(OssUtils.getHost() + request!!.objectKey)
            }

            override fun onFailure(request: PutObjectRequest?, e: ClientException?, s: ServiceException?) {
                done.completeExceptionally(e ?: s)
            }

            override fun onProgress(progress: Int) {}
        })
        val videoUrl = done.get(10, TimeUnit.SECONDS)
        val w1 = info("w1")
        // Saves w1 again with every field as it was plus the new video; its banner then shows one
        // item more.
        RetrofitUtils.getApiServer().uploadWorks(mapOf("stuId" to "s1", "classId" to "k1", "ctId" to "ch1", "schId" to "sch1",
            "will" to w1.will, "interRelat" to w1.interRelat, "intePunct" to w1.intePunct, "creativity" to w1.creativity,
            "concentration" to w1.concentration, "teacherComments" to w1.teacherComments, "imgs" to w1.imgs, "video" to videoUrl))!!
            .blockingFirst()

        val page = launch(StudentWorksInfoActivity::class.java, Intent().putExtra("id", "w1"))
        waitUntil { page.dataBean != null }
        assertEquals(3, page.viewBinding.banner.realCount)
        tap(page.findViewById(R.id.btn_title_right2))
        val intent = nextStarted()!!
        val upload = launch(UploadWorkActivity::class.java, intent)
        val b = upload.viewBinding!!
        assertEquals("色彩大胆，构图饱满。", b.etInputContent.text.toString())
        assertEquals("90", b.layout.etScore1.text.toString())

        // Deleting the video removes its object from OSS; fetching the URL then fails with
        // FileNotFoundException, which URL.readBytes throws on a 404.
        row(b.videoList, 0).findViewById<View>(R.id.btnDel).performClick()
        waitUntil { latestToast() == "删除成功" }
        assertTrue(runCatching { URL(videoUrl).readBytes() }.exceptionOrNull() is FileNotFoundException)
        tap(b.btnSubmit)
        waitUntil { upload.isFinishing }
        // After submit the video field is empty while the images stay as they were.
        assertEquals("", info("w1").video)
        assertEquals(w1.imgs, info("w1").imgs)
        // Passing the result back makes the works page reload, and the banner drops back to two
        // items.
        shadowOf(page).receiveResult(intent, shadowOf(upload).resultCode, null)
        waitUntil { page.viewBinding.banner.realCount == 2 }
    }

    @Test
    fun scoresStayWithinAHundredWithTwoDecimals() {
        val score = form().viewBinding!!.layout.etScore1
        // Pairs of typed and kept text: over 100 becomes 100, a third decimal is dropped, "05" is
        // cut to "0", a lone "." becomes "0." and "99.5" stays.
        for ((typed, kept) in listOf("150" to "100", "12.345" to "12.34", "05" to "0", "." to "0.", "99.5" to "99.5", "12345" to "100")) {
            score.setText(typed)
            assertEquals(kept, score.text.toString())
        }
    }

    @Test
    fun anUploadNeedsAnImageACommentAndEveryScoreAndTakesNoVideoOver30M() {
        val upload = form()
        val b = upload.viewBinding!!
        tap(b.btnSubmit)
        assertEquals("请上传学生作品图片", latestToast())
        pick(row(b.imgList, 0), media(png("work.png")))
        tap(b.btnSubmit)
        assertEquals("请添加教师评语", latestToast())
        b.etInputContent.setText("很好")
        listOf(b.layout.etScore1, b.layout.etScore2, b.layout.etScore3, b.layout.etScore4).forEach { it.setText("90") }
        tap(b.btnSubmit)
        assertEquals("请完善上课表现打分", latestToast())
        assertFalse(upload.isFinishing)

        val big = File(RuntimeEnvironment.getApplication().cacheDir, "big.mp4")
        // setLength makes a file one byte over 30 MiB without writing it; the form refuses it,
        // keeps only the add cell and shows no upload dialog.
        RandomAccessFile(big, "rw").use { it.setLength(30L * 1024 * 1024 + 1) }
        pick(row(b.videoList, 0), media(big))
        assertEquals("选择的视频超过30M，请重新选择", latestToast())
        assertEquals(1, b.videoList.adapter!!.itemCount)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    /** The upload form as the members screen opens it for 郑天天's lesson sch6. */
    private fun form(): UploadWorkActivity {
        loginAs(TEACHER)
        return launch(UploadWorkActivity::class.java, Intent().putExtra("stuId", "s5").putExtra("classId", "k2")
            .putExtra("ctId", "ch2").putExtra("schId", "sch6").putExtra("cwName", "").putExtra("ctName", ""))
    }

    private fun info(id: String): WorksBean =
        RetrofitUtils.getApiServer().getStudentWorkInfo(mapOf("id" to id))!!.blockingFirst()!!.data!!

    /** Taps the add cell of a picker grid and hands the picker's result back, as the picker screen does. */
    private fun pick(addCell: View, media: LocalMedia) {
        tap(addCell.findViewById(R.id.layout))
        // The add cell must start the selector screen; its result is then delivered through the
        // static listener rather than from that screen.
        assertEquals(PictureSelectorActivity::class.java.name, nextStarted()!!.component?.className)
        PictureSelectionConfig.listener.onResult(listOf(media))
        // The handling of the pick is posted, so the main looper is run before the caller checks
        // the grid.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * .mp4 files get video/mp4 and any other file image/png; each path field points at the same
     * file.
     */
    private fun media(file: File) = LocalMedia().apply {
        path = file.path
        realPath = file.path
        androidQToPath = file.path
        mimeType = if (file.name.endsWith(".mp4")) "video/mp4" else "image/png"
    }

    /**
     * Writes a 4 by 4 bitmap as a PNG under name in the cache directory, giving a small real image
     * to pick and upload.
     */
    private fun png(name: String): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
