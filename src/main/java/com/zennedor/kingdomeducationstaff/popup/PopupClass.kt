/*
 * Shows a bottom-anchored popup listing classes by name, with the row at selectPostion drawn dark
 * and bold. selectPostion starts at 0, so the first row is bold before any tap. Tapping a name
 * reports that class to the listener, moves the highlight when a listener is set, and closes the
 * popup either way. setData hands the list to the adapter that onViewCreated creates.
 */
package com.zennedor.kingdomeducationstaff.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.entity.ClassBean
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.utils.DisplayUtil
import com.common.myapplibrary.view.MyRecyclerView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupClass : BasePopupWindow {
    interface ClassClickListener {
        //班级选择回调
        fun onResult(bean: ClassBean?)
    }

    //选择的位置
    private var selectPostion = 0

    //监听
    private var classClickListener: ClassClickListener? = null

    private var adapter:ListAdapter? = null

    constructor(context: Activity) : super(context) {
        //设置可以返回关闭
        setBackPressEnable(true)
        //设置可以手动触碰关闭
        setOutSideDismiss(true)
        //设置背景透明不变
        setAlignBackground(true)
        //设置显示位置
        popupGravity = Gravity.BOTTOM
        //设置显示布局
        setContentView(R.layout.pop_layout_class)
        // The 10dp offset is converted to pixels for the current screen density.
        offsetY = DisplayUtil.dip2px(context, 10f)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        //班级列表
        val recList = contentView.findViewById<MyRecyclerView>(R.id.recList)
        recList.adapter = ListAdapter().apply {
            adapter = this
        }
    }

    private inner class ListAdapter :
        CommonRecyclerAdapter<ClassBean?>(getContext(), R.layout.item_layout_text) {
        override fun convert(holder: CommonRecyclerHolder?, bean: ClassBean?) {
            val tvName = holder?.getView<TextView>(R.id.tvName)
            holder?.setText(R.id.tvName, bean?.getName())
            // The selected row is drawn dark and bold, and every other row grey and normal. Both
            // branches set both properties so that recycled views lose an old highlight.
            val isSelect = holder?.listPosition == selectPostion
            if (isSelect) {
                tvName?.setTextColor(Color.parseColor("#222222"))
                tvName?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tvName?.setTextColor(Color.parseColor("#666666"))
                tvName?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            tvName?.setOnClickListener {
                // With no listener registered, a tap only closes the popup, and the highlight
                // stays where it was.
                if (classClickListener != null) {
                    classClickListener!!.onResult(bean)
                    selectPostion = holder?.listPosition ?: 0
                    notifyDataSetChanged()
                }
                dismiss()
            }
        }
    }

    fun setData(datas: ArrayList<ClassBean>?) {
        // Before onViewCreated has run, adapter is null, so this call does nothing.
        adapter?.data = (datas)
    }

    override fun onCreateShowAnimation(): Animation {
        return  AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return  AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow()
    }

    //设置班级点击回调
    fun setOnClassClickListener(listener: ClassClickListener) {
        classClickListener = listener
    }
}
