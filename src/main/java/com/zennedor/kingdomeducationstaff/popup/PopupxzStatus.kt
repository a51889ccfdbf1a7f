/*
 * A popup offers four fixed status labels in a recycler list and highlights the selected row.
 * postion starts at 0, so the first label is highlighted before any tap. Tapping a row stores its
 * position and redraws the list so only that row is bold and larger. It then reports the label to
 * the registered OnselectListener and dismisses the popup.
 */
package com.zennedor.kingdomeducationstaff.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView

import com.zennedor.kingdomeducationstaff.R
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.utils.DisplayUtil
import com.common.myapplibrary.view.MyRecyclerView

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupxzStatus(context: Activity) : BasePopupWindow(context) {

    private var adapter: ListAdapter? = null
    private lateinit var list: ArrayList<String>
    /**
     * Index of the highlighted row, compared against each holder's listPosition in convert.
     */
    private var postion: Int = 0


    init {
        list = arrayListOf("全部", "待处理", "处理中", "已处理")

        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(true)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.pop_layout_class)
        setOffsetY(DisplayUtil.dip2px(context, 20f))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        adapter = ListAdapter()
        val recList = contentView.findViewById<MyRecyclerView>(R.id.recList)
        recList.adapter = adapter

        // This loads the default labels once the view exists. Any setData call made before this
        // point does nothing, because adapter is still null.
        setData(list)
    }

    fun setData(datas: ArrayList<String>) {
        adapter?.setData(datas)
    }

    private var listener: OnselectListener? = null

    fun setOnselectListener(listenner: OnselectListener) {
        this@PopupxzStatus.listener = listenner
    }


    private inner class ListAdapter : CommonRecyclerAdapter<String>(context, R.layout.item_layout_text) {
        override fun convert(holder: CommonRecyclerHolder?, t: String?) {
            val tvName = holder?.getView<TextView>(R.id.tvName)
            val layout = holder?.getView<LinearLayout>(R.id.layout)
            holder?.setText(R.id.tvName, t)
            // Rows other than the selected one get the normal, smaller, lighter style. Styles are
            // set on both branches because recycled holders may carry the other look.
            if (postion != holder?.listPosition) {
                tvName?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tvName?.setTextColor(Color.parseColor("#666666"))
                tvName?.setTextSize(13f)
            } else {
                tvName?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tvName?.setTextColor(Color.parseColor("#222222"))
                tvName?.setTextSize(15f)
            }
            layout?.setOnClickListener {
                // If the holder is null, the position falls back to 0.
                postion = holder?.layoutPosition ?: 0
                notifyDataSetChanged()
                // The label is read from list, the field filled in init, not from the data passed
                // to setData. If no listener is set, nothing is reported, but the popup still
                // closes.
                listener?.onResult(list[postion])
                dismiss()
            }
        }
    }

    interface OnselectListener {
        fun onResult(res: String)
    }

    /**
     * The popup slides in from the top when shown.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_TOP)
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_TOP)
                .toShow()
    }
}
