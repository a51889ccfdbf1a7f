/*
 * Shows one courseware chapter to a teacher: a watermarked video player, five tabbed content pages
 * and, for course types other than the two checked in initView, a lesson-summary form with an
 * image grid. initData wires the tabs and the player, then loads the chapter. The chapter response
 * fills the header, locks the form if the lesson is already prepared, shows or hides the revise
 * button by type, posts the chapter as a sticky event for the tabs, and fetches the first
 * reference video's play URL. Submitting uploads local images one at a time to OSS, collects their
 * URLs, then posts the summary.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.courseware

import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityCoursewareChapterinfoBinding
import com.zennedor.kingdomeducationstaff.entity.CourseChapterBean
import com.zennedor.kingdomeducationstaff.entity.MessageEvent
import com.zennedor.kingdomeducationstaff.entity.PlayUrlInfoBean
import com.zennedor.kingdomeducationstaff.fragment.teacher.CourseBeikeFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.CourseJiaocanFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.CourseVideoFragment
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.BitmapIconEffect
import com.zennedor.kingdomeducationstaff.utils.GSYVideoGLViewCustomRender
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import com.zennedor.kingdomeducationstaff.utils.WatermarkUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.BaseDialog
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonViewPagerAdapter
import com.common.myapplibrary.databinding.LayoutListviewBinding
import com.common.myapplibrary.gson.GsonUtils
import com.common.myapplibrary.imageload.ImageLoadUtils
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.selectimage.SelectedImgAdapter
import com.common.myapplibrary.utils.ScreenUtil
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.common.myapplibrary.utils.ToastUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import com.zennedor.kingdomeducationstaff.view.MyIPagerIndicator
import com.zennedor.kingdomeducationstaff.view.ScaleTransitionPagerTitleView

class CoursewareChapterInfoActivity:BaseActivity<ActivityCoursewareChapterinfoBinding>(), IClickListener {
    /**
     * Created in initData; finish reads its screen type to decide whether to leave landscape
     * instead of closing, and onDestroy releases its listener.
     */
    private var orientationUtils:OrientationUtils?=null
    /**
     * Kept so onDestroy can remove exactly the sticky event this screen posted.
     */
    private var chapterEvent: MessageEvent? = null
    /**
     * Only created in initView for non-hidden course types, so in the two hidden types it stays
     * null and every use goes through ?.
     */
    var imgAdapter: SelectedImgAdapter?=null
    private var ossUtils:OssUtils?=null
    /**
     * Position in localImgsList of the file being uploaded; reset to 0 before each submission and
     * advanced by uplaodFiles after each success.
     */
    private var uploadIndex = 0

    /**
     * Play URL of the first reference video; filled by getPalyUrl.
     */
    var url = ""
    var type=""
    private var id=""
    /**
     * Remote URLs built from finished uploads; addLessonSummary later prepends the grid's
     * already-remote images before joining them.
     */
    private val uploadImgsList=ArrayList<String>()
    /**
     * Snapshot of the grid's local paths taken when submitting; its size tells uplaodFiles when
     * every upload is done.
     */
    private val localImgsList=ArrayList<String>()
    private var schId=""

    override fun findViewByLayout(): Int {
        return R.layout.activity_courseware_chapterinfo
    }

    override fun initView() {
       setImmerseLayout(viewBinding.titleBar.layout_title,true)
        intent?.apply {
            extras?.apply {
                this@CoursewareChapterInfoActivity.type=getString("type","")
            }
        }
        // For either of these two type strings the summary form is hidden and OSS and the grid
        // adapter are never set up. Any other value, including an empty one, shows the form.
        if("标准课件"==type||"校内课件"==type){
            viewBinding.btnStudy.visibility=View.GONE
            viewBinding.etInput.visibility=View.GONE
            viewBinding.layoutUpload.visibility=View.GONE
        }else{
            ossUtils = OssUtils.getInstance().initAliOss()
            viewBinding.btnStudy.visibility=View.VISIBLE
            viewBinding.etInput.visibility=View.VISIBLE
            viewBinding.layoutUpload.visibility=View.VISIBLE
            //初始化九宫格数据
            imgAdapter = SelectedImgAdapter((this), viewBinding.imgList)
            viewBinding.imgList.adapter = imgAdapter
            imgAdapter?.setUploadImg(R.drawable.img_upload2)
        }
    }

    override fun initData() {
        intent?.apply {
            extras?.apply {
              id=getString("id","")
                schId=getString("schId","")
            }
        }
        // Created before initVideo and getCourseInfo run; it must exist before the player is
        // built, because finish depends on it.
        orientationUtils = OrientationUtils(this, viewBinding.video)
        initCommonNavigator()
        // initVideo must run before getCourseInfo: the response loads the cover into the player's
        // thumb view, and getPalyUrl calls setUp on the player.
        initVideo()
        getCourseInfo()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.titleBar.setRightLayoutClickListener2(this)
        viewBinding.btnStudy.setOnClickListener(this)
    }

    override fun onClickView(v: View?) {
        when(v?.id){
            R.id.btnStudy->{  //备课
                // The button only shows this label after getCourseInfo found lessonState "1", so a
                // prepared lesson cannot be submitted twice.
                if("已备课"==viewBinding.btnStudy.text.toString()){
                    ToastUtils.showToast("已备课，无需重复备课")
                    return
                }
                if(TextUtils.isEmpty(viewBinding.etInput.text.toString())){
                    ToastUtils.showToast("请输入总结内容")
                    return
                }
                //图片上传文件
                uploadIndex = 0
                localImgsList.clear()
                uploadImgsList.clear()
                imgAdapter?.localImageData?.apply {
                    localImgsList.addAll(this)
                }
                startLoading()
                // With no local images the OSS step is skipped and only the grid's remote images,
                // if any, are sent.
                if (localImgsList.size > 0) {
                    uplaodFiles(localImgsList[uploadIndex])
                } else {
                    addLessonSummary()
                }
            }
            R.id.btn_title_right2->{  //改课
                ToastUtils.showToast("您好！请登录教师后台进行改课操作,如有疑问请联系平台客服！")
            }
            R.id.btn_title_left->{
                finish()
            }
        }
    }

    /**
     * Builds a centered dialog from layout_dialog whose two buttons both only dismiss it.
     */
    private fun showDialog(){
        val dialog= BaseDialog.creatDialog(this, R.layout.layout_dialog, Gravity.CENTER) as AlertDialog
        val title=dialog.findViewById<TextView>(R.id.tvTitle)
        val cancel=dialog.findViewById<TextView>(R.id.btnCancel)
        val ok=dialog.findViewById<TextView>(R.id.btnOk)
        title.text="您好！请登录平台后台进行改课操作,如有疑问请联系平台客服！"
        cancel.setOnClickListener { dialog.dismiss() }
        ok.setOnClickListener(object :IClickListener{
            override fun onClickView(v: View?) {
                dialog.dismiss()
            }
        })
    }

    private fun initVideo() {
        //增加封面
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        //设置返回键
        viewBinding.video.backButton?.visibility = View.INVISIBLE
        viewBinding.video.titleTextView.visibility = View.INVISIBLE
        viewBinding.video.setEnlargeImageRes(R.drawable.icon_enlarge)
        viewBinding.video.setShrinkImageRes(R.drawable.icon_shrink)

        viewBinding.video.apply {
            setBottomProgressBarDrawable(ContextCompat.getDrawable(this@CoursewareChapterInfoActivity, R.drawable.seekbar_progress_bg))
            setBottomShowProgressBarDrawable(
                ContextCompat.getDrawable(this@CoursewareChapterInfoActivity, R.drawable.seekbar_progress_bg),
                ContextCompat.getDrawable(this@CoursewareChapterInfoActivity, R.drawable.seekbar_progress_thumb)
            )
            setDialogProgressBar(ContextCompat.getDrawable(this@CoursewareChapterInfoActivity, R.drawable.seekbar_progress_bg))
            setDialogProgressColor(Color.parseColor("#FFFFBB00"),Color.WHITE)
            setDialogVolumeProgressBar(ContextCompat.getDrawable(this@CoursewareChapterInfoActivity, R.drawable.volume_progress_bg))
        }
        // The GL surface render type is selected so that the custom GL renderer and watermark
        // effect set below can take effect.
        GSYVideoType.setRenderType(GSYVideoType.GLSURFACE)

        //水印：校区名_昵称
        val user= GsonUtils.gsonJson(SharedPreferencesUtils.getParam(
            "userInfo","")
                ?.toString(), LoginBeanEntity.UserBean::class.java)
        // A blank ARGB bitmap sized from the screen, with index 1 of getScreenSize as width and
        // index 0 as height. WatermarkUtils then draws "campus_nickname" into it, and
        // BitmapIconEffect overlays the result at full scale (1.0f).
        val bitmap=Bitmap.createBitmap(ScreenUtil.getScreenSize(this)[1], ScreenUtil.getScreenSize(this)[0], Bitmap.Config.ARGB_8888)
        val bitmap2=WatermarkUtils.setWatermark(this,user.campusName+"_"+user.nickname, bitmap)
        val render=GSYVideoGLViewCustomRender().apply {
            setBitmapEffect(BitmapIconEffect(bitmap2,bitmap.width,bitmap.height,1.0f))
        }
        viewBinding.video.setCustomGLRenderer(render)
        // With RENDERMODE_WHEN_DIRTY the GL surface redraws only when asked to, not on a
        // continuous loop.
        viewBinding.video.setGLRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)

        // The URL given here is whatever url holds now. The actual source is attached later by
        // getPalyUrl via setUp once the play info arrives.
        val gsyVideoOption = GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(url)
            .setCacheWithPlay(true)
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setLockLand(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
        gsyVideoOption.build(viewBinding.video)

        //设置全屏按键功能
        viewBinding.video.fullscreenButton.setOnClickListener {
            //不隐藏actionbar，隐藏statusbar
            viewBinding.video.startWindowFullscreen(this@CoursewareChapterInfoActivity, false, true)
        }
    }

    /**
     * 初始化分页标签和指示器
     */
    private fun initCommonNavigator() {
        // Each title both labels a tab and, through the "type" argument, tells the fragment which
        // content to show. Three titles share CourseJiaocanFragment and differ only by that
        // argument.
        val titleList = arrayListOf("文本教参","导课课件", "视频课件","学生作品","备课总结")
        val fragmentList=ArrayList<Fragment>()
        for (aa in titleList) {
            val  jsFrg:BaseFrament<LayoutListviewBinding> = if(aa=="备课总结"){
                CourseBeikeFragment()
            }else if(aa=="视频课件"){
                CourseVideoFragment()
            }else{
                CourseJiaocanFragment()
            }
            val bundle = Bundle()
            bundle.putString("type", aa)
            jsFrg.arguments = bundle
            fragmentList.add(jsFrg)
        }
        val pagerAdapter= CommonViewPagerAdapter(supportFragmentManager,fragmentList)
        viewBinding.viewPager.adapter =pagerAdapter


        //初始化导航
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (titleList.isNullOrEmpty()) 0 else titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                // Normal and selected colors are the same, so the title color does not change when
                // a tab is selected.
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#222222")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#222222")
                colorTransitionPagerTitleView.text = titleList[index]
                colorTransitionPagerTitleView.textSize = 18f

                // Tapping a title moves the pager. ViewPagerHelper.bind below handles the reverse
                // direction, moving the indicator when the pager is swiped.
                colorTransitionPagerTitleView.setOnClickListener {  //指示器切换点击事件
                    viewBinding.viewPager.currentItem = index  }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = MyIPagerIndicator(context)
                indicator.setmLineColor(ContextCompat.getColor(this@CoursewareChapterInfoActivity, R.color.orange))
                return indicator
            }
        }
            commonNavigator.isAdjustMode = false
        viewBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
        // A limit of 5 is at least count − 1 (4), so all five fragments are created up front and
        // stay alive while switching tabs.
        viewBinding.viewPager.offscreenPageLimit=5
    }

    override fun onPause() {
        super<BaseActivity>.onPause()
        viewBinding.video.onVideoPause()
    }

    override fun onResume() {
        super<BaseActivity>.onResume()
        viewBinding.video.onVideoResume()
    }

    override fun onDestroy() {
        super<BaseActivity>.onDestroy()
        // Without this the sticky chapter event would stay in the default bus and reach any later
        // subscriber for the same command.
        chapterEvent?.let { EventBus.getDefault().removeStickyEvent(it) }
        // Releases the shared player state and drops callbacks so the player no longer refers back
        // to this activity after it is destroyed.
        GSYVideoManager.releaseAllVideos()
        viewBinding.video.setVideoAllCallBack(null)
        orientationUtils?.releaseListener()
    }

    override fun finish() {
        // In landscape, finish returns to portrait and leaves window fullscreen instead of closing,
        // so the first back or title-left press leaves fullscreen.
        if (orientationUtils?.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientationUtils?.backToProtVideo()
            GSYVideoManager.backFromWindowFull(this)
            return
        }
        super<BaseActivity>.finish()
    }

    private fun getCourseInfo(){
        // schId is sent only when non-empty, so a screen opened without it asks for the chapter by
        // id alone.
        val parmas=HashMap<String,String>().apply {
            put("id",id)
            if(!TextUtils.isEmpty(schId)){
                put("schId",schId)
            }
        }
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getCourseChapterInfo(parmas),
            object :MyObserver<CourseChapterBean>(this){
                override fun onSuccess(data: CourseChapterBean?) {
                    data?.apply {
                        viewBinding.tvCourseName.text=cwName ?: ""
                        viewBinding.tvChapter.text=name ?: ""
                        // A null lessonState counts as "0" (not prepared). With "1" the form
                        // becomes read-only and the saved summary and images are shown.
                        if("1"==lessonState ?:"0"){
                            viewBinding.btnStudy.text="已备课"
                            viewBinding.etInput.isEnabled=false
                            viewBinding.btnStudy.setTextColor(ContextCompat.getColor(this@CoursewareChapterInfoActivity,R.color.color_90))
                            viewBinding.btnStudy.setBackgroundResource(R.drawable.shape_stroke_bg_grey_dp25)

                            viewBinding.etInput.setText(lessonContent ?:"")
                            val array=ArrayList<String>()
                            // lessonImgs is a comma-joined URL list, e.g. "a.jpg,b.jpg" gives two
                            // grid entries. A null or empty value gives an empty list, which still
                            // resets the grid.
                            if(!TextUtils.isEmpty(lessonImgs ?:"")){ //图片
                                array.addAll((lessonImgs ?: "").split(","))
                            }
                            imgAdapter?.setData(array)
                        }
                        val offReviseAuth=data.offReviseAuth ?: "0" //line授权 是否可以标准课件中改课
                        val onReviseAuth=data.onReviseAuth ?: "0" //school 授权 是否可以校内课件中改课
                        // Revise permission depends on type: offReviseAuth for one type and
                        // onReviseAuth for the other, each "1" to show the right title button. For
                        // any other type the button visibility is left unchanged.
                        if("标准课件"==type){
                            if("1"==offReviseAuth){
                                viewBinding.titleBar.setRightLayoutVisibility2(View.VISIBLE)
                            }else{
                                viewBinding.titleBar.setRightLayoutVisibility2(View.GONE)
                            }
                        }
                        if("校内课件"==type){
                            if("1"==onReviseAuth){
                                viewBinding.titleBar.setRightLayoutVisibility2(View.VISIBLE)
                            }else{
                                viewBinding.titleBar.setRightLayoutVisibility2(View.GONE)
                            }
                        }
                        // Posted as sticky so the tab fragments receive the chapter data even if
                        // they register after this response arrives; removed when this screen closes.
                        chapterEvent = MessageEvent("CMD_KEJIAN",this)
                        EventBus.getDefault().postSticky(chapterEvent)
                        // Only the first reference video is used. Its id fetches the play URL and
                        // its cover loads into the thumb ImageView set in initVideo.
                        if(!this.videoTeachReferList.isNullOrEmpty()){
                            getPalyUrl(videoTeachReferList!![0].videoId)
                            ImageLoadUtils.showImageView(this@CoursewareChapterInfoActivity,videoTeachReferList!![0].cover,viewBinding.video.thumbImageView as ImageView)
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg:String?) {
                    ToastUtils.showToast(errorMsg)
                }

            })
    }

    /**
     * Uploads run one after another, not in parallel: each success starts the next file. Example
     * with three local paths: after the 1st success the list size is 1 of 3, so index 1 uploads;
     * after the 2nd, index 2 uploads; after the 3rd the size equals 3 and the summary is
     * submitted.
     */
    private fun uplaodFiles(videoFilePath: String?) {
        ossUtils?.uploadFile(videoFilePath,object :
                OssUtils.OssCallbackListener<PutObjectRequest?, PutObjectResult?>{
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                // The stored URL is the OSS host joined with the object key from the request, not
                // a value taken from the result.
                uploadImgsList.add(OssUtils.getHost() + request?.objectKey )
                if(uploadImgsList.size==localImgsList.size){ //上传完成提交数据
                    // Callbacks are not assumed to be on the main thread, so the UI-touching
                    // submission is posted with runOnUiThread.
                    runOnUiThread { addLessonSummary() }
                }else{
                    try {
                        uplaodFiles(localImgsList[++uploadIndex])
                    }catch (e:Exception){
                        runOnUiThread { stopLoading()}
                        e.printStackTrace()
                    }
                }
            }
            // An upload failure only hides the loading indicator. Collected URLs stay in
            // uploadImgsList until the next submission clears them.
            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                runOnUiThread {
                    stopLoading( )
                }
            }

            override fun onProgress(currentSize: Int) {

            }

        })
    }

    /**
     * 提交总结
     */
    private fun addLessonSummary(){
        val summarize=viewBinding.etInput.text.toString()
        //网络图片
        imgAdapter?.httpImageData?.apply {
            // Remote images go first. Example: remote ["r1"], uploaded ["u1","u2"] gives the list
            // r1, u1, u2.
            uploadImgsList.addAll(0,this)
        }
        var imgs=""
        // Joins with commas and no trailing separator. For the example above the result is
        // "r1,u1,u2". With no images the result is empty and the imgs parameter is left out.
        for(img in uploadImgsList){ //上传的图片
            imgs=if(TextUtils.isEmpty(imgs)){
                img
            }else{
                "$imgs,$img"
            }
        }
        val params=HashMap<String,String>().apply {
            // The chapter id read in initData is sent as ctId.
            put("ctId",id)
            put("summarize",summarize)
            if(!TextUtils.isEmpty(imgs)){
                put("imgs",imgs)
            }
            if(!TextUtils.isEmpty(schId)){
                put("schId",schId)
            }
        }
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().addLessonSummary(params),
            object :MyObserver<Any>(){
                override fun onSuccess(data: Any?) {
                    ToastUtils.showToast("提交成功")
                    viewBinding.etInput.clearFocus()
                    stopLoading()
                    // Result code 101 reports a successful submission to the screen that started
                    // this one.
                    setResult(101)
                    // Goes through the overridden finish, so in landscape this call leaves
                    // fullscreen rather than closing the screen.
                    finish()
                }
                override fun onFailure(e: Throwable?, errorMsg:String?) {
                    ToastUtils.showToast(errorMsg)
                    stopLoading()
                }

            })
    }

    /**
     * Asks for the play info of one video. On success it keeps the first entry's URL in url and
     * attaches it to the player with caching on and an empty title.
     */
    public fun getPalyUrl(videoId:String?){
        val params=HashMap<String,String>().apply {
            // A null videoId is sent as an empty string rather than leaving the parameter out.
            put("videoId",videoId ?: "")
        }
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getVideoPlayInfo(params),
            object :MyObserver<PlayUrlInfoBean>(this){
                override fun onSuccess(data: PlayUrlInfoBean?) {
                    // Nothing happens when the list is null or empty, so the player keeps the
                    // source it was built with in initVideo.
                    if(data?.playInfoList != null&&!data?.playInfoList!!.isNullOrEmpty()){
                        val temp=data?.playInfoList!![0] ?: null
                        url=temp?.playURL ?: ""
                        viewBinding.video.setUp(url,true,"")
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg:String?) {
                    ToastUtils.showToast(errorMsg)
                }

            })
    }
}
