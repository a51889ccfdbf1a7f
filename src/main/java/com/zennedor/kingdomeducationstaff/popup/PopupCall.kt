/*
 * Shows a bottom popup listing contacts, each row showing a relation word and an account number.
 * One row is highlighted by the index in postion, which starts at 0; tapping a row moves the
 * highlight. The call button dials the highlighted contact's number, or shows a toast when there
 * is none, and then always closes the popup. setData fills the adapter that onViewCreated creates
 * and stores in adapter.
 */
package com.zennedor.kingdomeducationstaff.popup

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.entity.ClassMemberBean
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.utils.CallPhoneUtils
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.view.MyRecyclerView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupCall : BasePopupWindow {
    //选择的位置
    private var postion = 0

    /**
     * Set in onViewCreated so that setData can reach the list. Until then it is null.
     */
    private var adapter:ListAdapter? = null

    constructor(context: Activity) : super(context) {
        //设置可以返回关闭
        setBackPressEnable(true)
        //设置可以手动触碰关闭
        setOutSideDismiss(true)
        //设置背景透明不变
        setAlignBackground(false)
        //设置显示位置
        popupGravity = Gravity.BOTTOM
        //设置显示布局
        setContentView(R.layout.pop_layout_call)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        //关闭按钮
        val btnClose = contentView.findViewById<ImageView>(R.id.btnClose)
        //拨打
        val btnCall = contentView.findViewById<TextView>(R.id.btnCall)
        //联系人列表
        val recList = contentView.findViewById<MyRecyclerView>(R.id.recList)
        // apply stores the new adapter in the outer field while it is also attached to the list.
        recList.adapter = ListAdapter().apply {
            adapter = this
        }

        //设置事件
        btnClose?.setOnClickListener {
            dismiss()
        }
        btnCall?.setOnClickListener {
            // getOrNull turns an out-of-range index into null, so an empty list yields "" and
            // shows the toast instead of throwing.
            val tel = adapter?.data?.getOrNull(postion)?.getParAccount() ?: ""
            if (!TextUtils.isEmpty(tel)) {
                CallPhoneUtils.getInstent(context).startCallPhone(tel)
            } else {
                ToastUtils.showToast("电话号码不能为空")
            }
            dismiss()
        }
    }

    private inner class ListAdapter :
        CommonRecyclerAdapter<ClassMemberBean.ContactInfoBean>(getContext(), R.layout.item_layout_call) {

         /**
          * Relation codes 1 to 7 map to indices 0 to 6. A null relation counts as 1, so it shows
          * 父亲, and code 3 gives index 2, 爷爷. A code outside 1..7 throws IndexOutOfBoundsException.
          */
         private val datasRelation = arrayListOf("父亲","母亲","爷爷","奶奶","外公","外婆","其它")
        override fun convert(
            holder: CommonRecyclerHolder?,
            bean: ClassMemberBean.ContactInfoBean?
        ) {
            val tvTel = holder?.getView<TextView>(R.id.tvTel)

            if (bean != null && holder != null) {
                holder.setText(
                    R.id.tvTel,"${datasRelation[(bean.getRelation() ?: 1) - 1]}\t${bean.getParAccount()?:""}"
                )
            }
            // The row whose position equals postion gets white text on yellow. Every other row
            // gets dark text over the stroke background, which undoes the highlight on recycled
            // views.
            val isSelect = holder?.listPosition == postion
            if (isSelect) {
                tvTel?.setTextColor(Color.WHITE)
                tvTel?.setBackgroundColor(Color.parseColor("#FFBB00"))
            } else {
                tvTel?.setTextColor(Color.parseColor("#222222"))
                tvTel?.setBackgroundResource(R.drawable.shape_stroke_bg_blank_dp0)
            }
            tvTel?.setOnClickListener {
                // Rebinding the whole list moves the highlight, because each row recomputes
                // isSelect from postion.
                postion = holder?.listPosition ?: 0
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Ignores null data, and also ignores data sent before onViewCreated has created the adapter.
     * postion is not reset, so the same index stays highlighted on the new list.
     */
    fun setData(datas: List<ClassMemberBean.ContactInfoBean>?) {
        if (datas != null&&adapter!=null){
            adapter!!.data = datas
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return  AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }
}
