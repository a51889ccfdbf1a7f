/*
 * Tests the courseware chapter screen against the local backend. A standard chapter fills its
 * header and teaching video URL. Its three pages are found by their type argument: teaching texts,
 * courseware videos and lesson summaries. A second test delivers the chapter info as a sticky
 * EventBus event before the pages exist and still expects them filled. The third test prepares a
 * lesson from the teacher home. It covers the date gate, the empty summary check, an image picked
 * through the picture selector listener, result code 101, the lesson saved on the backend and the
 * list shrinking once the result comes back.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.databinding.LayoutListviewBinding
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.lzy.ninegrid.ImageInfo
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareChapterInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.VideoActivity
import com.zennedor.kingdomeducationstaff.entity.MessageEvent
import com.zennedor.kingdomeducationstaff.fragment.teacher.CoursePrepareListFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.CoursewareFragment
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.preview.ImagePreviewActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

class CoursewareChapterInfoActivityTest : AppTest() {
    /**
     * Built on each read from the backend's port; the seeded media URLs are expected to use this
     * same host.
     */
    private val host get() = "http://127.0.0.1:${backend.port()}"

    /** The list of the chapter's page titled [title]. */
    @Suppress("UNCHECKED_CAST")
    private fun page(chapter: CoursewareChapterInfoActivity, title: String): RecyclerView =
        (chapter.supportFragmentManager.fragments.first { it.arguments?.getString("type") == title }
                as BaseFrament<LayoutListviewBinding>).viewBinding.list

    /**
     * Fails with a null-pointer error if the list has no adapter yet, so callers poll only after
     * the page exists.
     */
    private fun count(list: RecyclerView) = list.adapter!!.itemCount

    @Test
    fun standardChapterShowsItsMaterials() {
        val user = loginAs(TEACHER)
        val chapter = launch(CoursewareChapterInfoActivity::class.java, Intent().putExtra("type", "标准课件").putExtra("id", "ch1"))
        val b = chapter.viewBinding
        // Chapter details load asynchronously, so the header is polled until the chapter title
        // arrives.
        waitUntil { b.tvChapter.text.toString() == "第一课 认识三原色" }
        assertEquals("色彩启蒙", b.tvCourseName.text.toString())
        assertEquals(View.GONE, b.etInput.visibility)
        waitUntil { chapter.url == "$host/seed/v2.mp4" } // the teaching video, from its play info

        // teaching texts open the watermarked preview at the tapped image
        val texts = page(chapter, "文本教参")
        waitUntil { count(texts) == 2 }
        // Tapping the second text opens the preview at index 1 with both of the page's images, not
        // only the tapped one.
        tap(row(texts, 1).findViewById(R.id.layout))
        val preview = nextStarted()!!
        assertEquals(ImagePreviewActivity::class.java.name, preview.component?.className)
        assertEquals(1, preview.getIntExtra("CURRENT_ITEM", -1))
        @Suppress("UNCHECKED_CAST")
        val images = preview.getSerializableExtra("IMAGE_INFO") as List<ImageInfo>
        assertEquals(listOf("$host/seed/ch1-text1.png", "$host/seed/ch1-text2.png"), images.map { it.bigImageUrl })
        // Every image carries a watermark tag: the logged-in user's campus name, an underscore,
        // then the teacher's display name.
        assertTrue(images.all { it.tag == "${user.campusName}_李老师" })

        // a courseware video is played from its play info in the video screen
        val videos = page(chapter, "视频课件")
        waitUntil { count(videos) == 1 }
        tap(row(videos, 0).findViewById(R.id.layout))
        var play: Intent? = null
        // The video screen starts only after the play info request answers, so the intent is
        // polled; the assignment inside the lambda keeps the found intent.
        waitUntil { play = nextStarted(); play != null }
        assertEquals(VideoActivity::class.java.name, play!!.component?.className)
        assertEquals("$host/seed/v1.mp4", play!!.getStringExtra("url"))
        // A video screen launched with these extras must not finish at once, which it would if the
        // URL were missing.
        assertFalse(launch(VideoActivity::class.java, play).isFinishing)

        // the other teachers' lesson summaries, newest first
        val summaries = page(chapter, "备课总结")
        waitUntil { count(summaries) == 4 }
        assertEquals("王校长", row(summaries, 0).findViewById<android.widget.TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun chapterInfoArrivingBeforeThePagesAreMadeStillFillsThem() {
        loginAs(TEACHER)
        // The activity is only created here. The sticky event is awaited before start and resume,
        // so the pages are made after the chapter info has already been posted.
        val screen = Robolectric.buildActivity(CoursewareChapterInfoActivity::class.java,
            Intent().putExtra("type", "标准课件").putExtra("id", "ch1")).create()
        waitUntil { EventBus.getDefault().getStickyEvent(MessageEvent::class.java) != null }
        val chapter = screen.start().postCreate(null).resume().visible().get()
        waitUntil { count(page(chapter, "文本教参")) == 2 && count(page(chapter, "视频课件")) == 1 }
    }

    @Test
    fun preparingALessonSendsItsSummaryAndImage() {
        loginAs(TEACHER)
        val home = launch(MainActivity::class.java)
        val courseware = home.supportFragmentManager.fragments.filterIsInstance<CoursewareFragment>().single()
        var prepare: CoursePrepareListFragment? = null
        // The prepare list lives in a child fragment that appears later, so both its lookup and
        // its three lessons are polled together.
        waitUntil {
            prepare = courseware.childFragmentManager.fragments.filterIsInstance<CoursePrepareListFragment>().firstOrNull()
            prepare?.viewBinding?.layout?.list?.adapter?.itemCount == 3
        }
        val lessons = prepare!!.viewBinding.layout.list
        tap(row(lessons, 2).findViewById(R.id.layout)) // six days ahead
        waitUntil { latestToast() == "未到备课时间不可备课" }
        // A lesson six days ahead shows only the toast and starts no screen.
        assertNull(nextStarted())
        tap(row(lessons, 0).findViewById(R.id.layout)) // today's lesson
        val open = nextStarted()!!
        // The lesson's school id travels with the intent and is needed to fetch the chapter's
        // lesson state below.
        assertEquals("sch2", open.getStringExtra("schId"))

        val chapter = launch(CoursewareChapterInfoActivity::class.java, open)
        val b = chapter.viewBinding
        waitUntil { b.tvChapter.text.toString() == "第二课 冷色与暖色" }
        tap(b.btnStudy)
        // Submitting without summary text is refused before anything is uploaded.
        waitUntil { latestToast() == "请输入总结内容" }
        b.etInput.setText("先用冷暖色卡导入")
        // the add cell opens the picker, which hands back a photo
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "card.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        tap(row(b.imgList, 0).findViewById(R.id.layout))
        assertTrue(nextStarted()!!.component!!.className.startsWith("com.luck.picture.lib."))
        // Calls the selector's static result listener directly, as the picker would on return,
        // with both path fields pointing at the file.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = photo.path; androidQToPath = photo.path }))
        tap(b.btnStudy)
        waitUntil { chapter.isFinishing && latestToast() == "提交成功" }
        // The screen closes with result code 101, which the home screen uses to reload its list.
        assertEquals(101, shadowOf(chapter).resultCode)

        // Read back from the API, the chapter must be marked prepared, hold the summary and point
        // at an uploaded PNG on this host whose bytes equal the picked file.
        val saved = RetrofitUtils.getApiServer().getCourseChapterInfo(mapOf("id" to "ch2", "schId" to "sch2"))!!.blockingFirst()!!.data!!
        assertEquals("1", saved.lessonState)
        assertEquals("先用冷暖色卡导入", saved.lessonContent)
        assertTrue(saved.lessonImgs!!, saved.lessonImgs!!.matches(Regex("$host/android/\\w+\\.png")))
        assertArrayEquals(photo.readBytes(), URL(saved.lessonImgs).readBytes())

        // back in the list, the prepared lesson is gone
        shadowOf(home).receiveResult(open, 101, null)
        waitUntil { count(lessons) == 2 }
    }
}
