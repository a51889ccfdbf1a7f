/*
 * Collects written feedback plus optional images, uploads the images to Alibaba Cloud OSS one at a
 * time, then posts the text and the resulting image URLs to the server. Submitting copies the
 * adapter's chosen local paths into localImgsList and resets uploadIndex and uploadImgsList. Each
 * successful upload appends a URL and starts the next upload, and once the URL count matches the
 * local count, saveFeedback sends the request. With no images, saveFeedback is called directly. A
 * loading indicator runs from submission until the request finishes or an upload fails.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.text.TextUtils
import android.view.View
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalFeedbackBinding
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.selectimage.SelectedImgAdapter
import com.common.myapplibrary.utils.ToastUtils

/**
 * 意见反馈
 */
class FeedBackActivity : BaseActivity<ActivityPersonalFeedbackBinding>(), IClickListener {

    private lateinit var ossUtils: OssUtils
    //图片
    private lateinit var imgAdapter : SelectedImgAdapter

    /**
     * Position in localImgsList of the file being uploaded; it is advanced before each following
     * upload starts.
     */
    private var uploadIndex = 0
    /**
     * URLs of finished uploads in upload order; its size reaching localImgsList.size is the signal
     * that all uploads are done.
     */
    private var uploadImgsList = ArrayList<String>()
    private var localImgsList = ArrayList<String>()

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title,true)
    }

    override fun initData() {
        ossUtils = OssUtils.getInstance().initAliOss()
        imgAdapter = SelectedImgAdapter(this,viewBinding.rcList)
        imgAdapter.setUploadImg(R.drawable.img_upload2)
        viewBinding.rcList.adapter = imgAdapter

    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener (this)
        viewBinding.btnSubmit.setOnClickListener (this)
    }

    override fun onClickView(view: View?) {
        when(view?.id){
            R.id.btn_title_left -> finish()
            R.id.btnSubmit -> {
                if (TextUtils.isEmpty(viewBinding.etInput.text.toString())){
                    ToastUtils.showToast("请输入您的宝贵建议")
                    return
                }
                // State is reset on every submit, so a repeated tap does not mix in URLs or
                // positions from an earlier attempt.
                uploadIndex = 0
                localImgsList.clear()
                uploadImgsList.clear()
                imgAdapter.localImageData?.let {
                    localImgsList.addAll(it)
                }
                startLoading()
                if (localImgsList.size > 0){
                    uplaodFiles(localImgsList[uploadIndex])
                }else{
                    saveFeedback()
                }
            }
        }
    }

    /**
     * 提交宝贵建议
     */
    private fun saveFeedback(){
        //拼接照片
        val imgs = StringBuilder()
        // Joins the URLs with commas, so [a, b] becomes "a,b"; with no images, imgs is an empty
        // string.
        uploadImgsList.forEach {
            if (TextUtils.isEmpty(imgs.toString()))
                imgs.append(it)
            else
                imgs.append(",").append(it)
        }

        val content = viewBinding.etInput.text.toString()

        val param = HashMap<String,String>()
        param["content"] = content
        param["imgs"] = imgs.toString()

        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().saveFeedback(param),
            object : MyObserver<Any>(){
                override fun onSuccess(data: Any?) {
                    stopLoading()
                    ToastUtils.showToast("提交成功")
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    stopLoading()
                    ToastUtils.showToast(errorMsg)
                }
            }
        )

    }

    private fun uplaodFiles(filePath:String) {
        ossUtils.uploadFile(filePath,object :
            OssUtils.OssCallbackListener<PutObjectRequest, PutObjectResult>{
            override fun onProgress(progress: Int) {

            }

            override fun onSuccess(
                request: PutObjectRequest?,
                result: PutObjectResult?
            ) {
                //成功
                uploadImgsList.add("${OssUtils.getHost()}${request?.objectKey}")
                // Example: with 3 local images, the first two successes continue with uploadIndex
                // 1, then 2, and the third makes both sizes 3, which triggers saveFeedback on the
                // main thread.
                if (uploadImgsList.size==localImgsList.size){
                    //全部上传完成
                    runOnUiThread {
                        saveFeedback()
                    }
                }else{
                    // The next upload starts from inside the previous callback, so files are sent
                    // strictly one after another.
                    try {
                        //还未全部上传完成  递归 获取下一个文件
                        uplaodFiles(localImgsList[++uploadIndex])
                    }catch (e:Exception){
                        // If fetching the next path throws, only the loading indicator is stopped
                        // and no feedback is sent.
                        runOnUiThread {
                            stopLoading()
                        }
                        //文件上传失败
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // A failed upload ends the chain: the indicator stops, no feedback is sent, and a
                // new submit starts again from the first image.
                runOnUiThread {
                    stopLoading()
                }
            }
        })
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_personal_feedback
    }


}
