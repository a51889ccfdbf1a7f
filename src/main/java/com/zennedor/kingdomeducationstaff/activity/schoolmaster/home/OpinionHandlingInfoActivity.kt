/*
 * Shows one feedback record, fetched by the id passed in the intent, and lets the user submit
 * either a reply or a processing result, each with optional images. initData reads the id,
 * attaches ProposalAdapter and calls getFeedbackInfo. The response sets the step checkboxes, the
 * title, which rows the list shows and whether the reply area and image picker exist. On submit,
 * picked local images are uploaded to OSS one after another, and their hosted URLs are collected
 * in uploadImgsList. Once every upload is done, or straight away when there are none, the button's
 * text decides whether replyFeedback or handleFeedback posts the form.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.home

import android.text.TextUtils
import android.view.View

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzOpinionhandlingInfoBinding
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.HotlineListBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.selectimage.SelectedImgAdapter
import com.common.myapplibrary.utils.ToastUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.lzy.ninegrid.preview.NineGridViewClickAdapter

class OpinionHandlingInfoActivity :BaseActivity<ActivityXzOpinionhandlingInfoBinding?>(),
    View.OnClickListener {

    /**
     * Assigned in initData before getFeedbackInfo runs, because that request's success callback
     * calls setData on it.
     */
    lateinit var adapter: ProposalAdapter
    /**
     * Set only from a successful response; ProposalAdapter.convert fills a row only while this is
     * non-null.
     */
    var bean: HotlineListBean? = null
    /**
     * Created only when the reply area is visible; while it is null, submitData finds no local
     * images and posts text only.
     */
    var imgAdapter: SelectedImgAdapter? = null
    private var ossUtils: OssUtils? = null
    /**
     * Index into localImgsList of the file being uploaded; submitData resets it to 0 on each
     * submission.
     */
    private var uploadIndex = 0

    /**
     * Row labels for the list; getFeedbackInfo removes entries by state, so 1, 2 or 3 rows remain
     * and each position selects a field group in convert.
     */
    var datas = arrayListOf("反馈内容","校长回复","处理结果")

    private var id = ""
    /**
     * Set by onClick just before submitData; only replyFeedback sends it.
     */
    private var exhibitType = ""//  0不公示，1公示
    /**
     * Hosted URLs gathered in upload-completion order, later joined with commas for the request.
     */
    private val uploadImgsList = ArrayList<String>()
    /**
     * Snapshot of the picker's local paths, taken per submission.
     */
    private val localImgsList = ArrayList<String>()
    override fun initView() {
        this.setImmerseLayout(viewBinding?.titleBar?.layout_title, true)
    }

    override fun initData() {
        ossUtils = OssUtils.getInstance().initAliOss()
        intent?.extras?.let { 
            // Falls back to an empty id when the extra is absent; the request is still sent.
            id = it.getString("id","")
        }
        adapter = ProposalAdapter()
        
        viewBinding?.recList?.adapter = adapter
        // Called after the adapter is attached, since the response path pushes datas into it.
        getFeedbackInfo()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener(this)
        viewBinding?.btnNoShow?.setOnClickListener(this)
        viewBinding?.btnShow?.setOnClickListener(this)
    }

    /**
     * Uses each URL as both thumbnail and full image; for example, "a,b" split gives two ImageInfo
     * entries.
     */
    private fun initImgs(imgs: List<String>): ArrayList<ImageInfo> {
        val imageInfo = ArrayList<ImageInfo>()
        (imgs.indices).forEach { info ->
            val image = ImageInfo()
            image.thumbnailUrl = imgs[info]
            image.bigImageUrl = imgs[info]
            imageInfo.add(image)
        }
        return imageInfo
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_title_left -> finish()
            // Both buttons share submitData and differ only in exhibitType.
            R.id.btnNoShow -> {
                exhibitType = "0"
                submitData()
            }
            R.id.btnShow -> {
                exhibitType = "1"
                submitData()
            }
        }
    }

    private fun submitData(){
        // An empty reply stops here, before startLoading, so no loading state is left to clear.
        if (TextUtils.isEmpty(viewBinding?.etInput?.text.toString())){
            ToastUtils.showToast("请输入回复内容")
            return
        }
        // Clearing state per submission keeps a repeated tap from mixing URLs from an earlier
        // attempt.
        uploadIndex = 0
        localImgsList.clear()
        uploadImgsList.clear()
        startLoading()
        this.imgAdapter?.localImageData?.let {
            localImgsList.addAll(it)
        }
        // With images, dispatch happens inside the upload callback once all files finish;
        // returning here avoids posting twice.
        if (localImgsList.size > 0) {
            uplaodFiles(localImgsList[uploadIndex])
            return
        }
        // The button text decides the action: getFeedbackInfo sets "处理完成" for state "1", which
        // routes to handleFeedback, while "公示" routes to replyFeedback.
        val operType = viewBinding?.btnShow?.text.toString()
        if (operType == "公示") {
            replyFeedback()
        } else if (operType == "处理完成") {
            handleFeedback()
        }
    }

    private fun getFeedbackInfo(){
        val map = hashMapOf("id" to id)
        HttpRequest.send(this, RetrofitUtils.getApiServer().getFeedbackInfo(map), object :MyObserver<HotlineListBean>(this@OpinionHandlingInfoActivity){
            override fun onSuccess(data: HotlineListBean?) {
                data?.let {
                    bean = it

                    (bean?.state ?: "0").also { state ->
                        if (state == "0") {
                            viewBinding?.tvStatus1?.isChecked = true
                            // State "0": only the feedback row remains, and the button keeps its
                            // layout text, so submission replies.
                            datas.remove("校长回复")
                            datas.remove("处理结果")
                        } else if (state == "1") {
                            viewBinding?.tvStatus1?.isChecked = true
                            viewBinding?.tvStatus2?.isChecked = true
                            datas.remove("处理结果")
                            // State "1": two rows; the relabelled field and changed button text
                            // switch submission to handleFeedback.
                            viewBinding?.tvLabel?.text = "处理结果"
                            viewBinding?.btnNoShow?.visibility = View.GONE
                            viewBinding?.btnShow?.text = "处理完成"
                        } else {
                            viewBinding?.tvStatus1?.isChecked = true
                            viewBinding?.tvStatus2?.isChecked = true
                            viewBinding?.tvStatus3?.isChecked = true
                            viewBinding?.layoutReply?.visibility = View.GONE
                            viewBinding?.layoutButton?.visibility = View.GONE
                        }
                    }

                    // An operType outside "1" to "3" leaves the title and first step label as set
                    // in the layout.
                    when (bean?.operType) {
                        "1" -> {
                            viewBinding?.titleBar?.setTitle("投诉")
                            viewBinding?.tvStatus1?.text = "家长投诉"
                        }

                        "2" -> {
                            viewBinding?.titleBar?.setTitle("建议")
                            viewBinding?.tvStatus1?.text = "家长建议"
                        }

                        "3" -> {
                            viewBinding?.titleBar?.setTitle("表扬")
                            viewBinding?.tvStatus1?.text = "家长表扬"
                        }
                    }
                    
                    // Called after the removals above, so the adapter receives the trimmed list.
                    adapter.setData(datas)
                    // The image picker is built only when replies are still possible.
                    if (viewBinding?.layoutReply?.visibility == View.VISIBLE) {
                        imgAdapter = SelectedImgAdapter(this@OpinionHandlingInfoActivity, viewBinding?.imgList)
                        viewBinding?.imgList?.adapter = imgAdapter
                        imgAdapter?.setUploadImg(R.drawable.img_upload2)
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 上传文件
     */
    private fun uplaodFiles(url: String) {
        ossUtils?.uploadFile(url, object : OssUtils.OssCallbackListener<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                // The object key appended to the OSS host forms the stored URL.
                uploadImgsList.add(OssUtils.getHost() + request?.objectKey)
                // Completion is detected by count. For 3 files: after success 1 the size is 1 of
                // 3, so file 1 uploads; after success 3 the size equals 3, and the request is
                // dispatched on the UI thread.
                if (uploadImgsList.size == localImgsList.size) {
                    runOnUiThread { 
                        
                        val operType = viewBinding?.btnShow?.text.toString()
                        if (operType == "公示") {
                            replyFeedback()
                        } else if (operType == "处理完成") {
                            handleFeedback()
                        }
                    }
                } else {
                    try {
                        // Pre-increment moves to the next file before it is uploaded.
                        uplaodFiles(localImgsList[++uploadIndex])
                    } catch (e: Exception) {
                        stopLoading()
                        e.printStackTrace()
                    }
                }

            }

            // A failed upload stops the loading state and drops the remaining files; no request is
            // sent.
            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                runOnUiThread { 
                    stopLoading()
                }
            }

            override fun onProgress(progress: Int) {}
        })
    }

    /**
     * 反馈内容回复
     */
    private fun replyFeedback(){
        val content = viewBinding?.etInput?.text.toString()
        // Re-checked because this is also reached from the upload callback.
        if (TextUtils.isEmpty(content)){
            ToastUtils.showToast("请输入回复内容")
            return
        }
        var imgs = ""
        // Builds a comma list; for example, ["u1","u2"] becomes "u1,u2".
        uploadImgsList.forEach { 
            if (TextUtils.isEmpty(imgs)){
                imgs = it
            }else imgs = "$imgs,$it"
        }
        
        val map = HashMap<String,String>()
        map["id"] = id
        map["backContent"] = content
        map["exhibitType"] = exhibitType
        // backImgs is omitted entirely when nothing was uploaded.
        if (!TextUtils.isEmpty(imgs)) map["backImgs"] = imgs
        HttpRequest.send(this, RetrofitUtils.getApiServer().replyFeedback(map), object :MyObserver<Any>(this@OpinionHandlingInfoActivity){
            override fun onSuccess(data: Any?) {
                stopLoading()
                ToastUtils.showToast("提交成功！")
                // Result 101 marks a reply, and handleFeedback uses 102 for a processing result,
                // so the caller can tell them apart.
                setResult(101)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                stopLoading()
                ToastUtils.showToast(errorMsg)
            }
        })
    }
    
    private fun handleFeedback(){
        val content = viewBinding?.etInput?.text.toString()
        if (TextUtils.isEmpty(content)){
            ToastUtils.showToast("请输入回复内容")
            return
        }
        var imgs = ""
        uploadImgsList.forEach {
            if (TextUtils.isEmpty(imgs)){
                imgs = it
            }else imgs = "$imgs,$it"
        }

        val map = HashMap<String,String>()
        map["id"] = id
        // Sends processResult and processImgs with no exhibitType, unlike replyFeedback.
        map["processResult"] = content
        if (!TextUtils.isEmpty(imgs)) map["processImgs"] = imgs
        HttpRequest.send(this, RetrofitUtils.getApiServer().handleFeedback(map), object :MyObserver<Any>(this@OpinionHandlingInfoActivity){
            override fun onSuccess(data: Any?) {
                stopLoading()
                ToastUtils.showToast("提交成功！")
                setResult(102)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                stopLoading()
                ToastUtils.showToast(errorMsg)
            }
        })
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_xz_opinionhandling_info
    }

    /**
     * Renders one row per label in datas, taking text and images from the fetched bean.
     */
    inner class ProposalAdapter : CommonRecyclerAdapter<String> {
        constructor() : super(
            this@OpinionHandlingInfoActivity,
            R.layout.item_xz_layout_opinionhandling_info
        )

        override fun convert(holder: CommonRecyclerHolder?, t: String?) {
            val nineGridView = holder?.getView(R.id.nineGirdView) as NineGridView?
                holder?.setText(R.id.tvStatus, t)
            bean?.let { 
                var imgs = ""
                // Position 0 shows the original feedback, 1 the reply, and any later position the
                // processing result.
                when(holder?.listPosition){
                    0-> {
                        holder?.setText(R.id.tvContent, it.content ?: "")
                        holder?.setText(R.id.tvTime, "创建时间：${it.createTime ?: ""}")
                        imgs = it.imgs ?: ""
                    }
                    1->{
                        holder?.setText(R.id.tvContent, it.backContent ?: "")
                        holder?.setText(R.id.tvTime, "创建时间：${it.backTime ?: ""}")
                        imgs = it.backImgs ?: ""
                    }
                    else->{
                        holder?.setText(R.id.tvContent, it.processResult ?: "")
                        holder?.setText(R.id.tvTime, "创建时间：${it.processTime ?: ""}")
                        imgs = it.processImgs ?: ""
                    }
                }
                // Splitting on commas matches the join used when submitting; with an empty image
                // string the grid is hidden.
                if (!TextUtils.isEmpty(imgs)){
                    nineGridView?.adapter = NineGridViewClickAdapter(this@OpinionHandlingInfoActivity, initImgs(imgs.split(",")))
                    nineGridView?.visibility = View.VISIBLE
                }else{
                    nineGridView?.visibility = View.GONE
                }
            }
            
        }
    }
}
