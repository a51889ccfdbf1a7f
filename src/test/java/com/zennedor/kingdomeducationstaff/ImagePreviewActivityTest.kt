/*
 * Tests the paged image preview opened from several places. From a works banner it shows a
 * position title and loads the image, then saves the second image to the gallery through
 * MediaStore. Opened on a video item it hides the save button. A watermarked courseware image
 * turns the screen to landscape and cannot be saved. A nine-grid tap opens another library's
 * preview instead. Pages are found by the big image URL stored in each fragment's data argument.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.common.myapplibrary.BaseTitleBar
import com.lzy.ninegrid.ImageInfo
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.news.NewsInfoActivity
import com.zennedor.kingdomeducationstaff.preview.ImagePreviewActivity
import com.zennedor.kingdomeducationstaff.preview.ImagePreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.Serializable

class ImagePreviewActivityTest : AppTest() {

    private val host get() = "http://127.0.0.1:${backend.port()}"

    /**
     * Throws if no preview fragment carries the given URL, so callers must use a URL from the
     * opened list.
     */
    private fun page(preview: ImagePreviewActivity, url: String) = preview.supportFragmentManager.fragments
        .filterIsInstance<ImagePreviewFragment>()
        .first { (it.requireArguments().getSerializable("data") as ImageInfo).bigImageUrl == url }.viewBinding

    @Test
    fun aWorksBannerTapOpensThePagedPreviewThatSavesTheImage() {
        loginAs(TEACHER)
        val works = launch(StudentWorksInfoActivity::class.java, Intent().putExtra("id", "w1"))
        waitUntil { works.viewBinding.banner.findViewById<View>(R.id.layout) != null }
        works.viewBinding.banner.findViewById<View>(R.id.layout).performClick()
        val opened = nextStarted()!!
        assertEquals(ImagePreviewActivity::class.java.name, opened.component?.className)

        val preview = launch(ImagePreviewActivity::class.java, opened)
        val title = (preview.findViewById<View>(R.id.titleBar) as BaseTitleBar).titleText
        val save = preview.findViewById<View>(R.id.btnDownload)
        // The title is the current position over the count: the first of the work's two images.
        assertEquals("1/2", title.text.toString())
        val image = page(preview, "$host/seed/w1-1.png")
        // The progress bar hides once loading ends; the image view must then be visible and hold a
        // drawable.
        waitUntil { image.pb.visibility == View.GONE }
        assertEquals(View.VISIBLE, image.pv.visibility)
        assertNotNull(image.pv.drawable)

        (preview.findViewById<View>(R.id.viewPager) as ViewPager).currentItem = 1
        assertEquals("2/2", title.text.toString())
        assertEquals(View.VISIBLE, save.visibility)
        val gallery = ByteArrayOutputStream()
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // The shadow resolver gives the first insert id 1, so an output stream registered at that
        // URI captures the bytes the save writes.
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        save.performClick()
        waitUntil { latestToast() == "图片已保存到相册" }
        val saved = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        // The saved display name is the last path segment of the image URL.
        assertEquals("w1-2.png", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        // Bytes 1 to 3 of a PNG signature spell PNG, which shows that an encoded PNG was written
        // to the gallery.
        assertEquals("PNG", String(gallery.toByteArray(), 1, 3))
    }

    @Test
    fun opensOnTheTappedItemAndAVideoCannotBeSaved() {
        val image = ImageInfo().apply { bigImageUrl = "$host/seed/w1-1.png"; thumbnailUrl = bigImageUrl }
        val video = ImageInfo().apply { bigImageUrl = "$host/seed/w1.mp4"; thumbnailUrl = bigImageUrl }
        // as a works banner opens it when its second item, the video, is tapped
        val preview = launch(ImagePreviewActivity::class.java, Intent().putExtras(android.os.Bundle().apply {
            putSerializable(ImagePreviewActivity.IMAGE_INFO, arrayListOf(image, video) as Serializable)
            putInt(ImagePreviewActivity.CURRENT_ITEM, 1)
        }))
        val pager = preview.findViewById<View>(R.id.viewPager) as ViewPager
        val save = preview.findViewById<View>(R.id.btnDownload)
        assertEquals(1, pager.currentItem)
        // The start item is a video, so the save button is invisible rather than gone.
        assertEquals(View.INVISIBLE, save.visibility)
        assertEquals(View.VISIBLE, page(preview, video.bigImageUrl).video.visibility)
        // A video page shows its video view and hides the image view.
        assertEquals(View.GONE, page(preview, video.bigImageUrl).pv.visibility)
        pager.currentItem = 0
        assertEquals(View.VISIBLE, save.visibility)
    }

    @Test
    fun aCoursewareImageWithItsWatermarkTurnsTheScreenAndCannotBeSaved() {
        val info = ImageInfo().apply { bigImageUrl = "$host/seed/w2-1.png"; thumbnailUrl = bigImageUrl; tag = "东城分校_李老师" }
        val preview = launch(ImagePreviewActivity::class.java, Intent().putExtras(android.os.Bundle().apply {
            putSerializable(ImagePreviewActivity.IMAGE_INFO, arrayListOf(info) as Serializable)
            // With the form extra set to kejian, the preview is expected to turn landscape and
            // disallow saving.
            putString("form", "kejian")
        }))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, preview.requestedOrientation)
        assertEquals(View.INVISIBLE, preview.findViewById<View>(R.id.btnDownload).visibility)
        val image = page(preview, info.bigImageUrl)
        waitUntil { image.pb.visibility == View.GONE }
        assertNotNull(image.pv.drawable)
    }

    @Test
    fun aNineGridTapOpensThePreviewOfItsImages() {
        loginAs(TEACHER)
        val grid = launch(NewsInfoActivity::class.java, Intent().putExtra("id", "m1")).viewBinding.nineGirdView
        waitUntil { grid.childCount > 0 }
        // Measuring at an exact width of 900 with unbounded height, then laying out, sizes the
        // grid's children before the first child is clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        grid.layout(0, 0, 900, grid.measuredHeight)
        grid.getChildAt(0).performClick()
        val opened = nextStarted()!!
        // The nine-grid opens a different preview library's activity, which takes plain URL
        // strings and an index instead of ImageInfo items.
        assertEquals(cc.shinichi.library.ImagePreviewActivity::class.java.name, opened.component?.className)
        assertEquals(arrayListOf("$host/seed/m1-1.png"), opened.getStringArrayListExtra("images"))
        assertEquals(0, opened.getIntExtra("index", -1))
    }
}
