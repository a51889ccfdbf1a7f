/*
 * Shows the signed-in user's profile, read from JSON stored in shared preferences, and lets the
 * user change their avatar, name, phone and password, or sign out. A picked avatar is uploaded to
 * OSS, and its URL is then sent to the server by changeUserInfo together with the name currently
 * on screen. Name edits return through onActivityResult with code 101 and go through the same
 * call. When the call succeeds, the returned user replaces the stored token and userInfo, and the
 * views are repainted from it.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.LoginActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalInfoBinding
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.BaseDialog
import com.common.myapplibrary.gson.GsonUtils
import com.common.myapplibrary.imageload.ImageLoadUtils
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.selectimage.SelectPicUtils
import com.common.myapplibrary.utils.ActivityCollector
import com.common.myapplibrary.utils.FastDoubleClick
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.VerifyUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import cn.jpush.android.api.JPushInterface

class PersonalInfoActivity : BaseActivity<ActivityPersonalInfoBinding>(), View.OnClickListener {
    /**
     * Set in initView, so uploadImage relies on initView having already run.
     */
    private lateinit var ossUtils: OssUtils
    /**
     * Holds only the URL of an avatar uploaded on this screen, and is sent in every changeUserInfo
     * request.
     */
    private var headImg = ""
    /**
     * Raw account number from the stored user; the phone and password screens get this unmasked
     * value, while tvTel shows the masked form.
     */
    private var tel = ""
    override fun initView() {
        ossUtils = OssUtils.getInstance().initAliOss()
        setImmerseLayout(viewBinding!!.titleBar.layout_title, true)
        // Schoolmaster accounts hide the job row and the divider under it.
        if (ViewTypeUtils.isSchoolmaster()) {
            viewBinding!!.layoutJob.visibility = View.GONE
            viewBinding!!.vjob.visibility = View.GONE
        }
    }

    override fun initData() {
        // toString always yields a non-null String, so the check below always passes; each field
        // is then read with safe calls and falls back to empty text or the default avatar.
        val userInfo = SharedPreferencesUtils.getParam("userInfo", "").toString()
        if (userInfo != null) {
            val bean: LoginBeanEntity.UserBean? =  GsonUtils.gsonJson(userInfo, LoginBeanEntity.UserBean::class.java)
            tel = bean?.account ?: ""
            viewBinding!!.tvName.text = bean?.nickname
            // The phone number is shown masked by shieldTel, not as stored.
            viewBinding!!.tvTel.text = VerifyUtils.shieldTel(bean?.account)
            viewBinding!!.tvRelation.text = bean?.techName?:""
            // A null or empty headImg shows the bundled default avatar instead of loading a URL.
            if (TextUtils.isEmpty(bean?.headImg)) {
                viewBinding!!.rivHead.setImageResource(R.drawable.img_touxiang)
            } else {
                ImageLoadUtils.showImageViewCircle(this, bean?.headImg, viewBinding!!.rivHead)
            }
        }
    }

    override fun addListener() {
        viewBinding!!.titleBar.setLeftLayoutClickListener(this)
        viewBinding!!.rivHead.setOnClickListener(this)
        viewBinding!!.btnName.setOnClickListener(this)
        viewBinding!!.btnTel.setOnClickListener(this)
        viewBinding!!.btnPassword.setOnClickListener(this)
        viewBinding!!.btnExit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Repeated taps arriving too quickly are dropped for every button handled here.
        if (FastDoubleClick.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            R.id.btn_title_left -> {
                finish()
            }
            R.id.rivHead -> {
                SelectPicUtils.getInstance(this)
                    .openSinglePictureSelector(object : OnResultCallbackListener<LocalMedia?> {
                        override fun onResult(result: MutableList<LocalMedia?>?) {
                            // The single-picture selector is used, so only the first item is read.
                            if (result == null)return
                            // The compressed file is used when one exists; otherwise, for example,
                            // an uncompressed pick on API 30 uses androidQToPath, and one on API
                            // 28 uses realPath.
                            val compressPath =
                                if (result[0]!!.isCompressed) result[0]!!.compressPath
                                else if (Build.VERSION.SDK_INT >= 29) result[0]!!.androidQToPath
                                else result[0]!!.realPath
                            uploadImage(compressPath)
                        }

                        override fun onCancel() {}

                    })
            }
            R.id.btnName -> {
                val name = viewBinding!!.tvName.text.toString()
                val bundle = Bundle()
                bundle.putString("name", name)
                // Request code 101 only reaches changeUserInfo if the name screen also finishes
                // with result code 101.
                mystartActivityForResult(UpdataNameActivity::class.java, bundle, 101)
            }
            R.id.btnTel -> {
                val bundle: Bundle = Bundle()
                bundle.putString("tel", tel)
                // Shares request code 101 with the name screen, so the same onActivityResult
                // branch handles its return.
                mystartActivityForResult(UpdataTelActivity::class.java, bundle, 101)
            }
            R.id.btnPassword -> {
                val bundle: Bundle = Bundle()
                bundle.putString("tel", tel)
                bundle.putString("title", "修改密码")
                // Started without a request code, so nothing on this screen is refreshed when the
                // password screen closes.
                mystartActivity(UpdataPswActivity::class.java, bundle)
            }
            R.id.btnExit -> {
                showDialog()
            }
        }
    }



    /**
     * Builds a centred confirmation dialog; only the OK button signs the user out.
     */
    private fun showDialog() {
        val builder = BaseDialog.creatDialog(this, R.layout.layout_dialog, Gravity.CENTER)
        val tvTitle: TextView = builder.findViewById(R.id.tvTitle)
        val btnCancel: TextView = builder.findViewById(R.id.btnCancel)
        val btnOk: TextView = builder.findViewById(R.id.btnOk)
        tvTitle.text = "确认退出当前账号?"
        btnCancel.setOnClickListener { builder.dismiss() }
        btnOk.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                builder.dismiss()
                //1001 删除指定别名
                JPushInterface.deleteAlias(this@PersonalInfoActivity, 1001)
                // Clearing shared preferences drops the stored token and userInfo before the login
                // screen opens.
                SharedPreferencesUtils.ClearData()
                mystartActivity(LoginActivity::class.java)
                // After a 1000 ms delay, every activity except LoginActivity is finished, so the
                // login screen started just above survives while this screen and its back stack
                // close.
                Handler().postDelayed({ ActivityCollector.finishAllExcludeList(LoginActivity::class.java) }, 1000.toLong())
            }
        })
    }

    /**
     * 修改个人信息
     *
     */
    private fun changeUserInfo() {
        // The name is read from tvName, so a name written there by onActivityResult is the one
        // sent.
        val name = viewBinding!!.tvName.text.toString()
        val map: HashMap<String, String> = HashMap()
        map["headImg"] = headImg
        map["nickname"] = name
        HttpRequest.send(
            this@PersonalInfoActivity,
            RetrofitUtils.getApiServer().changeUserInfo(map), object : MyObserver<LoginBeanEntity.UserBean?>(this) {
                override fun onSuccess(data: LoginBeanEntity.UserBean?) {
                    // With null data nothing is stored or repainted, yet the success toast below
                    // still shows.
                    if (data!=null) {
                        // Replacing token and userInfo means later reads of userInfo, such as
                        // initData, see the updated user.
                        SharedPreferencesUtils.setParam("token", data.token)
                        SharedPreferencesUtils.setParam("userInfo", GsonUtils.gsonToString(data))
                        viewBinding!!.tvName.text = data.nickname
                        viewBinding!!.tvTel.text = VerifyUtils.shieldTel(data.account)
                        viewBinding!!.tvRelation.text = data.techName?:""
                        if (TextUtils.isEmpty(data.headImg)) {
                            viewBinding!!.rivHead.setImageResource(R.drawable.img_touxiang)
                        } else {
                            ImageLoadUtils.showImageViewCircle(
                                this@PersonalInfoActivity,
                                data.headImg,
                                viewBinding!!.rivHead
                            )
                        }
                    }
                    ToastUtils.showToast("修改成功")
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 101; a cancelled or other result skips the update.
        if (101 == requestCode && 101 == resultCode) {
            if (data != null) {
                val extras: Bundle? = data.extras
                if (extras != null) {
                    val name = extras.getString("name","")
                    viewBinding!!.tvName.text = name
                }
            }
            // Runs even when no intent came back, resending the name already shown along with
            // headImg.
            changeUserInfo()
        }
    }


    /**
     * 上传文件
     *
     * @param path 本地路径
     */
    private fun uploadImage(path: String) {
        // Each outcome of the upload closes this loading state: onSuccess and onFailure both call
        // stopLoading.
        startLoading()
        ossUtils.uploadFile(path,
            object : OssUtils.OssCallbackListener<PutObjectRequest, PutObjectResult?> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // The image URL is the OSS host followed by the key the object was uploaded
                    // under.
                    headImg = OssUtils.getHost() + request?.objectKey
                    // Loading and the server call are moved onto the UI thread, since this code
                    // does not rely on the callback already running there.
                    this@PersonalInfoActivity.runOnUiThread {
                        stopLoading()
                        changeUserInfo()
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // On failure only the loading state ends; headImg keeps its previous value and
                    // no message is shown.
                    this@PersonalInfoActivity.runOnUiThread { stopLoading() }
                }

                // Upload progress is not shown.
                override fun onProgress(progress: Int) {

                }
            })
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_personal_info
    }
}
