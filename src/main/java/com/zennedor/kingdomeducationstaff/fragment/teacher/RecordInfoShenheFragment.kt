/*
 * Picks a review-status icon, and sometimes a rejection reason, for one record process entry.
 * initData reads a RecordProcessBean from the arguments under "data" and a separate "type" string.
 * It compares that string with the bean's altState to decide whether checkState is shown, whether
 * a fixed success icon is used, or whether the icon is hidden.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.view.View
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.FragmentPersonalRecordinfoShenheBinding
import com.zennedor.kingdomeducationstaff.entity.CourseFixRecordInfoBean
import com.common.myapplibrary.BaseFrament

class RecordInfoShenheFragment : BaseFrament<FragmentPersonalRecordinfoShenheBinding>() {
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
                // A missing "type" defaults to an empty string, which matches none of the branches
                // below, so the icon keeps its layout state.
                val type = bundle.getString("type","")
                // Type "1" with altState "2", and type "3" with altState "4", map checkState the
                // same way: "1" shows the pending icon, "2" shows the success icon and "0" shows
                // the failure icon. Any other checkState leaves the icon unchanged.
                if ("1" == type && "2" == bean.altState){
                    when (bean.checkState) {
                        "1" -> viewBinding.ivStatus.setImageResource(R.drawable.img_shenhezhong)
                        "2" -> viewBinding.ivStatus.setImageResource(R.drawable.img_shenhechenggong)
                        "0" -> {
                            viewBinding.ivStatus.setImageResource(R.drawable.img_shenheshibai)
                            // Only the failure case reveals tvReason, and a null notpassCause is
                            // shown as empty text.
                            viewBinding.tvReason.visibility = View.VISIBLE
                            viewBinding.tvReason.text = bean.notpassCause?:""
                        }
                    }
                }
                if ("1" == type && "4" == bean.altState){
                    // This branch ignores checkState and always shows the success icon.
                    viewBinding.ivStatus.setImageResource(R.drawable.img_shenhechenggong)
                }
                if ("3" == type && "2" == bean.altState){
                    // INVISIBLE hides the icon but keeps its space in the layout, so the
                    // surrounding views do not shift.
                    viewBinding.ivStatus.visibility = View.INVISIBLE
                }
                if ("3" == type && "4" == bean.altState){
                    when (bean.checkState) {
                        "1" -> viewBinding.ivStatus.setImageResource(R.drawable.img_shenhezhong)
                        "2" -> viewBinding.ivStatus.setImageResource(R.drawable.img_shenhechenggong)
                        "0" -> {
                            viewBinding.ivStatus.setImageResource(R.drawable.img_shenheshibai)
                            viewBinding.tvReason.visibility = View.VISIBLE
                            viewBinding.tvReason.text = bean.notpassCause?:""
                        }
                    }
                }
            }
        }
    }

    override fun findViewByLayout(): Int {
        return R.layout.fragment_personal_recordinfo_shenhe
    }
}
