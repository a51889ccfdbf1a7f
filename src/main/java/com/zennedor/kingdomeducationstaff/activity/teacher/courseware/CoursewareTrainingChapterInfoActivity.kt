/*
 * Shows one course chapter: a watermarked video player, the chapter's name and learning state, an
 * input for a study summary and a paged list of summaries for the chapter. initData reads the
 * chapter id from the intent extras, sets up the list adapter and the player, then requests the
 * chapter info and the first summary page. Pull-to-refresh repeats both requests, and load-more
 * asks for the next page. The chapter info response calls getPalyUrl for the first attached video,
 * whose answer replaces url and sets up the player. Submitting runs from onClickView through
 * showDialog to addSummary, which on success reloads both requests; every request sends the shared
 * id field, as "id" or "ctId".
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.courseware

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityCoursewareTrainingChapterinfoBinding
import com.zennedor.kingdomeducationstaff.entity.CourseChapterBean
import com.zennedor.kingdomeducationstaff.entity.LearnSummListBean
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.PlayUrlInfoBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.BitmapIconEffect
import com.zennedor.kingdomeducationstaff.utils.GSYVideoGLViewCustomRender
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.ViewBitmapUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.BaseDialog
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.gson.GsonUtils
import com.common.myapplibrary.imageload.ImageLoadUtils
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.DisplayUtil
import com.common.myapplibrary.utils.ScreenUtil
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.common.myapplibrary.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import me.chensir.expandabletextview.ExpandableTextView

/**
 * 课程章节信息
 */
class CoursewareTrainingChapterInfoActivity : BaseActivity<ActivityCoursewareTrainingChapterinfoBinding>(),
    IClickListener {
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_courseware_training_chapterinfo
    }

    /**
     * Created in initVideo and read by finish and onDestroy; it is null until initVideo runs, so
     * every use goes through a null-safe call.
     */
    private var orientationUtils: OrientationUtils? = null

    /**
     * Source handed to the player builder in initVideo; getPalyUrl later overwrites it with the
     * first play URL the server returns.
     */
    internal var url =
        "http://v83-i.douyinvod.com/96297e0ff4aa17c93ab256b4b6544bdd/61f5f22a/video/tos/cn/tos-cn-ve-15-alinc2/a416046bbae345b0a595c04bf9ff1ee3/"

    private lateinit var adapter: SummaryListAdapter
    /**
     * Chapter id from the "id" extra; it stays empty when the extra is missing and is then sent
     * empty in every request.
     */
    private var id = ""
    /**
     * Current summary page, starting at 1; getLearnSummaryList resets or increments it before each
     * request and takes back an increment when the request fails.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 20

    override fun initData() {
        intent?.extras?.let {
            id = it.getString("id", "")
        }
        // The lateinit adapter is assigned before the requests below start, because their success
        // callbacks call setData or addData on it.
        adapter = SummaryListAdapter()
        viewBinding.rcList.adapter = adapter

        // getCourseInfo loads the chapter cover into video.thumbImageView, which is the ImageView
        // that initVideo's builder sets, so the player is set up first.
        initVideo()

        getCourseInfo()
        getLearnSummaryList(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnStudy.setOnClickListener(this)

        // A refresh reloads the chapter info and restarts the summaries at page 1; load-more only
        // fetches the next summary page.
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getCourseInfo()
                getLearnSummaryList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getLearnSummaryList(true)
            }
        })
    }

    /**
     * Builds the confirmation dialog for a summary; cancel only dismisses it, while OK dismisses
     * it and then submits.
     */
    private fun showDialog() {
        val dialog = BaseDialog.creatDialog(this, R.layout.layout_dialog, Gravity.CENTER) as AlertDialog
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
        tvTitle.text = "确认提交当前学习报告?"

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnOk.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                dialog.dismiss()
                //处理提交
                addSummary()
            }
        })
    }

    /**
     * For the study button the checks run in order: already learned, then empty input, and only
     * then the confirmation dialog.
     */
    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btn_title_left -> finish()

            R.id.btnStudy -> {
                // The button label doubles as the learned flag: getCourseInfo sets this exact text
                // when learnState is "1", so a learned chapter never reaches the dialog.
                if ("已学习" == viewBinding.btnStudy.text.toString()) {
                    ToastUtils.showToast("已经学习，无需重复再学习")
                    return
                }
                if (TextUtils.isEmpty(viewBinding.etInput.text.toString())) {
                    ToastUtils.showToast("请输入学习总结内容")
                    return
                }
                showDialog()
            }
        }
    }

    private fun initVideo() {
        val video = viewBinding.video
        //增加封面
        orientationUtils = OrientationUtils(this, video)
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        video.backButton?.visibility = View.INVISIBLE
        video.titleTextView.visibility = View.INVISIBLE

        //设置放大缩小图片
        video.setEnlargeImageRes(R.drawable.icon_enlarge)
        video.setShrinkImageRes(R.drawable.icon_shrink)

        //设置进度条颜色
        video.setBottomProgressBarDrawable(getDrawable(R.drawable.seekbar_progress_bg))
        video.setBottomShowProgressBarDrawable(
            getDrawable(R.drawable.seekbar_progress_bg),
            getDrawable(R.drawable.seekbar_progress_thumb)
        )
        //拖动时的进度条
        video.setDialogProgressBar(getDrawable(R.drawable.seekbar_progress_bg))
        //拖动时的进度条颜色
        video.setDialogProgressColor(Color.parseColor("#FFFFBB00"), Color.WHITE)
        //音量加减进度条
        video.setDialogVolumeProgressBar(getDrawable(R.drawable.volume_progress_bg))

        // Selects GL surface rendering globally through GSYVideoType, which the custom GL renderer
        // set below draws into.
        GSYVideoType.setRenderType(GSYVideoType.GLSURFACE)
        //添加水印
        val view = layoutInflater.inflate(R.layout.layout_watermark, null)
        val ivLogo = view.findViewById<ImageView>(R.id.ivLogo)
        val tvSchoolName = view.findViewById<TextView>(R.id.tvSchoolName)
        ivLogo.setImageBitmap(CoursewareInfoActivity.schoolLogoBitmap)
        // The stored user JSON feeds the watermark text: campus name, then nickname with the last
        // four characters of the account in brackets. An 11-character account uses substring(7);
        // an account shorter than four has its start clamped to 0 by coerceAtLeast and is shown
        // whole.
        val userInfo = SharedPreferencesUtils.getParam("userInfo", "")
        val userBean = GsonUtils.gsonJson(userInfo?.toString(), LoginBeanEntity.UserBean::class.java)
        // 显示账号后四位
        tvSchoolName.text = "${userBean.campusName}\n${userBean.nickname}(${userBean?.account?.substring(((userBean?.account?.length ?: 0) - 4).coerceAtLeast(0))})"
        //转成Bitmap
        val bitmap = ViewBitmapUtils.createBitmapFormviewSize(
            view,
            ScreenUtil.getScreenSize(this)[0] / 2,
            DisplayUtil.dip2px(this, 50f)
        )
        // The watermark layout is first rendered to a bitmap half the screen width wide and 50dp
        // tall, and BitmapIconEffect then draws that bitmap over the video through this renderer.
        val customRender = GSYVideoGLViewCustomRender()
        customRender.setBitmapEffect(BitmapIconEffect(bitmap, bitmap.width, bitmap.height, 1.0f))
        // build(video) applies these options with url as it stands at this moment: touch gestures
        // are off, landscape is locked in fullscreen and the video is cached while it plays.
        // getPalyUrl later calls setUp with the server URL.
        val builder = GSYVideoOptionBuilder()
        video.setCustomGLRenderer(customRender)
        //设置渲染模式
        video.setGLRenderMode(0)
        //视频源
        builder.setThumbImageView(imageView)
            .setUrl(url)//片源地址
            .setCacheWithPlay(true)//边缓存边播放
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setLockLand(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            ?.build(video)

        //设置全屏按键功能
        video.fullscreenButton.setOnClickListener {
            //直接横屏
            viewBinding.video.startWindowFullscreen(this@CoursewareTrainingChapterInfoActivity, false, true)
        }

    }

    /**
     * Pausing and resuming the player follow the activity, so playback stops while the screen is
     * in the background.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.video.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.video.onVideoResume()
    }

    /**
     * Releases every player held by GSYVideoManager and detaches the callbacks and the orientation
     * listener, so none of them outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        viewBinding.video.setVideoAllCallBack(null)
        orientationUtils?.releaseListener()
    }

    override fun finish() {
        // While the player is in landscape fullscreen, back or finish first returns to portrait and
        // leaves fullscreen, keeping the activity open; a second call then closes it.
        if (orientationUtils != null && orientationUtils?.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientationUtils?.backToProtVideo()
            GSYVideoManager.backFromWindowFull(this)
            return
        }
        super.finish()
    }

    /**
     * Loads the chapter name and learning state and, when the chapter has a video, starts the play
     * URL request.
     */
    private fun getCourseInfo() {
        val params = HashMap<String, String>()
        params["id"] = id
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getCourseChapterInfo(params),
            object : MyObserver<CourseChapterBean>(this) {
                override fun onSuccess(data: CourseChapterBean?) {
                    data?.let {
                        viewBinding.tvCourseName.text = data?.cwName ?: ""
                        viewBinding.tvChapter.text = data?.name ?: ""
                        // A missing learnState counts as "0". Only "1" changes the UI: it locks
                        // the input, greys the button and shows the saved summary. Other values
                        // leave the widgets as they are, so a later refresh does not unlock them.
                        when (data?.learnState ?: "0") {
                            "1" -> {
                                //已观看
                                viewBinding.btnStudy.text = "已学习"
                                viewBinding.etInput.isEnabled = false
                                viewBinding.btnStudy.setTextColor(ContextCompat.getColor(this@CoursewareTrainingChapterInfoActivity, R.color.color_90))
                                viewBinding.btnStudy.setBackgroundResource(R.drawable.shape_stroke_bg_grey_dp25)
                                //显示学习内容
                                viewBinding.etInput.setText(data?.learnContent ?: "")
                            }
                        }

                        // Only the first entry of videoTeachReferList is used: its videoId drives
                        // getPalyUrl and its cover becomes the player thumbnail.
                        if (!data.videoTeachReferList.isNullOrEmpty()) {
                            getPalyUrl(data.videoTeachReferList?.get(0)?.videoId)
                            ImageLoadUtils.showImageView(this@CoursewareTrainingChapterInfoActivity, data.videoTeachReferList!![0]?.cover, viewBinding.video.thumbImageView as ImageView)
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    /** 新增当前章节总结  */
    internal fun addSummary() {
        // 输入框不为空才执行操作;
        if (TextUtils.isEmpty(viewBinding.etInput.text.toString())) {
            // This repeats the check in onClickView, so addSummary still refuses empty text when
            // it is reached only through the dialog.
            ToastUtils.showToast("请输入学习总结内容")
            return
        }
        // The chapter id goes out as "ctId", together with the raw input text.
        val params = HashMap<String, String>()
        params["ctId"] = id
        params["summarize"] = viewBinding.etInput.text.toString()
        HttpRequest.send(this, RetrofitUtils.getApiServer().addSummary(params), object : MyObserver<Any>(this) {
            override fun onSuccess(data: Any?) {
                ToastUtils.showToast("提交成功")
                viewBinding.etInput.clearFocus()
                // After a successful submit, both requests run again from page 1, so the button
                // and the list show what the server now holds.
                getCourseInfo()
                getLearnSummaryList(false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
            }
        })
    }

    /** 获取指定对象的总结列表  */
    private fun getLearnSummaryList(isLoad: Boolean) {
        // The page is changed before the request: with pageNum at 1, load-more sends 2, and if
        // that fails the failure callback sets it back to 1. A refresh always sends 1.
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        val params = HashMap<String, String>()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        params["ctId"] = id
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getLearnSummaryList(params),
            object : MyObserver<PageBean<LearnSummListBean>>(this) {
                override fun onSuccess(data: PageBean<LearnSummListBean>?) {
                    closeRefresh(viewBinding.refreshLayout)
                    if (isLoad) {
                        adapter.addData(data?.list)
                    } else {
                        adapter.setData(data?.list)
                    }
                    // A missing isLastPage counts as false, so load-more stays enabled.
                    viewBinding.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // A failed first page leaves pageNum at 1; only a failed later page is stepped
                    // back, so the next load-more asks for the same page again.
                    if (pageNum != 1) {
                        pageNum--
                    }
                }
            })
    }

    /**
     * Binds each summary: avatar, nickname, the part of createTime before the first space, and the
     * summary text. A createTime with no space is shown whole.
     */
    private inner class SummaryListAdapter :
        CommonRecyclerAdapter<LearnSummListBean>(
            this@CoursewareTrainingChapterInfoActivity,
            R.layout.item_layout_courseware_summary
        ) {
        override fun convert(holder: CommonRecyclerHolder?, bean: LearnSummListBean?) {
            val tvContent = holder?.getView<ExpandableTextView>(R.id.tvContent)
            bean?.let {
                holder?.setCircularImageByUrl(R.id.irvHead, bean.headImg)
                holder?.setText(R.id.tvName, bean.nickname ?: "")
                bean.createTime?.let {
                    holder?.setText(R.id.tvTime, it.split(" ")[0])
                }
                tvContent?.text = bean.summarize ?: ""
            }
        }
    }

    /** 获取视频播放信息  */
    internal fun getPalyUrl(videoId: String?) {
        // A null videoId is sent as an empty string.
        val params = HashMap<String, String>()
        params["videoId"] = videoId ?: ""
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getVideoPlayInfo(params),
            object : MyObserver<PlayUrlInfoBean>(this) {
                override fun onSuccess(data: PlayUrlInfoBean?) {
                    val playInfoList = data?.playInfoList
                    // Only the first play entry is used, and setUp caches it while it plays; an
                    // empty or missing list leaves the player on the initial url.
                    if (playInfoList != null && !playInfoList.isEmpty()) {
                        url = playInfoList[0]?.playURL ?: ""
                        viewBinding.video.setUp(url, true, "")
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }
}
