/*
 * Shows a fixed list of five urgency labels in a popup placed at the bottom gravity, highlighting
 * one choice and reporting the tapped label. The adapter is built only once the content view
 * exists and is then filled from the popup's own list. A tap updates the selected index, restyles
 * the rows, calls the registered listener and closes the popup.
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

//紧急程度选择
class PopupxzDegree(context: Activity) : BasePopupWindow(context) {

    private var list:ArrayList<String> = arrayListOf("全部", "良", "一般", "紧急", "超紧急")
    private var adapter: ListAdapter?=null
    /**
     * Index of the highlighted row; it starts at 0, so the first label shows as selected before
     * any tap.
     */
    private var postion=0

    interface OnselectListener {
        fun onResult(res: String)
    }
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

    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(true)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.pop_layout_class)
        // Shifts the popup by 20dp on the vertical axis, converted to pixels for this screen's
        // density.
        offsetY = DisplayUtil.dip2px(context, 20f)

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        var recList=contentView.findViewById<MyRecyclerView>(R.id.recList)
         adapter=ListAdapter()
        recList.adapter=adapter
        setData(list)
    }

    /**
     * Does nothing while the adapter is still null, that is, before onViewCreated has run.
     */
    fun setData(datas: ArrayList<String>) {
        adapter?.setData(datas)
    }

    private inner class ListAdapter : CommonRecyclerAdapter<String>(this@PopupxzDegree.context, R.layout.item_layout_text) {
        override fun convert(holder: CommonRecyclerHolder?, t: String?) {
            var layout = holder?.getView(R.id.layout) as LinearLayout?
            var tvName = holder?.getView(R.id.tvName) as TextView?
            holder?.setText(R.id.tvName, t)

            // A null holder makes this comparison false, so the row falls back to the normal
            // style.
            if (postion==holder?.listPosition){
                tvName?.typeface = Typeface.defaultFromStyle(Typeface.BOLD) //加粗

                tvName?.setTextColor(Color.parseColor("#222222"))
                tvName?.textSize = 15f
            }else{
                tvName?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL) //修改为正常字体

                tvName?.setTextColor(Color.parseColor("#666666"))
                tvName?.textSize = 13f
            }
            layout?.setOnClickListener {
                // Uses 0 when the holder is missing; notifyDataSetChanged then rebinds every row,
                // so only the new index stays bold and dark.
                postion=holder?.layoutPosition?:0
                notifyDataSetChanged()
                selectListener?.onResult(list[postion])
                dismiss()
            }
        }
    }
    private var selectListener: OnselectListener? = null

    fun setOnselectListener(listenner: OnselectListener) {
        this.selectListener = listenner

    }
}
