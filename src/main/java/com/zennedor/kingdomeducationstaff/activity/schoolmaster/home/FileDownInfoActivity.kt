/*
 * Shows one SourceBean passed in the launching intent's extras under the key "data", filling the
 * title, cover image, brief text and download link, and lets the user copy that link. initData
 * reads the bean once and writes it into the views. The copy button later reads the link back from
 * tvDownloadUrl rather than from the bean, so it copies exactly what is displayed.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.home

import android.content.ClipData
import android.content.ClipboardManager
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzShucaiInfoBinding
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.SourceBean
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.imageload.ImageLoadUtils
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.ViewHeightUtil

/**
 * 素材下载详情
 */
class FileDownInfoActivity : BaseActivity<ActivityXzShucaiInfoBinding?>() {
    override fun initView() {
        setImmerseLayout(viewBinding!!.titleBar.layout_title, true)
        ViewHeightUtil.setViewHeight(this, viewBinding!!.ivCover, 30, 1, 345, 194)
    }

    override fun initData() {
        // Each missing step (no intent, no extras, no "data" entry) returns early, leaving the
        // views at their layout defaults.
        if (intent == null) {
            return
        }
        val extras = intent.extras

        if (extras == null) {
            return
        }

        val item = extras.getSerializable("data")

        if (item == null) {
            return
        }

        // This cast throws if "data" holds any other Serializable type.
        val bean = item as SourceBean

        viewBinding!!.titleBar.setTitle(bean.name)
        ImageLoadUtils.showImageView(this@FileDownInfoActivity, bean.imgs, viewBinding!!.ivCover)
        // A null brief or downLink is shown as empty text, so the copy button then copies an empty
        // string.
        viewBinding!!.tvContent.text = bean.brief ?: ""
        viewBinding!!.tvDownloadUrl.text = bean.downLink ?: ""
    }

    override fun addListener() {
        viewBinding!!.titleBar.setLeftLayoutClickListener{finish()}
        // The button copies the displayed text, so it still works when initData returned early.
        viewBinding!!.btnCopy.setOnClickListener { v ->
            copyContentToClipboard(
                viewBinding!!.tvDownloadUrl.text.toString()
            )
        }
    }

    /**
     * 复制内容到剪切板
     */
    private fun copyContentToClipboard(content: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // "url" is only the clip's label. The toast echoes the copied text back to the user.
        val clipData = ClipData.newPlainText("url", content)
        clipboard.setPrimaryClip(clipData)
        ToastUtils.showToast("成功将${content}复制到剪切板")
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_xz_shucai_info
    }
}
