/*
 * Shows the details of one parent feedback entry that is passed in whole through the intent, so no
 * request is made. initData picks the title from the feedback type and fills in the content, the
 * class name and the time. It shows the attached images in a nine-grid view, or hides the grid
 * when there are none.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.square

import android.text.TextUtils
import android.view.View
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivitySquareFeedbackinfoBinding
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.OpinionBean
import com.common.myapplibrary.BaseActivity
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.NineGridViewClickAdapter

/**
 * 意见反馈－详情
 * */
class FeedBackInfoActivity : BaseActivity<ActivitySquareFeedbackinfoBinding>() {

    override fun initView() {
        setImmerseLayout(viewBinding!!.titleBar.layout_title, true)
    }

    override fun initData() {
        intent?.extras?.let {
        // The caller must put an OpinionBean under "data"; the cast fails if the extra is missing
        // or has a different type.
        val bean = it.getSerializable("data") as OpinionBean

            /**1：家长投诉 2:家长建议 3:家长表扬*/
            when(bean.operType){
                "1" -> viewBinding!!.titleBar.setTitle("家长投诉")
                "2" -> viewBinding!!.titleBar.setTitle("家长建议")
                "3" -> viewBinding!!.titleBar.setTitle("家长表扬")
            }

            viewBinding!!.tvContent.text = bean.content?:""
            viewBinding!!.tvClassName.text = bean.className?:""
            viewBinding!!.tvTime.text = "—— "+bean.createTime

            // imgs is a comma-separated URL list; a null or empty value hides the grid.
            val imgs = bean.imgs?:""
            if(!TextUtils.isEmpty(imgs)){
                viewBinding!!.nineGirdView?.setAdapter(NineGridViewClickAdapter(this, initImgs(imgs.split(","))))
                viewBinding!!.nineGirdView?.setVisibility(View.VISIBLE)
            }else{
                viewBinding!!.nineGirdView?.setVisibility(View.GONE)
            }


        }
    }

    override fun addListener() {
        viewBinding!!.titleBar.setLeftLayoutClickListener {
            finish()
        }
    }

    /**
     * Builds one ImageInfo per URL and uses the same URL for both the thumbnail and the full-size
     * preview.
     */
    private fun initImgs(imgs: List<String>): ArrayList<ImageInfo> {
        var imageInfoList = ArrayList<ImageInfo>()
        for (i in imgs.indices) {
            val info = ImageInfo()
            info.setThumbnailUrl(imgs[i])
            info.setBigImageUrl(imgs[i])
            imageInfoList.add(info)
        }
        return imageInfoList
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_square_feedbackinfo;
    }

}
