/*
 * Shows one student's works record and lets staff reply to it or delete replies. The record id
 * comes from the intent extras, and one fetch fills the media banner, a five-axis radar chart, the
 * teacher's comment and the reply list. initView builds the adapters, popups and chart styling;
 * initData reads the id and the axis labels and then fetches; addListener wires the clicks and the
 * reply popup. A reply with images first uploads them to OSS one at a time, using the shared
 * uploadIndex, localImgsList and uploadImgsList, and only posts the reply once every upload has
 * succeeded.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.classes

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.WebActivity
import com.zennedor.kingdomeducationstaff.adapter.ImageAdapter
import com.zennedor.kingdomeducationstaff.adapter.ImageBannerAdapter
import com.zennedor.kingdomeducationstaff.databinding.ActivityClassStudentWorksInfoBinding
import com.zennedor.kingdomeducationstaff.entity.MyBannerBean
import com.zennedor.kingdomeducationstaff.entity.WorksBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.popup.PopupReply
import com.zennedor.kingdomeducationstaff.popup.PopupShare
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.BaseDialog
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.FastDoubleClick
import com.common.myapplibrary.utils.ToastUtils
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.lzy.ninegrid.preview.NineGridViewClickAdapter
import com.youth.banner.indicator.RoundLinesIndicator
import me.chensir.expandabletextview.ExpandableTextView

/**
 * Implements View.OnClickListener itself, so every button registered in addListener is routed
 * through the single onClick switch on view id.
 */
class StudentWorksInfoActivity : BaseActivity<ActivityClassStudentWorksInfoBinding>(),
    View.OnClickListener {

    /**
     * Created in initView, which runs before addListener and before the fetch that fills it with
     * setData.
     */
    lateinit var replyListAdapter: ReplyListAdapter


    /**
     * Taken from the OssUtils singleton after initAliOss; only uplaodFiles uses it.
     */
    private lateinit var ossUtils: OssUtils

    /**
     * Radar axis label texts, filled in initData in the same order that setCharData receives the
     * scores; the x-axis formatter indexes it by value modulo its size.
     */
    private var lable = arrayListOf<String>()

    /**
     * Record id from the "id" extra; stays empty if the extra is absent and is sent as-is to the
     * fetch.
     */
    private var id = ""

    /**
     * Set from each successful fetch and sent as the "replyId" parameter of every new reply.
     */
    var evaluateId = ""

    /**
     * Set from the row whose button was last tapped; delWorksReply sends it as the id to delete.
     */
    private var replyId = ""//回复id

    private lateinit var popupShare: PopupShare //分享

    private lateinit var popupReply: PopupReply //评论

    /**
     * Null until a fetch succeeds; the title bar's upload icon does nothing while it is null.
     */
    var dataBean: WorksBean? = null //接口返回数据

    private lateinit var imgAdapter: ImageAdapter


    /**
     * Position in localImgsList of the file currently uploading; reset to 0 when each reply
     * starts.
     */
    private var uploadIndex = 0 //文件上传到oss 下标

    /**
     * Remote URLs of the images uploaded so far for the pending reply; worksReply joins them with
     * commas.
     */
    private var uploadImgsList = arrayListOf<String>()

    /**
     * Local paths handed over by the reply popup for the pending reply.
     */
    private var localImgsList = arrayListOf<String>()

    override fun initView() {

        ossUtils = OssUtils.getInstance()
            .initAliOss()

        setImmerseLayout(viewBinding.titleBar.layout_title, true)

        // Both include backgrounds are forced to white whatever the layout defines.
        viewBinding.incudeLayout.layoutBg.setBackgroundColor(Color.WHITE)
        viewBinding.incudeLayout.layoutContentBg.setBackgroundColor(Color.WHITE)

        popupShare = PopupShare(this)
        popupReply = PopupReply(this)

        // Image picker list for the included layout; btnUpLoad opens its selection.
        imgAdapter = ImageAdapter(this, viewBinding.incudeLayout.recList, 40)
        viewBinding.incudeLayout.recList.adapter = imgAdapter

        replyListAdapter = ReplyListAdapter()
        viewBinding.incudeLayout.rcList.adapter = replyListAdapter

        // Starts in content mode with the input area hidden; btnSubmit returns the page to this
        // same state.
        viewBinding.incudeLayout.layoutInput.visibility = View.GONE
        viewBinding.incudeLayout.layoutContent.visibility = View.VISIBLE

        // The include's delete button is relabelled and opens the reply popup instead (see
        // onClick).
        viewBinding.incudeLayout.btnDel.text = "回复"


        // Styled before any data arrives, so the chart shows its no-data text until setCharData
        // runs.
        initChart()


        //教务不显示上传按扭
        if (ViewTypeUtils.isSchoolmaster()) {
            // INVISIBLE keeps the icon's space in the title bar but hides the second right icon
            // that opens the upload page.
            viewBinding.titleBar.setRightLayoutVisibility2(View.INVISIBLE)
        }


    }

    override fun initData() {
        intent?.extras?.let {
            id = it.getString("id", "")
        }

        // Order must match the score order built in getStudentWorksInfo: will, interRelat,
        // intePunct, creativity, concentration.
        lable = arrayListOf<String>(
            getString(R.string.cp_name1),
            getString(R.string.cp_name2),
            getString(R.string.cp_name3),
            getString(R.string.cp_name4),
            getString(R.string.cp_name5)
        )



        // Fetch goes last so that id and the labels are already set.
        getStudentWorksInfo()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.titleBar.setRightLayoutClickListener2(this)
        viewBinding.titleBar.setRightLayoutClickListener(this)

        viewBinding.tvPerformance.setOnClickListener(this)

        viewBinding.incudeLayout.btnUpLoad.setOnClickListener(this)
        viewBinding.incudeLayout.btnSubmit.setOnClickListener(this)
        viewBinding.incudeLayout.btnDel.setOnClickListener(this)

        // Only whole stars count: 3.5 stars gives toInt 3, shown as 60; 5 stars shows 100.
        viewBinding.incudeLayout.ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            viewBinding.incudeLayout.tvScore.text = "${rating.toInt() * 20}"
        }



        // Each submission resets the upload state, shows loading, and either starts the upload
        // chain at index 0 or replies at once; loading is stopped in worksReply's callbacks or on
        // an upload failure.
        popupReply.setOnReplyListener { content, imgDatas ->

            uploadIndex = 0
            uploadImgsList.clear()

            localImgsList.clear()
            imgDatas?.let {
                localImgsList.addAll(imgDatas)
            }

            startLoading()
            // With two images, uplaodFiles uploads index 0, its success uploads index 1, and the
            // second success calls worksReply.
            if (localImgsList.size > 0) {
                uplaodFiles(localImgsList[uploadIndex], content)
            } else {
                worksReply(content)
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_title_left->{
                finish()
            }
            R.id.btn_title_right->{
                popupShare.showPopupWindow()
            }
            R.id.btn_title_right2 -> {
                // Ignores taps that FastDoubleClick reports as too quick, so the upload page is
                // not opened twice.
                if (FastDoubleClick.isFastDoubleClick()) return
                //右侧图标，跳转上传页面
                dataBean?.let {
                    val bundle = Bundle()
                    bundle.putSerializable("dataInfo", it)
                    // Request code 101; onActivityResult refetches only when the upload page also
                    // returns result 101.
                    mystartActivityForResult(UploadWorkActivity::class.java, bundle, 101)
                }
            }
            R.id.tvPerformance -> {
                //课后表现，跳转web页面
                if (FastDoubleClick.isFastDoubleClick()) return
                // Opens the web page with a fixed title and key; nothing from this record is
                // passed.
                mystartActivity(
                    WebActivity::class.java,
                    Bundle().apply {
                        this.putString("title", "课后表现")
                        this.putString("key", "0-sys-classPerformance")
                    })
            }
            R.id.btnUpLoad -> {
                //上传作品
                imgAdapter.selectedImg()
            }
            R.id.btnSubmit -> {
                viewBinding.incudeLayout.layoutInput.visibility = View.GONE
                viewBinding.incudeLayout.layoutContent.visibility = View.VISIBLE
            }
            R.id.btnDel -> {
                // Opens the reply popup without touching replyId, so it still holds whichever row
                // was last tapped.
                popupReply.showPopupWindow()
            }
        }


    }

    /**
     * Runs after every fetch, so each refresh registers the lifecycle observer again and replaces
     * the adapter with the new list.
     */
    fun setBanner(imgDatas:List<MyBannerBean>){
        viewBinding.banner.addBannerLifecycleObserver(this)
            .setIndicator(RoundLinesIndicator(this))
            .setAdapter(ImageBannerAdapter(this, imgDatas))
    }

    /**
     * Chart styling only: grey web, five fixed x labels mapped through lable, hidden y labels, no
     * description, legend or rotation.
     */
    private fun initChart() {

        viewBinding.radarChart.apply {
            this.setWebColorInner(ContextCompat.getColor(this@StudentWorksInfoActivity, R.color.color_d5))
            this.setWebColor(ContextCompat.getColor(this@StudentWorksInfoActivity, R.color.color_d5))
            this.setWebAlpha(100)
            this.setWebLineWidth(1.0f)
            this.setWebLineWidthInner(1.0f)
        }

        viewBinding.radarChart.xAxis.apply {
            // Forces exactly five labels, matching the five scores and the five label strings.
            this.setLabelCount(5, true)
            this.axisMaximum = 5.0f
            this.axisMinimum = 0f
            this.textSize = 16f
            this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            this.textColor = ContextCompat.getColor(this@StudentWorksInfoActivity, R.color.black_66)
            this.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Axis values 0 to 4 select labels 0 to 4; the modulo wraps any larger index
                    // back into the list.
                    return lable[value.toInt() % lable.size]
                }
            }
        }

        // The y axis starts at 0 with no fixed maximum, so the chart scales to the largest score.
        viewBinding.radarChart.yAxis.apply {
            this.setLabelCount(5, true)
            this.axisMinimum = 0f
            this.setDrawTopYLabelEntry(false)
            this.textSize = 10.0f
            this.textColor = Color.BLACK
            this.setDrawLabels(false)
        }

        viewBinding.radarChart.apply {
            this.setDrawWeb(true)
            this.description.isEnabled = false
            this.legend.isEnabled = false
            this.isRotationEnabled = false
            this.setNoDataText("暂无数据")
        }

    }

    //设置雷达图数据
    fun setCharData(datas: List<String>) {

        val entities = mutableListOf<RadarEntry>()
        datas.forEach {
            entities.add(RadarEntry(it.toFloat()))
        }


        val radarDataSet = RadarDataSet(entities, "上课状态").apply {
            this.setDrawValues(true)
            this.valueTextColor = ContextCompat.getColor(this@StudentWorksInfoActivity, R.color.black_33)
            this.valueTextSize = 12f

            this.lineWidth = 1.5f
            this.color = ContextCompat.getColor(this@StudentWorksInfoActivity, R.color.orange)

            this.fillDrawable =
                ContextCompat.getDrawable(this@StudentWorksInfoActivity, R.drawable.gradient_char_bg)
            this.fillAlpha = 50
            this.setDrawFilled(true)
            this.isDrawHighlightCircleEnabled = false

            // Point labels drop the fraction: 4.7 is drawn as "4".
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            }

        }

        val charData = RadarData(radarDataSet)



        viewBinding.radarChart.run {
            this.data = charData

            // Animates both axes over 1000 ms, then invalidate forces a redraw with the new data.
            this.animateXY(1000, 1000)

            this.invalidate()
        }

    }


    //九宫格图片转化
    fun initImgs(imgs: List<String>?): ArrayList<ImageInfo> {
        // The same URL is used for thumbnail and large image; a null list yields an empty result.
        val imageInfos = ArrayList<ImageInfo>()

        if (imgs != null) {
            for (i in imgs.indices) {
                val imageInfo = ImageInfo()
                imageInfo.thumbnailUrl = imgs[i]
                imageInfo.bigImageUrl = imgs[i]
                imageInfos.add(imageInfo)
            }
        }

        return imageInfos
    }


    /**
     * Posts the stored id; the success path rebuilds every part of the page from the response.
     */
    private fun getStudentWorksInfo() {
        val params = HashMap<String, String>()
        params["id"] = id

        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getStudentWorkInfo(params),
            object : MyObserver<WorksBean?>() {
                override fun onSuccess(data: WorksBean?) {
                    // The upload page opened from the title bar needs the stored data, so that
                    // button does nothing until this has succeeded.
                    dataBean = data
                    // Storing the response before the null check means a null response also clears
                    // dataBean.
                    data ?: return
                    // Replies to the works go out under its evaluateId.
                    evaluateId = data.evaluateId ?: ""
                    val banners = ArrayList<MyBannerBean>()
                    // Empty segments are dropped: "a.mp4,,b.mp4" makes two video slides. Videos
                    // always come before images in the banner.
                    data.video?.split(",")?.filter { it.isNotEmpty() }?.forEach {
                        banners.add(MyBannerBean().apply { type = "video"; url = it })
                    }
                    data.imgs?.split(",")?.filter { it.isNotEmpty() }?.forEach {
                        banners.add(MyBannerBean().apply { type = "img"; url = it })
                    }
                    setBanner(banners)
                    // In the order of the chart's labels (cp_name1..5).
                    setCharData(listOf(data.will ?: "0", data.interRelat ?: "0", data.intePunct ?: "0",
                        data.creativity ?: "0", data.concentration ?: "0"))
                    viewBinding.tvTeacherName.text = data.teacherName ?: ""
                    viewBinding.tvCreatTime.text = data.createTime ?: ""
                    viewBinding.tvComment.setText(data.teacherComments ?: "")
                    // Replaces the whole reply list with the fetched one.
                    replyListAdapter.setData(data.replyDetailList)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // On failure only a toast appears; the fields and dataBean keep their previous
                    // values.
                    ToastUtils.showToast(errorMsg)
                }
            }
        )

    }

    /**
     * Posts one reply to the record, carrying the URLs collected by the upload chain.
     */
    private fun worksReply(comments: String?) {


        // Comma-joins the uploaded URLs: ["u1", "u2"] gives "u1,u2"; no uploads gives "" and the
        // imgs key is left out.
        val imgs = uploadImgsList.fold("") { acc, s ->
            if (TextUtils.isEmpty(acc)) {
                s
            } else {
                acc + "," + s
            }
        }

        val params = HashMap<String, String>()
        params["replyId"] = evaluateId
        params["comments"] = comments ?: ""
        if (!TextUtils.isEmpty(imgs)) {
            params["imgs"] = imgs
        }


        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().worksReply(params),
            object : MyObserver<WorksBean.ReplyDetailList?>() {
                override fun onSuccess(data: WorksBean.ReplyDetailList?) {
                    stopLoading()
                    ToastUtils.showToast("回复成功")
                    // Cleared after a successful reply and again when each reply starts, so the
                    // next reply's size check against localImgsList starts from zero.
                    uploadImgsList.clear()
                    // The returned reply is appended to the adapter's data and the whole list is
                    // refreshed; a null body adds nothing.
                    data?.also {
                        replyListAdapter.data.add(it)
                        replyListAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // On failure uploadImgsList is not cleared here; the next submission clears it
                    // when it starts.
                    stopLoading()
                    ToastUtils.showToast(errorMsg)
                }

            })


    }

    /**
     * p is the row position in the adapter; the row is removed only after the server confirms the
     * delete.
     */
    private fun delWorksReply(p: Int) {

        val params = HashMap<String, String>()
        params["id"] = replyId

        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().delWorksReply(params),
            object : MyObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    replyListAdapter.data.removeAt(p)
                    replyListAdapter.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    /**
     * Cancel only dismisses; OK dismisses and then deletes the row at postion, using the replyId
     * set just before by that row's button.
     */
    private fun showDelDialog(postion: Int) {
        val dialog = BaseDialog.creatDialog(
            this,
            R.layout.layout_dialog,
            Gravity.CENTER
        ) as AlertDialog
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)

        tvTitle.text = "确认删除当前内容？"

        btnCancel.setOnClickListener {
            dialog.dismiss()

        }
        btnOk.setOnClickListener {
            dialog.dismiss()
            delWorksReply(postion)
        }
    }

    /**
     * Inner class so that rows can reach replyId, popupReply and showDelDialog on the activity.
     */
    inner class ReplyListAdapter() :
        CommonRecyclerAdapter<WorksBean.ReplyDetailList>(
            this@StudentWorksInfoActivity,
            R.layout.item_layout_reply
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            bean: WorksBean.ReplyDetailList?
        ) {
            val nineGirdView = holder?.getView<NineGridView>(R.id.nineGirdView)
            val expandTextview =
                holder?.getView<ExpandableTextView>(R.id.expandTextview)
            val btnReply = holder?.getView<TextView>(R.id.btnReply)


            bean?.let {

                // The suffix is chosen from userType: "teacher" and "subPrincipal" get a role
                // label, any other type gets only the colon.
                if (it.userType == "teacher") {
                    holder?.setText(R.id.tvName, "${it.userName ?: ""}" + "(教师)：")
                } else if (it.userType == "subPrincipal") {
                    holder?.setText(R.id.tvName, "${it.userName ?: ""}" + "(校长)：")
                } else {
                    holder?.setText(R.id.tvName, "${it.userName ?: ""}：")
                }

                expandTextview?.setText(it.comments ?: "")


                // A missing or empty imgs hides the grid; otherwise the comma-split URLs feed it
                // through initImgs.
                var replyImgs = it.imgs ?: ""
                if (!TextUtils.isEmpty(replyImgs)) {
                    nineGirdView?.setAdapter(NineGridViewClickAdapter(this@StudentWorksInfoActivity,
                        initImgs(replyImgs.split(",")))
                    )
                    nineGirdView?.visibility = View.VISIBLE
                } else {
                    nineGirdView?.visibility = View.GONE
                }


                // Reset on every bind, because recycled rows may have been hidden by an earlier
                // bean.
                btnReply?.visibility = View.VISIBLE

                //教务与老师看到的回复、删除按扭不同
                if (ViewTypeUtils.isSchoolmaster()) {
                    if (it.userType == "teacher") {
                        //显示的回复教务不显示回复
                        btnReply?.visibility = View.INVISIBLE
                    } else if (it.userType == "subPrincipal") {
                        //显示的回复校长，只显示删除，不显示回复。
                        btnReply?.text = "删除"
                    } else {
                        btnReply?.text = "回复"
                    }
                } else {
                    if (it.userType == "teacher") {
                        //显示老师回复则为删除
                        btnReply?.text = "删除"
                    } else if (it.userType == "subPrincipal") {
                        //显示的回复校长，不显示回复和删除
                        btnReply?.visibility = View.INVISIBLE
                    } else {
                        btnReply?.text = "回复"
                    }
                }
                // The button's label picks the action, so the text set above acts as the switch;
                // replyId is stored first for both the reply and the delete path.
                btnReply?.setOnClickListener { _ ->
                    replyId = it.id ?: ""
                    if (btnReply?.text.toString() == "回复") {
                        popupReply.showPopupWindow()
                    } else {
                        //删除
                        showDelDialog(holder?.listPosition ?: 0)
                    }

                }

            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both request and result codes must be 101, the pair used by the upload page started from
        // the title bar.
        if (101 == requestCode && 101 == resultCode) {
            //上传完作品刷新界面
            getStudentWorksInfo()

        }
    }

    /**
     * Uploads one local file and on success recurses for the next, so uploads run strictly in
     * sequence; UI work is posted with runOnUiThread from these callbacks.
     */
    private fun uplaodFiles(url: String, replyContent: String?) {

        ossUtils.uploadFile(url,
            object : OssUtils.OssCallbackListener<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?
                ) {
                    // The stored URL is the OSS host followed by the request's object key.
                    uploadImgsList.add(OssUtils.getHost() + request?.objectKey)
                    // The chain ends when the counts match: with 3 local files, the third success
                    // makes both sizes 3 and posts the reply.
                    if (uploadImgsList.size == localImgsList.size) {
                        runOnUiThread {
                            worksReply(replyContent)
                        }

                    } else {
                        // An index past the end of localImgsList throws here; the catch stops
                        // loading without sending a reply.
                        try {

                            uploadIndex++
                            uplaodFiles(localImgsList[uploadIndex], replyContent)
                        } catch (e: Exception) {
                            runOnUiThread {
                                stopLoading()
                            }
                            e.printStackTrace()
                        }
                    }

                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // Any upload failure stops loading and abandons the reply; URLs already
                    // collected stay until the next submission clears them.
                    runOnUiThread {
                        stopLoading()
                    }
                }

                override fun onProgress(progress: Int) {

                }
            })
    }

    /**
     * Layout resource the base class inflates for this screen.
     */
    override fun findViewByLayout(): Int {
        return R.layout.activity_class_student_works_info
    }

}
