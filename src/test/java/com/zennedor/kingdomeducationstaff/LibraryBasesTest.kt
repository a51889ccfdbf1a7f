/*
 * Exercises the shared library's base classes and widgets under Robolectric. It covers MVP
 * activities and fragments binding their presenter and view binding, dialogs, toasts and loading
 * views, swipe-back, a draggable button, a banner pager and a zoomable photo view. Each test first
 * builds the minimal Screen activity, then drives views with synthetic MotionEvents through the
 * touch, size and pinch helpers. A view must be given a size before its touch coordinates mean
 * anything. Presenter, Screen and Page are empty shells whose only job is to expose what the base
 * classes wire up.
 */
package com.zennedor.kingdomeducationstaff

import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.common.myapplibrary.BaseDialog
import com.common.myapplibrary.BaseMvpActivity
import com.common.myapplibrary.BaseMvpFragment
import com.common.myapplibrary.basemvp.BaseMvpPresenter
import com.common.myapplibrary.basemvp.BaseMvpView
import com.common.myapplibrary.databinding.LayoutListviewBinding
import com.common.myapplibrary.databinding.LayoutNodataBinding
import com.common.myapplibrary.loading.LoadingViewState
import com.common.myapplibrary.loading.LottieProgressDialog
import com.common.myapplibrary.loading.Wating
import com.common.myapplibrary.mzbanner.CustomViewPager
import com.common.myapplibrary.slideback.util.SlideBackUtil
import com.common.myapplibrary.databinding.ActivityGuideBinding
import com.zennedor.kingdomeducationstaff.databinding.FragmentSquarePinhuaBinding
import com.zennedor.kingdomeducationstaff.databinding.ItemPhotoviewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LibraryBasesTest : AppTest() {

    /**
     * Exposes the base presenter's mvpView so the tests can see when a view is attached and when
     * it is let go.
     */
    class Presenter : BaseMvpPresenter<BaseMvpView>() {
        val view get() = mvpView
    }

    /**
     * Smallest concrete MVP activity: the base class supplies the binding and presenter, and the
     * three hooks are left empty.
     */
    class Screen : BaseMvpActivity<Presenter, LayoutNodataBinding>() {
        override fun createPresenter() = Presenter()
        override fun initView() {}
        override fun initData() {}
        override fun addListener() {}
    }

    class Page : BaseMvpFragment<Presenter, LayoutNodataBinding>() {
        /**
         * Records the presenter's view at initView time, so the test can check that the presenter
         * was attached before initView ran.
         */
        var boundWhenBuilt: BaseMvpView? = null
        override fun createPresenter() = Presenter()
        /**
         * The layout comes from the library module's R, the same module that generates
         * LayoutNodataBinding.
         */
        override fun findViewByLayout() = com.common.myapplibrary.R.layout.layout_nodata
        override fun initView() { boundWhenBuilt = getmPresenter().view }
        override fun initData() {}
        override fun addListener() {}
    }

    /**
     * Dispatches one single-pointer event at (x, y) in the view's own coordinates; down time and
     * event time are equal.
     */
    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /**
     * Forces an exact measure and layout at w by h pixels, so that touch handlers reading width,
     * height or position work on a view with real bounds.
     */
    private fun size(v: View, w: Int, h: Int) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, w, h)
    }

    @Test
    fun mvpScreensAndPagesBindTheirPresenterAndBindingThenLetGo() {
        // setup() takes the activity through create, start and resume, so the presenter and
        // binding exist when the next line reads them.
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()
        assertSame(screen, screen.getmPresenter().view)
        assertSame(screen.viewBinding.root, screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val page = Page()
        // commitNow adds the fragment synchronously, so its initView has already run when the
        // assertion reads boundWhenBuilt.
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertSame(page, page.boundWhenBuilt)
        assertSame(page.view, page.viewBinding.root)

        screen.showLoading()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        screen.hideLoading()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Destroying the activity also tears down the fragment it hosts, so both presenters must
        // have dropped their view.
        controller.pause().stop().destroy()
        assertNull(screen.getmPresenter().view)
        assertNull(page.getmPresenter().view)
    }

    @Test
    fun dialogsToastsAndLoadingViews() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        // creatDialog returns the dialog already showing, with the requested gravity on its
        // window.
        val dialog = BaseDialog.creatDialog(screen, R.layout.layout_dialog, Gravity.BOTTOM)
        assertTrue(dialog.isShowing)
        assertEquals(Gravity.BOTTOM, dialog.window!!.attributes.gravity)
        assertNotNull(dialog.findViewById(R.id.btnOk))
        // Gravity.START comes back as CENTER, so not every gravity is passed through to the
        // window.
        assertEquals(Gravity.CENTER, BaseDialog.creatDialog(screen, R.layout.layout_dialog, Gravity.START).window!!.attributes.gravity)

        BaseDialog.creatToast(R.layout.layout_nodata)
        assertNotNull(ShadowToast.getLatestToast().view)

        // With type set to 2, the dialog started is a LottieProgressDialog, as the assertions
        // below check.
        val lottie = Wating().apply { type = 2 }
        lottie.startProgressDialog(screen)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LottieProgressDialog && loading.isShowing)
        assertNotNull(loading.findViewById(R.id.animation_view))
        lottie.stopProgressDialog()
        assertFalse(loading.isShowing)

        val list = LayoutListviewBinding.inflate(screen.layoutInflater)
        // Switching the container to LoadingViewState shows the animation view inside it and hides
        // the list to GONE.
        list.multiStateContainer.show(LoadingViewState::class.java)
        assertNotNull(list.multiStateContainer.findViewById(R.id.animation_view))
        assertEquals(View.GONE, list.list.visibility)
    }

    @Test
    fun swipeBackFromTheLeftEdgeUntilUnregistered() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        var back = 0
        // Each completed back swipe increments back.
        SlideBackUtil.register(screen) { back++ }
        val decor = screen.window.decorView
        // The decor view needs a real width before the edge and distance checks can work.
        size(decor, 1080, 1920)
        // A press 5 px from the left edge that lifts 595 px further right counts as one back
        // gesture.
        touch(decor, MotionEvent.ACTION_DOWN, 5f, 500f)
        touch(decor, MotionEvent.ACTION_UP, 600f, 500f)
        assertEquals(1, back)
        // a short swipe is no back
        touch(decor, MotionEvent.ACTION_DOWN, 5f, 500f)
        // A move from 5 to 200 px, 195 px on a 1080 px wide screen, falls short and leaves back at
        // 1.
        touch(decor, MotionEvent.ACTION_UP, 200f, 500f)
        assertEquals(1, back)
        // After unregister, the same long swipe that counted before must not call back again.
        SlideBackUtil.unregister(screen)
        touch(decor, MotionEvent.ACTION_DOWN, 5f, 500f)
        touch(decor, MotionEvent.ACTION_UP, 600f, 500f)
        assertEquals(1, back)
    }

    @Test
    fun theFloatingButtonDragsAndStillClicksAndPicturesZoom() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        val pinhua = FragmentSquarePinhuaBinding.inflate(screen.layoutInflater)
        // Setting the binding as content view gives the button a parent to move within.
        screen.setContentView(pinhua.root)
        val button = pinhua.btnRelease
        button.visibility = View.VISIBLE
        size(pinhua.root, 1080, 1920)
        var clicks = 0
        button.setOnClickListener { clicks++ }
        // dragged towards the middle of the page
        val (x, y) = button.x to button.y
        // Picks a 300 by 400 px drag that points toward the centre of the 1080 by 1920 page, so
        // the button stays inside its parent wherever the layout placed it. For example, a button
        // at x 900 moves by -300.
        val (dx, dy) = (if (x > 540) -300f else 300f) to (if (y > 960) -400f else 400f)
        // Coordinates are relative to the button, so only the difference between the down and the
        // move matters.
        touch(button, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(button, MotionEvent.ACTION_MOVE, 10f + dx, 10f + dy)
        touch(button, MotionEvent.ACTION_UP, 10f + dx, 10f + dy)
        // The button follows the finger exactly, and a drag is not counted as a click.
        assertEquals(x + dx to y + dy, button.x to button.y)
        assertEquals(0, clicks)
        touch(button, MotionEvent.ACTION_DOWN, 10f, 10f)
        // A 1 px wobble between down and up still counts as a tap.
        touch(button, MotionEvent.ACTION_UP, 11f, 11f)
        // The click is delivered through the main looper, so the looper is idled before clicks is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, clicks)

        // the guide's banner pages with its own pager
        assertTrue(ActivityGuideBinding.inflate(screen.layoutInflater).splaseViewpager.findViewById<View>(R.id.mzbanner_vp) is CustomViewPager)

        // a double tap on a zoomed picture brings it back to fit
        val photo = ItemPhotoviewBinding.inflate(screen.layoutInflater).pv
        // A 100 by 100 bitmap in a 1000 by 1000 view fits at scale 10.
        photo.setImageBitmap(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888))
        size(photo, 1000, 1000)
        // Index 0 of the nine matrix values is the X scale.
        val fit = FloatArray(9).also { photo.imageMatrix.getValues(it) }[0]
        assertEquals(10f, fit, 0.01f)
        // One finger goes down, then a second joins as pointer index 1, which starts a pinch.
        photo.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
        // The two fingers sit on the diagonal, and their distance grows from about 283 px to 566
        // px and then 849 px, so the picture scales up.
        photo.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400f, 600f))
        photo.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 300f, 700f))
        photo.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 200f, 800f))
        val zoomed = FloatArray(9).also { photo.imageMatrix.getValues(it) }[0]
        assertTrue("zoomed to $zoomed", zoomed > fit)
        photo.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200f, 800f))
        // The last finger lifts at time 60, ending the pinch before the double tap starts.
        photo.onTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 200f, 200f, 0))
        // Two 20 ms taps at 200 and 300 ms, 100 ms apart at the same spot, form a double tap.
        for (t in listOf(200L, 300L)) {
            photo.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
            photo.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500f, 500f, 0))
        }
        // After the double tap, the scale is back to the fit value of 10.
        assertEquals(fit, FloatArray(9).also { photo.imageMatrix.getValues(it) }[0], 0.01f)
    }

    /**
     * Builds a two-finger event with pointer 0 at (a, a) and pointer 1 at (b, b). For POINTER_DOWN
     * and POINTER_UP, the action carries pointer index 1 in its index bits.
     */
    private fun pinch(action: Int, a: Float, b: Float): MotionEvent {
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = arrayOf(MotionEvent.PointerCoords().apply { x = a; y = a }, MotionEvent.PointerCoords().apply { x = b; y = b })
        // Event time 50 falls after the first down at 0 and before the final up at 60.
        return MotionEvent.obtain(0, 50, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }
}
