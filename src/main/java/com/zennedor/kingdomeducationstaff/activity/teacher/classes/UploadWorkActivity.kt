/*
 * Lets a teacher record a student's work for a class, with pictures, an optional video, a written
 * comment and five performance scores, and submit it to the server. When the activity opens, plain
 * extras or a "dataInfo" WorksBean fill in the ids and labels; the bean also prefills the form for
 * editing. Submitting validates the form, uploads each local picture to OSS one after another, and
 * then calls uploadWorks, which joins the picture addresses and posts everything in one request. A
 * chosen video is compressed, uploaded on its own, and its address is kept in the video field
 * until submission.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.classes

import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.adapter.SelectedVideoAdapter
import com.zennedor.kingdomeducationstaff.databinding.ActivityClassUploadworkBinding
import com.zennedor.kingdomeducationstaff.entity.WorksBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.selectimage.SelectedImgAdapter
import com.common.myapplibrary.utils.FileUtils
import com.common.myapplibrary.utils.ToastUtils
import com.vincent.videocompressor.VideoCompress
import java.io.File
import java.util.HashMap

class UploadWorkActivity : BaseActivity<ActivityClassUploadworkBinding?>(),
    IClickListener {
    /**
     * The four ids below start empty and are filled from the launching intent in initData;
     * uploadWorks sends them unchanged.
     */
    private var stuId: String = ""
    private var classId: String = ""
    private var ctId: String = ""
    private var schId: String = ""
    private lateinit var imgAdapter: SelectedImgAdapter
    private lateinit var videoAdapter: SelectedVideoAdapter
    /**
     * Addresses produced by this submit's OSS uploads; it is cleared before each chain, and
     * uplaodFiles compares its size with localImgsList to know when the chain is done.
     */
    private var uploadImgsList = arrayListOf<String>()
    /**
     * Local picture paths to upload, copied from the picture adapter when submit is pressed.
     */
    private var localImgsList = arrayListOf<String>()
    private lateinit var ossUtils: OssUtils
    /**
     * Position in localImgsList of the picture currently being uploaded; reset to 0 before each
     * chain.
     */
    private var uploadIndex = 0
    /**
     * Video address sent as the "video" field; set from the bean, replaced after an upload,
     * emptied when the video is deleted.
     */
    private var video: String = ""

    override fun findViewByLayout() = R.layout.activity_class_uploadwork
    override fun initView() {
        setImmerseLayout(true, ContextCompat.getColor(this, R.color.color_f2))
    }

    override fun initData() {
        // The OSS client must exist before any upload, so it is set up first.
        ossUtils = OssUtils.getInstance().initAliOss()
        imgAdapter = SelectedImgAdapter(this, viewBinding!!.imgList)
        viewBinding!!.imgList.adapter = imgAdapter
        imgAdapter.setUploadImg(R.drawable.img_upload)
        videoAdapter = SelectedVideoAdapter(this, viewBinding!!.videoList, 1)
        viewBinding!!.videoList.adapter = videoAdapter
        videoAdapter.setUploadImg(R.drawable.img_upload)
        // Plain extras are read first; a "dataInfo" bean, read in the second pass below, overrides
        // them.
        intent?.let {
            val bundle = it.extras
            if (bundle != null) {
                stuId = bundle.getString("stuId", "") ?: ""
                viewBinding?.tvCourseware?.text = bundle.getString("cwName") ?: ""
                viewBinding?.tvChapter?.text = bundle.getString("ctName") ?: ""
                classId = bundle.getString("classId") ?: ""
                ctId = bundle.getString("ctId") ?: ""
                schId = bundle.getString("schId") ?: ""

            }
        }
        intent?.let {
            val bundle = it.extras
            if (bundle != null) {
                // A bean is present only when an existing work is opened for editing, so it also
                // prefills pictures, video, comment and scores.
                val bean = bundle.getSerializable("dataInfo") as WorksBean?
                bean?.let {
                    stuId = it.stuId ?: ""
                    viewBinding?.tvCourseware?.text = it.cwName ?: ""
                    viewBinding?.tvChapter?.text = it.ctName ?: ""
                    classId = it.classId ?: ""
                    ctId = it.ctId ?: ""
                    schId = it.schId ?: ""
                    val imgList= arrayListOf<String>()
                    it.imgs?.apply {
                        // The stored picture list is a comma-separated string, e.g. "u1,u2"
                        // becomes two adapter items.
                        imgList.addAll(split(","))
                    }
                    val videoList = arrayListOf<String>()
                    video = it.video ?: ""
                    if (!TextUtils.isEmpty(video)) videoList.addAll(video.split(","))
                    imgAdapter.setData(imgList)
                    videoAdapter.setData(videoList)
                    viewBinding?.etInputContent?.setText(it.teacherComments ?: "")
                    // A score missing from the bean shows as "0", so the empty-score check on
                    // submit passes for it.
                    viewBinding?.layout?.etScore1?.setText(it.will ?: "0")
                    viewBinding?.layout?.etScore2?.setText(it.interRelat ?: "0")
                    viewBinding?.layout?.etScore3?.setText(it.intePunct ?: "0")
                    viewBinding?.layout?.etScore4?.setText(it.creativity ?: "0")
                    viewBinding?.layout?.etScore5?.setText(it.concentration ?: "0")
                }

            }
        }


    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener(this)
        viewBinding?.btnSubmit?.setOnClickListener(this)
        // All five score fields share the same input limits from setTextListener.
        viewBinding?.layout?.etScore1?.let { setTextListener(it) }
        viewBinding?.layout?.etScore2?.let { setTextListener(it) }
        viewBinding?.layout?.etScore3?.let { setTextListener(it) }
        viewBinding?.layout?.etScore4?.let { setTextListener(it) }
        viewBinding?.layout?.etScore5?.let { setTextListener(it) }
        videoAdapter.setOnSelectVideoListener(object : SelectedVideoAdapter.OnSelectVideoListener {
            override fun onSelectVideo(path: String?) {
                if (TextUtils.isEmpty(path)) return ToastUtils.showToast("视频链接不为空")
                val sPath:String = FileUtils.getNameWithSuffix(path)
                // The compressed copy goes into the app's external documents folder under the
                // source file's name with its suffix.
                val cPath:String= getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + File.separator + sPath
                try {
                    startLoading("压缩中")
                    VideoCompress.compressVideoLow(
                        path,
                        cPath, object : VideoCompress.CompressListener {

                            override fun onStart() {
                                startLoading("压缩中")
                            }

                            // The compressed file is uploaded on success; on failure or an
                            // exception the original path is uploaded instead, so a video is still
                            // sent when compression fails.
                            override fun onSuccess() {
                                stopLoading()
                                uplaodVideo(cPath)
                            }

                            override fun onFail() {
                                stopLoading()
                                uplaodVideo(path ?: "")
                            }

                            override fun onProgress(percent: Float) {

                            }

                        })

                } catch (e: Exception) {
                    uplaodVideo(path ?: "")
                }
            }

            override fun onDelVideo(path: String?) {
                if (TextUtils.isEmpty(path)) return ToastUtils.showToast("视频链接不为空")
                // The video address is cleared at once, before the server confirms the OSS
                // deletion.
                video=""
                delOssFile(path ?: "")
            }
        })
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btn_title_left -> finish()
            R.id.btnSubmit -> {
                val content = viewBinding?.etInputContent?.text.toString()
                val score1 = viewBinding?.layout?.etScore1?.text.toString()
                val score2 = viewBinding?.layout?.etScore2?.text.toString()
                val score3 = viewBinding?.layout?.etScore3?.text.toString()
                val score4 = viewBinding?.layout?.etScore4?.text.toString()
                val score5 = viewBinding?.layout?.etScore5?.text.toString()

                // One entry of getData() is not counted as a picture, so at least two entries are
                // needed; e.g. a size of 1 stops with the toast.
                if (imgAdapter.getData().size - 1 <= 0)  return ToastUtils.showToast("请上传学生作品图片")
                if (TextUtils.isEmpty(content))  return ToastUtils.showToast("请添加教师评语")
                if (TextUtils.isEmpty(score1) || TextUtils.isEmpty(score2) || TextUtils.isEmpty(score3) ||
                    TextUtils.isEmpty(score4) || TextUtils.isEmpty(score5))  return ToastUtils.showToast("请完善上课表现打分")

                // Resetting the index and both lists before each attempt keeps the size comparison
                // in uplaodFiles correct when submit is pressed again.
                uploadIndex = 0
                localImgsList.clear()
                uploadImgsList.clear()
                imgAdapter.getLocalImageData()?.let { localImgsList.addAll(it) }
                startLoading()
                // If every picture is already a remote address, nothing is uploaded and the
                // request is sent at once.
                if (localImgsList.size > 0) {
                    uplaodFiles(localImgsList[uploadIndex])
                } else {  //没有上传图片，直接提交
                    uploadWorks()
                }
            }

        }
    }

    /**
     * Limits a score to at most 3 integer digits and 2 decimals, turns a leading "." into "0.",
     * drops a digit after a leading 0, and caps values at 100. Each setText re-enters this watcher
     * with the shortened text.
     */
    private fun setTextListener(editText: EditText) {
        val maxInt = 3
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

                if (TextUtils.isEmpty(sequence)) {
                    return
                }

                var charSequence = sequence!!
                if (charSequence.contains(".")) {
                    //要输入点，点后先设置他的大小
                    if (charSequence.length - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.subSequence(
                            0,
                            charSequence.toString().indexOf(".") + 2 + 1
                        )
                        editText.setText(charSequence)
                        editText.setSelection(charSequence.length)
                    }

                    //动态设置最多位数
                    val split = charSequence.split(".")
                    // Keeps the first maxInt integer digits and the decimal part; e.g. "1234.5"
                    // becomes "123.5", and the later check then caps it at 100.
                    if (split[0].length > maxInt) {
                        editText.setText(
                            charSequence.subSequence(
                                0,
                                maxInt
                            ).toString() + "." + split[1]
                        )
                        editText.setSelection(editText.text.length)
                    }
                } else {
                    // Without a dot, e.g. "1234" becomes "123".
                    if (charSequence.length > maxInt) {
                        editText.setText(charSequence.subSequence(0, maxInt).toString())
                        editText.setSelection(editText.text.length)
                    }
                }

                //如果是.要在前面加个0
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0$charSequence"
                    editText.setText(charSequence)
                    editText.setSelection(2)
                }
                if (charSequence.toString().startsWith("0")) {
                    //不是.时
                    if (charSequence.toString().trim().length > 1) {
                        // A leading 0 followed by anything but "." is cut back to "0"; e.g. "05"
                        // becomes "0".
                        if (!charSequence.toString().substring(1, 2).equals(".")) {
                            editText.setText(charSequence.subSequence(0, 1).toString())
                            editText.setSelection(1)
                            return
                        }
                    }
                }

                // The text parsed here may be the pre-truncation value, e.g. "1234" gives 1234 and
                // is set to "100".
                if (charSequence.toString().toFloat() > 100) {
                    editText.setText("100")
                    editText.setSelection(3)
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * 上传图片和视频提交作品
     */
    private fun uploadWorks() {
        // The form is read again because this also runs after the asynchronous picture uploads.
        val content = viewBinding?.etInputContent?.text.toString()
        val score1 = viewBinding?.layout?.etScore1?.text.toString()
        val score2 = viewBinding?.layout?.etScore2?.text.toString()
        val score3 = viewBinding?.layout?.etScore3?.text.toString()
        val score4 = viewBinding?.layout?.etScore4?.text.toString()
        val score5 = viewBinding?.layout?.etScore5?.text.toString()
        // Pictures that are already remote go to the front, before the new uploads; e.g. remote
        // ["a"] plus uploaded ["b","c"] is joined below as "a,b,c".
        imgAdapter.getHttpImageData()?.let { uploadImgsList.addAll(0,it) }
        var images = ""
        uploadImgsList.forEach {
            images = if (TextUtils.isEmpty(images)) it
            else "${images},${it}"
        }
        // These checks repeat the submit checks because the form may have changed while the
        // uploads ran.
        if (TextUtils.isEmpty(images))  return ToastUtils.showToast("请上传学生作品图片")
        if (TextUtils.isEmpty(content))  return ToastUtils.showToast("请添加教师评语")
        if (TextUtils.isEmpty(score1) || TextUtils.isEmpty(score2) || TextUtils.isEmpty(score3) ||
            TextUtils.isEmpty(score4) || TextUtils.isEmpty(score5))  return ToastUtils.showToast("请完善上课表现打分")

        // Scores are sent as the text typed in the fields, not as numbers.
        val map = HashMap<String, Any>()
        map["will"] = score1
        map["interRelat"] = score2
        map["intePunct"] = score3
        map["creativity"] = score4
        map["concentration"] = score5
        map["classId"] = classId
        map["ctId"] = ctId
        map["schId"] = schId
        map["stuId"] = stuId
        map["teacherComments"] = content
        map["imgs"] = images
        map["video"] = video
        HttpRequest.send(this, RetrofitUtils.getApiServer().uploadWorks(map),
            object : MyObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    stopLoading()
                    ToastUtils.showToast("提交成功")
                    // Result code 101 tells the launching screen that a work was submitted.
                    setResult(101)
                    finish()
                }

                // The server's error message is shown and the form is kept, so the user can submit
                // again.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    stopLoading()
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * 上传文件返回网站地址
     */
    private fun uplaodFiles(url: String) {
        // Uploads one picture; each success starts the next upload, so the pictures go up strictly
        // in order, one at a time.
        ossUtils.uploadFile(url,
            object : OssUtils.OssCallbackListener<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // The stored address is the OSS host plus the OSS object key of the
                    // uploaded file.
                    uploadImgsList.add(OssUtils.getHost() + request?.objectKey.toString())
                    // Once every local picture has an address, the request is built on the UI
                    // thread, since it reads views and shows toasts.
                    if (uploadImgsList.size == localImgsList.size) {
                        runOnUiThread { uploadWorks() }
                    } else {
                        try {
                            // The index is incremented before it is read, so this starts the next
                            // picture; an exception ends the chain with the loader stopped and
                            // nothing submitted.
                            uplaodFiles(localImgsList[++uploadIndex])
                        } catch (e: Exception) {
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
                    // A failed upload only stops the loader; the rest of the chain and the
                    // submission are not run.
                    runOnUiThread { stopLoading() }
                }

                override fun onProgress(progress: Int) {

                }
            })
    }

    /**
     * 上传视频文件
     */
    fun uplaodVideo(url: String) {
        // Uploads one video file and keeps its OSS address in video for the next submission; no
        // server request is sent here.
        startLoading()
        ossUtils.uploadFile(url,
            object : OssUtils.OssCallbackListener<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // Each upload replaces the previous address, so only the latest video is sent.
                    video = OssUtils.getHost() + request?.objectKey.toString()
                    runOnUiThread { stopLoading() }
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // On failure the video field keeps its previous value.
                    runOnUiThread { stopLoading() }
                }

                override fun onProgress(progress: Int) {
                }
            })
    }

    /**
     * 删除OSS文件
     */
    private fun delOssFile(url: String) {
        // The server is asked to delete the file by its address, sent under "ossUrls".
        val map = HashMap<String, Any>()
        map["ossUrls"] = url
        HttpRequest.send(this, RetrofitUtils.getApiServer().delOssFile(map),
            object : MyObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    // Clears the address again after confirmation; on failure nothing is shown and
                    // the field is already empty.
                    video = ""
                    ToastUtils.showToast("删除成功")
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {

                }
            })
    }
}
