/*
 * Plays one video in a full-screen window with GSYVideoPlayer and draws a watermark over it
 * through a custom GL renderer. The watermark text is built from the campus name and nickname of
 * the stored user. `initData` takes the address from the extras and then builds and starts the
 * player. The pause and resume callbacks are forwarded to the player, and `onDestroy` releases
 * every video held by the global manager and the orientation listener.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.courseware

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityVideoBinding
import com.zennedor.kingdomeducationstaff.utils.BitmapIconEffect
import com.zennedor.kingdomeducationstaff.utils.GSYVideoGLViewCustomRender
import com.zennedor.kingdomeducationstaff.utils.WatermarkUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.gson.GsonUtils
import com.common.myapplibrary.utils.ScreenUtil
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoActivity : BaseActivity<ActivityVideoBinding>() {
    private var orientationUtils: OrientationUtils? = null
    /**
     * Default address. It is replaced by the "url" extra, or by "" when that key is missing,
     * whenever any extras are present.
     */
    private var url="https://xy2.v.netease.com/r/video/20190110/bea8e70d-ffc0-4433-b250-0393cff10b75.mp4"
    override fun findViewByLayout(): Int {
        // The window flags are set here because `requestWindowFeature` only works if it runs
        // before content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE)//隐藏标题
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )//设置全屏
        return R.layout.activity_video
    }

    override fun initView() {
        setImmerseLayout(viewBinding!!.titleBar.layout_title,false)
    }

    override fun initData() {
        if(intent!=null){
            if(intent.extras!=null){
                url = intent.extras!!.getString("url","")
            }
        }
        initVideo()
    }
    override fun addListener() {
        viewBinding!!.titleBar.setLeftLayoutClickListener {

            finish()
        }
    }

    private fun initVideo() {
        // 外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(this, viewBinding!!.video)

        // Passed to the player as its thumbnail view with center-crop scaling, and no image is
        // ever set on it.
        val imageView =
            ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        //增加封面 设置新弹框新全屏图标
        viewBinding!!.video.backButton?.visibility = View.INVISIBLE //设置某个控件的显示状态
        viewBinding!!.video.titleTextView.visibility = View.INVISIBLE
        viewBinding!!.video.setEnlargeImageRes(R.drawable.icon_enlarge)
        viewBinding!!.video.setShrinkImageRes(R.drawable.icon_shrink)
        //底部进度条颜色
        viewBinding!!.video.setBottomProgressBarDrawable(
            getDrawable(
                R.drawable.seekbar_progress_bg
            )
        )
        viewBinding!!.video.setBottomShowProgressBarDrawable(
            getDrawable(R.drawable.seekbar_progress_bg),
            getDrawable(
                R.drawable.seekbar_progress_thumb
            )
        )
        viewBinding!!.video.setDialogProgressBar(getDrawable(R.drawable.seekbar_progress_bg)) //加载过程中加载条的颜色
        viewBinding!!.video.setDialogProgressColor(Color.parseColor("#FFFFBB00"), -1)
        viewBinding!!.video.setDialogVolumeProgressBar(getDrawable(R.drawable.volume_progress_bg))
        // This is a static, process-wide setting. It switches playback to a GL surface, which the
        // custom renderer set below needs.
        GSYVideoType.setRenderType(GSYVideoType.GLSURFACE)
        val userInfo = SharedPreferencesUtils.getParam(
            "userInfo",
            ""
        )
        val gsonJson = GsonUtils.gsonJson<LoginBeanEntity.UserBean>(
            userInfo?.toString(),
            LoginBeanEntity.UserBean::class.java
        )
        val width = ScreenUtil.getScreenSize(this)[1]
        val height = ScreenUtil.getScreenSize(this)[0]
        // 获取当前屏幕像素宽高
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The `!!` throws if no stored user parsed. For campus "A" and nickname "B", the watermark
        // text is "A_B".
        val string = gsonJson!!.campusName+"_"+gsonJson.nickname
        val setWatermark = WatermarkUtils.setWatermark(this, string, bitmap)
        // 自定义 gl 渲染
        val render = GSYVideoGLViewCustomRender()
        // The watermarked bitmap is handed to the effect together with the canvas width and
        // height, so the overlay matches the screen-sized canvas.
        render.setBitmapEffect(BitmapIconEffect(setWatermark, bitmap.width, bitmap.height, 1f))
        viewBinding!!.video.setCustomGLRenderer(render)
        viewBinding!!.video.setGLRenderMode(0)
        // Touch gestures and auto-rotation are off, and full screen is locked to landscape.
        // Caching while playing is on.
        GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(url)
            .setCacheWithPlay(true)
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setLockLand(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            .build(viewBinding!!.video)
        // Playback starts only after `build` has applied the options to the view, so it uses the
        // address above.
        viewBinding!!.video.startPlayLogic()
        viewBinding!!.video.fullscreenButton.visibility = View.VISIBLE
        // The full-screen button is forced visible and opens the player's own full-screen window
        // from this activity.
        viewBinding!!.video.fullscreenButton.setOnClickListener { viewBinding!!.video.startWindowFullscreen(this, false, true) }
    }


    override fun onPause() {
        super.onPause()
        // Runs after `super`, so the player pauses together with the activity and `onResume` can
        // continue from the same position.
        viewBinding!!.video.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding!!.video.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is global, so this stops and frees every player in the process, not just
        // this one. Clearing the callback afterwards means no player events reach the destroyed
        // activity.
        GSYVideoManager.releaseAllVideos()
        viewBinding!!.video.setVideoAllCallBack(null)
        if (orientationUtils != null) {
            orientationUtils!!.releaseListener()
        }
    }
}
