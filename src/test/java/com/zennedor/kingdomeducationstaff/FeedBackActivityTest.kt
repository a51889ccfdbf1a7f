/*
 * Tests the feedback screen. An empty submit is refused and leaves the screen open. A picked image
 * and a message are then sent, and the screen finishes with a success toast. The backend's private
 * store, read by reflection, must hold exactly one feedback with that text and an image URL whose
 * bytes equal the picked file.
 */
package com.zennedor.kingdomeducationstaff

import android.graphics.Bitmap
import com.google.gson.JsonObject
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.FeedBackActivity
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import server.BackendServer
import java.io.File
import java.net.URL

class FeedBackActivityTest : AppTest() {

    @Test
    fun feedbackIsSentWithItsImage() {
        loginAs(TEACHER)
        val activity = launch(FeedBackActivity::class.java)
        val b = activity.viewBinding
        // The static OSS client is filled asynchronously, and the image upload needs it, so the
        // test waits for it before submitting.
        waitUntil { OssUtils::class.java.getDeclaredField("ossClient").apply { isAccessible = true }.get(null) != null }
        tap(b.btnSubmit)
        assertEquals("请输入您的宝贵建议", latestToast())
        assertFalse(activity.isFinishing)

        tap(row(b.rcList, 0).findViewById(R.id.layout))
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "feedback.png")
        // A real 4x4 PNG is written, so the upload has an actual image file to send.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // as the picture selector hands back its picks
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { androidQToPath = image.path }))
        b.etInput.setText("希望课件能下载到本地。")
        tap(b.btnSubmit)
        waitUntil { activity.isFinishing }
        assertEquals("提交成功", latestToast())

        // The store is private in the backend class. Reflection reads it directly, so the check
        // does not depend on any listing API.
        val db = BackendServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(backend) as JsonObject
        val sent = db.getAsJsonArray("appFeedbacks").single() as JsonObject
        assertEquals("希望课件能下载到本地。", sent["content"].asString)
        // Downloading the stored image URL must give back exactly the bytes of the picked file.
        assertArrayEquals(image.readBytes(), URL(sent["imgs"].asString).readBytes())
    }
}
