/*
 * Tests picking images and videos on the upload-work screen and in the reply popup of the
 * student-works screen, and tests the image compressor on its own. Picking is simulated. pick()
 * checks that the tap started PictureSelectorActivity with the expected maxSelectNum, then calls
 * the selector's static result listener directly. The three builders make media of three shapes:
 * already compressed, copied to a local path, and a video known by realPath. This lets each path
 * field the screens read be covered. Media files are empty files of a chosen size in the cache
 * directory.
 */
package com.zennedor.kingdomeducationstaff

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.myapplibrary.selectimage.CompressImgUtils
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.UploadWorkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.RandomAccessFile

class PickImagesTest : AppTest() {

    /**
     * setLength on a new file makes it exactly size bytes without writing content; the default is
     * 2048.
     */
    private fun file(name: String, size: Long = 2048): String {
        val f = File(RuntimeEnvironment.getApplication().cacheDir, name)
        RandomAccessFile(f, "rw").use { it.setLength(size) }
        return f.absolutePath
    }

    /** The gallery opened for [max] picks and the user chose [picked]. */
    private fun pick(max: Int, vararg picked: LocalMedia) {
        assertEquals(PictureSelectorActivity::class.java.name, nextStarted()?.component?.className)
        // The selector's shared config holds the limit the screen set just before opening it.
        assertEquals(max, PictureSelectionConfig.getInstance().maxSelectNum)
        PictureSelectionConfig.listener.onResult(picked.toMutableList())
    }

    private fun compressed(path: String) = LocalMedia().apply { this.path = path; isCompressed = true; compressPath = path }
    private fun copied(path: String) = LocalMedia().apply { this.path = "content://media/1"; androidQToPath = path }
    private fun video(path: String) = LocalMedia().apply { this.path = "content://media/2"; realPath = path; mimeType = "video/mp4" }

    @Test
    fun anUploadScreenPicksShowsAndDeletesWithinItsLimits() {
        loginAs(TEACHER)
        val upload = launch(UploadWorkActivity::class.java)
        val images = upload.viewBinding!!.imgList
        // On an empty grid the only row is the add tile.
        tap(row(images, 0).findViewById(R.id.layout))
        val a = file("a.png"); val b = file("b.png")
        pick(9, compressed(a), copied(b))
        // Two picks plus the add tile make 3 items.
        assertEquals(3, images.adapter!!.itemCount)
        assertEquals(View.VISIBLE, row(images, 0).findViewById<View>(R.id.btnDel).visibility)
        // Row 2 is the add tile, so its delete button is invisible.
        assertEquals(View.INVISIBLE, row(images, 2).findViewById<View>(R.id.btnDel).visibility)

        tap(row(images, 0).findViewById(R.id.btnDel))
        // Deleting the first image leaves one image and the add tile.
        assertEquals(2, images.adapter!!.itemCount)
        // the add tile stays last and cannot be deleted; the picker offers only the free places
        tap(row(images, 1).findViewById(R.id.btnDel))
        assertEquals(2, images.adapter!!.itemCount)
        tap(row(images, 1).findViewById(R.id.layout))
        // With one image kept, the limit is 9 - 1 = 8; picking all 8 fills the nine places.
        pick(8, *Array(8) { compressed(file("p$it.png")) })
        assertEquals("nine images and no add tile", 9, images.adapter!!.itemCount)

        // one video at most, and none over 30 MB
        val videos = upload.viewBinding!!.videoList
        tap(row(videos, 0).findViewById(R.id.layout))
        assertEquals(PictureSelectorActivity::class.java.name, nextStarted()?.component?.className)
        // 31457281 bytes is one byte over 30 × 1024 × 1024 = 31457280, the smallest size the
        // screen must refuse.
        PictureSelectionConfig.listener.onResult(mutableListOf(video(file("big.mp4", 31457281))))
        waitUntil { latestToast() == "选择的视频超过30M，请重新选择" }
        // The refused video leaves only the add tile.
        assertEquals(1, videos.adapter!!.itemCount)
        // The accepted video is uploaded, so the test waits until storage is ready before picking
        // it.
        waitUntil { ossReady() }
        tap(row(videos, 0).findViewById(R.id.layout))
        nextStarted()
        PictureSelectionConfig.listener.onResult(mutableListOf(video(file("v.mp4"))))
        // its compression and upload end within this test
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        // Still one item, now with a delete button: the video took the add tile's place.
        assertEquals(1, videos.adapter!!.itemCount)
        assertEquals(View.VISIBLE, row(videos, 0).findViewById<View>(R.id.btnDel).visibility)
    }

    @Test
    fun aReplyPicksImagesAndDeletingTheLastHidesTheGrid() {
        loginAs(TEACHER)
        val works = launch(StudentWorksInfoActivity::class.java)
        // This button opens the reply popup, which is then read as Robolectric's latest
        // PopupWindow.
        works.viewBinding.incudeLayout.btnDel.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val grid = popup.findViewById<RecyclerView>(R.id.rcList)
        tap(popup.findViewById(R.id.btnUpLoad))
        pick(9, compressed(file("r1.png")), copied(file("r2.png")))
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(2, grid.adapter!!.itemCount)
        tap(popup.findViewById(R.id.btnUpLoad))
        // With two images picked the limit is 9 - 2 = 7; an empty result adds nothing.
        pick(7)
        row(grid, 0).findViewById<View>(R.id.btnDel).performClick()
        // The first delete moves the second image to row 0, so deleting row 0 twice removes both.
        row(grid, 0).findViewById<View>(R.id.btnDel).performClick()
        assertEquals(View.GONE, grid.visibility)
    }

    @Test
    fun compressingReportsEveryPathOnce() {
        val paths = listOf(file("c1.png"), file("c2.png", 300_000))
        var result: List<String>? = null
        // Both files go through the compressor together; the callback's first argument is the list
        // of resulting paths and the second is ignored.
        CompressImgUtils.getInstance(RuntimeEnvironment.getApplication()).compressImg(paths) { compPaths, _ -> result = compPaths }
        waitUntil { result != null }
        // Each input path must give one result, and every result must be an existing file.
        assertEquals(2, result!!.size)
        assertTrue(result!!.all { File(it).exists() })
    }
}
