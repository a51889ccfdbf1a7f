/*
 * Shows one class notice for review and lets the reviewer reject or approve it. initData reads the
 * "id" extra into the id field and calls getMsgInfoById, whose success callback fills the title,
 * class, content and image grid. That callback also hides the decision controls when checkState is
 * already 0 or 2. The Fail and Succeed buttons call changeMsgCheckState, which posts the stored
 * id, the reason text and the chosen state, then closes the screen on success.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.news

import android.text.TextUtils
import android.view.View
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.adapter.MyNineGridViewClickAdapter
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzNewsClassnoticereviewBinding
import com.zennedor.kingdomeducationstaff.entity.MsgListBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.lzy.ninegrid.ImageInfo

/**
 * 班级通知审核
 */
class ClassNoticeReviewActivity : BaseActivity<ActivityXzNewsClassnoticereviewBinding>(), IClickListener {

    override fun findViewByLayout(): Int {
        return R.layout.activity_xz_news_classnoticereview
    }

    /**
     * Set in initData and reused by changeMsgCheckState; it stays "" if the extra is absent.
     */
    private var id = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        intent?.apply {
            extras?.run {
                // The "" default means a missing extra still triggers the detail request, just
                // with an empty id.
                getString("id", "").apply {
                    id = this
                    getMsgInfoById(this)
                }
            }
        }
    }

    override fun addListener() {
        viewBinding.run {
            titleBar.setLeftLayoutClickListener(this@ClassNoticeReviewActivity)
            btnFail.setOnClickListener(this@ClassNoticeReviewActivity)
            btnSucceed.setOnClickListener(this@ClassNoticeReviewActivity)
        }
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btn_title_left -> {
                finish()
            }
            // Rejecting needs non-empty reason text and sends "0", the same value getMsgInfoById
            // treats as rejected when it shows the saved notpassCause.
            R.id.btnFail -> {
                if (TextUtils.isEmpty(viewBinding.etInputContent.text.toString())) {
                    ToastUtils.showToast("请输入失败理由")
                } else {
                    changeMsgCheckState("0")
                }
            }
            R.id.btnSucceed -> {
                // Approval skips the reason check, so any text left in etInputContent is still
                // sent as notpassCause.
                changeMsgCheckState("2")
            }
        }
    }

    /**
     * Each URL becomes one ImageInfo, used as both thumbnail and full-size image; an empty list
     * gives an empty grid.
     */
    private fun initImgs(imgs: List<String>): ArrayList<ImageInfo> {
        val imageInfo = ArrayList<ImageInfo>()
        imgs.indices.forEach {
            val info = ImageInfo()
            info.thumbnailUrl = imgs[it]
            info.bigImageUrl = imgs[it]
            imageInfo.add(info)
        }
        return imageInfo
    }

    /**
     * 根据消息ID获取消息详情
     */
    private fun getMsgInfoById(id: String) {
        val map: HashMap<String, Any> = hashMapOf("id" to id)
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getMsgInfoById(map),
            object : MyObserver<MsgListBean>(this) {

                override fun onSuccess(data: MsgListBean?) {
                    if (null != data) {
                        viewBinding.run {
                            etInputTitle.text = data.title ?: ""
                            tvClass.text = data.classNames ?: ""
                            tvContent.text = data.content ?: ""

                            // checkState 0 shows the saved reason read-only and hides the buttons,
                            // while 2 hides both the reason area and the buttons. Null or any
                            // other value leaves the form editable for a decision.
                            if (null != data.checkState && 0 == data.checkState) {
                                etInputContent.setText(data.notpassCause ?: "")
                                etInputContent.isEnabled = false
                                layoutButton.visibility = View.GONE
                            } else if (null != data.checkState && 2 == data.checkState) {
                                layoutFail.visibility = View.GONE
                                layoutButton.visibility = View.GONE
                            }

                            // imgs is one comma-separated string, so "a.jpg,b.jpg" yields two grid
                            // cells; a null or empty value hides the grid instead.
                            if (!TextUtils.isEmpty(data.imgs ?: "")) {
                                nineGirdView?.visibility = View.VISIBLE
                                nineGirdView?.setAdapter(
                                    MyNineGridViewClickAdapter(
                                        this@ClassNoticeReviewActivity,
                                        initImgs(data.imgs!!.split(","))
                                    )
                                )
                            } else {
                                nineGirdView?.visibility = View.GONE
                            }
                        }
                    }
                }

                // A failed load only shows a toast, leaving the fields empty but the buttons
                // usable.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * 修改状态
     */
    private fun changeMsgCheckState(checkState: String) {
        // The reason is read when the button is tapped, so it reflects the field's current text.
        val notpassCause = viewBinding.etInputContent.text.toString()
        val map: HashMap<String, Any> =
            hashMapOf("id" to id, "notpassCause" to notpassCause, "checkState" to checkState)
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().changeMsgCheckState(map),
            object : MyObserver<Any>(this) {

                // Any successful reply, including a null payload, counts as done and closes the
                // screen.
                override fun onSuccess(data: Any?) {
                    ToastUtils.showToast("提交成功")
                    finish()
                }

                // On failure the screen stays open, so the reviewer can tap again to retry.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }
}
