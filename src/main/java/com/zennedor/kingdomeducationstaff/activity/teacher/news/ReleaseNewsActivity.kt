/*
 * A screen for writing a class notice (title, target class, text and images) and submitting it, or
 * for reloading a rejected notice to edit it when an "id" extra is present. Submitting runs the
 * form checks and then uploads each local image to OSS one at a time, each success starting the
 * next upload. When every upload has succeeded, sendNotice puts the adapter's remote image URLs
 * first, joins all URLs with commas and posts the notice. The per-submit state is uploadIndex,
 * uploadImgsList and localImgsList, while sendObjIds holds the chosen class until submission.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.news

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityNewsReleaseBinding
import com.zennedor.kingdomeducationstaff.entity.ClassBean
import com.zennedor.kingdomeducationstaff.entity.MsgListBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import com.zennedor.kingdomeducationstaff.utils.SelectPickeUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.selectimage.SelectedImgAdapter
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.common.myapplibrary.utils.ToastUtils

class ReleaseNewsActivity : BaseActivity<ActivityNewsReleaseBinding>(),IClickListener {

    private lateinit var imgAdapter: SelectedImgAdapter
    private lateinit var ossUtils: OssUtils
    /**
     * Position in localImgsList of the file being uploaded now; reset to 0 on every submit.
     */
    private var uploadIndex: Int = 0

    var classDatas = ArrayList<ClassBean>()
    /**
     * Class id from the picker or from a loaded notice's classIds; submission is refused while it
     * is empty.
     */
    private var sendObjIds = ""
    /**
     * Empty for a new notice; when an extra supplies it, it is sent as the "id" parameter so the
     * server gets the existing notice's id.
     */
    private var id = ""
    /**
     * OSS URLs in upload order; sendNotice later inserts the adapter's remote URLs in front of
     * them.
     */
    private var uploadImgsList = ArrayList<String>()
    /**
     * Snapshot of the adapter's local image paths taken at submit time, so the chain works over a
     * fixed list.
     */
    private var localImgsList = ArrayList<String>()

    override fun initView() {
        setImmerseLayout(
            isBlackIcon = true,color = ContextCompat.getColor(this@ReleaseNewsActivity,R.color.color_f2) )

        // Any extras bundle triggers a detail load, using "" as the id if the key is absent.
        intent?.extras?.let {
            id = it.getString("id","")
            getMsgInfoById()
        }
    }

    override fun initData() {
        // The OSS client is set up here, before any upload can start.
        ossUtils = OssUtils.getInstance().initAliOss()

        imgAdapter = SelectedImgAdapter(this, viewBinding.imgList)
        viewBinding.imgList.adapter = imgAdapter
        imgAdapter.setUploadImg(R.drawable.img_upload2)

        // The class list loads in the background, so the picker shows whatever has arrived,
        // possibly an empty list.
        getClassMenu()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
        viewBinding.tvClass.setOnClickListener(this)
    }

    /**
     * Dispatches clicks by view id; the title bar's back button reports btn_title_left.
     */
    override fun onClickView(view: View?) {
        when(view?.id){
            R.id.tvClass ->{ //选择班级
                selectClass(datas = classDatas)
            }

            R.id.btnSubmit -> {//提交

                val title = viewBinding.etInputTitle.text.toString()
                val receives = viewBinding.tvClass.text.toString()
                val content = viewBinding.etInputContent.text.toString()
                if(TextUtils.isEmpty(title)){
                    ToastUtils.showToast("请输入通知标题")
                    return
                }
                if(TextUtils.isEmpty(receives) || TextUtils.isEmpty(sendObjIds)){
                    ToastUtils.showToast("请选择发布的班级")
                    return
                }
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showToast("请填写通知内容")
                    return
                }

                // Clearing here means a resubmit after a failed upload starts again from the first
                // file, not from where it stopped.
                uploadIndex = 0
                uploadImgsList.clear()
                localImgsList.clear()
                imgAdapter.getLocalImageData()?.let {
                    localImgsList.addAll(it)
                }
                // The loading state ends in sendNotice's callbacks or in an upload failure path.
                startLoading()
                // For example, with two local images, index 0 uploads, its success uploads index
                // 1, then 2 == 2 triggers sendNotice; with none, the notice is sent at once.
                if(localImgsList.size > 0){
                    uplaodFiles(localImgsList[uploadIndex])
                } else{
                    sendNotice()
                }
            }
            R.id.btn_title_left -> { //返回
                finish()
            }
        }

    }

    private fun selectClass(datas: List<ClassBean>){
        SelectPickeUtils.getInstance(this@ReleaseNewsActivity)
            .showPickerView("选择班级", datas,viewBinding.layoutRoot,object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                    // Only the first picker column is used, and options1 indexes straight into
                    // datas.
                    viewBinding.tvClass.text = datas[options1].name ?: ""
                    sendObjIds = datas[options1].id ?: ""
                }
            })
    }

    private fun getClassMenu(){
        HttpRequest.send<List<ClassBean>>(this@ReleaseNewsActivity,
            RetrofitUtils.getApiServer().getClassMenuList(), object : MyObserver<List<ClassBean>>(this@ReleaseNewsActivity){
                override fun onSuccess(data: List<ClassBean>?) {
                    data?.let {
                        // Clear then add, so a repeat load replaces the list instead of appending
                        // duplicates.
                        classDatas.clear()
                        classDatas.addAll(it)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }
    /**
     * 多文件上传到OSS
     */
    private fun uplaodFiles(url: String) {
        ossUtils.uploadFile(url, object :
            OssUtils.OssCallbackListener<PutObjectRequest?, PutObjectResult?> {
            override fun onProgress(progress: Int) {

            }

            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                val objectKey = request?.objectKey
                // The stored URL is the OSS host followed directly by the object key.
                uploadImgsList.add("${OssUtils.getHost()}$objectKey")

                // Completion is found by comparing counts, not uploadIndex.
                if (uploadImgsList.size == localImgsList.size) {//全部上传成功
                    // sendNotice reads views and shows toasts, so it is posted to the UI thread.
                    runOnUiThread { sendNotice() }
                } else {
                    try {
                        uploadIndex += 1
                        uplaodFiles(localImgsList[uploadIndex]) //上传下一个
                    } catch (e: Exception) {
                        // If starting the next upload throws, loading stops and the notice is not
                        // sent.
                        runOnUiThread { stopLoading() }
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // One failed file ends the chain without sending; the URLs already uploaded stay
                // in uploadImgsList until the next submit clears it.
                runOnUiThread { stopLoading() }
            }
        })

    }

    /**
     * The fields are read again here, after the uploads finish, so the same checks run a second
     * time.
     */
    private fun sendNotice(){
        val title = viewBinding.etInputTitle.text.toString()
        val receives = viewBinding.tvClass.text.toString()
        val content = viewBinding.etInputContent.text.toString()
        if(TextUtils.isEmpty(title)){
            ToastUtils.showToast("请输入通知标题")
            return
        }
        if(TextUtils.isEmpty(receives) || TextUtils.isEmpty(sendObjIds)){
            ToastUtils.showToast("请选择发布的班级")
            return
        }
        if(TextUtils.isEmpty(content)){
            ToastUtils.showToast("请填写通知内容")
            return
        }

        //网络图片 + 本地图片
        imgAdapter.getHttpImageData()?.let {
            // Existing remote images go first: remote [a] plus uploaded [b, c] gives "a,b,c".
            uploadImgsList.addAll(0, it)
        }
        // An empty list leaves imgs as "", so "imgs" is still sent.
        var imgs = ""
        uploadImgsList.forEach {
            if(TextUtils.isEmpty(imgs)){
                imgs = it
            }else{
                imgs += ",$it"
            }
        }

        val params = HashMap<String,Any?>()
        params["title"] = title
        params["sendObjIds"] = sendObjIds
        params["content"] = content
        params["imgs"] = imgs
        // The id is added only when editing an existing notice.
        if(!TextUtils.isEmpty(id)){
            params["id"] = id
        }

        HttpRequest.send<Any>(this@ReleaseNewsActivity,
            RetrofitUtils.getApiServer().sendNotice(params), object : MyObserver<Any>(this@ReleaseNewsActivity){
                override fun onSuccess(data: Any?) {
                    // Users of type "teacher" are told the notice is published and must wait for
                    // the principal's review; other users just see success.
                    if( "teacher" == SharedPreferencesUtils.getParam("userType","").toString()){
                        ToastUtils.showToast("发布成功,请耐心等待校长审核！")
                    } else{
                        ToastUtils.showToast("发布成功！")
                    }
                    stopLoading()
                    // The screen closes only after a successful send; on failure the form stays
                    // for a retry.
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    stopLoading()
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    //获取通知详情  审核 被驳回
    private fun getMsgInfoById(){
        // Loads the notice's stored fields into the form and shows the rejection reason.
        val params = HashMap<String,Any>()
        params["id"] = id
        HttpRequest.send<MsgListBean>(this@ReleaseNewsActivity,
            RetrofitUtils.getApiServer().getMsgInfoById(params), object : MyObserver<MsgListBean>(this@ReleaseNewsActivity){
                override fun onSuccess(data: MsgListBean?) {
                    data?.let {
                        viewBinding.etInputTitle.setText(it.title ?: "")
                        viewBinding.tvClass.text = it.classNames ?: ""
                        viewBinding.etInputContent.setText(it.content ?: "")

                        // The label reads "review failed:" followed by the server's reason, or
                        // nothing after the prefix if the reason is null.
                        viewBinding.tvReason.text = "审核失败：${it.notpassCause ?: ""}"

                        it.imgs?.let { img ->

                            if(!TextUtils.isEmpty(img)){
                                val imgsList = ArrayList<String>()
                                // Splitting on commas reverses the join format that sendNotice
                                // uses.
                                imgsList.addAll(img.split(","))
                                imgAdapter.setData(imgsList)
                            }
                        }
                        viewBinding.tvReason.visibility = View.VISIBLE

                        // Restoring the class ids lets the user resubmit without picking the class
                        // again.
                        sendObjIds = it.classIds ?: ""
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Supplies the layout resource for this screen.
     */
    override fun findViewByLayout(): Int {
        return R.layout.activity_news_release
    }
}
