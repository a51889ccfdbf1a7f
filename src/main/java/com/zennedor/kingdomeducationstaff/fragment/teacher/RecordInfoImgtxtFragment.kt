/*
 * Shows one course record's process entry as read-only content: which of three checkboxes is
 * ticked, a text description and a grid of images. Everything happens in initData, which reads a
 * RecordProcessBean serialized into the arguments under "data" and pushes its fields into the view
 * binding. The comma-separated image list is turned into ImageInfo items by initImgs and handed to
 * a NineGridViewClickAdapter for display.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.FragmentPersonalRecordinfoImgtextBinding
import com.zennedor.kingdomeducationstaff.entity.CourseFixRecordInfoBean
import com.common.myapplibrary.BaseFrament
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.NineGridViewClickAdapter

class RecordInfoImgtxtFragment : BaseFrament<FragmentPersonalRecordinfoImgtextBinding>() {
    override fun initView() {
    }

    override fun addListener() {
    }

    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            var bean = bundle.getSerializable("data")
            if (bean != null) {
                bean = bean as CourseFixRecordInfoBean.RecordProcessBean
                // Each known type ticks exactly one box and clears the other two: "1" ticks
                // cbBufen, "2" ticks cbCuobie and "3" ticks cbAll. Any other value leaves all
                // three as the layout defines them.
                when(bean.type) {
                    "1"-> {
                        viewBinding?.cbAll?.isChecked=false
                        viewBinding?.cbBufen?.isChecked=true
                        viewBinding?.cbCuobie?.isChecked=false
                    }
                    "2"-> {
                        viewBinding?.cbAll?.isChecked=false
                        viewBinding?.cbBufen?.isChecked=false
                        viewBinding?.cbCuobie?.isChecked=true
                    }
                    "3"-> {
                        viewBinding?.cbAll?.isChecked=true
                        viewBinding?.cbBufen?.isChecked=false
                        viewBinding?.cbCuobie?.isChecked=false
                    }
                }
                viewBinding.tvContent.text = bean.contentDesc ?:""
                if (bean.imgs != null){
                    // The grid is only populated when imgs is non-null, for example "a.jpg,b.jpg"
                    // splits into two ImageInfo items. With no imgs, no adapter is set.
                    viewBinding.nineGirdView?.adapter = NineGridViewClickAdapter(requireActivity(),initImgs(bean.imgs!!.split(",")))
                }
            }
        }
    }

    // Each URL serves as both thumbnail and full-size image
    private fun initImgs(imgs: List<String>):ArrayList<ImageInfo> {
        // Items are added in the same order as the split list, so the grid shows images in the
        // order they appear in the string.
        val imgMap = ArrayList<ImageInfo>()
        for (item in imgs.indices){
            val imgInfo = ImageInfo()
            imgInfo.thumbnailUrl  = imgs[item]
            imgInfo.bigImageUrl =  imgs[item]
            imgMap.add(imgInfo)
        }
        return imgMap
    }

    override fun findViewByLayout(): Int {
        return R.layout.fragment_personal_recordinfo_imgtext
    }
}
