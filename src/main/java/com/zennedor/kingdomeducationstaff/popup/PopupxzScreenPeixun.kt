/*
 * A bottom-anchored filter popup with two tag rows: the first lists TrainingClassifBean entries,
 * the second lists the comma-split secondary values of one entry, starting with the first entry.
 * Tapping a first-row tag swaps the second row to that entry's values. Complete joins all selected
 * ids and secondary values into comma lists, posts them as a sticky "CMD_PX" MessageEvent and
 * dismisses. Reset restores the first entry's values and clears both selections. setData relies on
 * the adapters built in onViewCreated, so calling it before then throws on the lateinit fields.
 */
package com.zennedor.kingdomeducationstaff.popup

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.entity.MessageEvent
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.TrainingClassifBean
import com.common.myapplibrary.utils.DisplayUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupxzScreenPeixun(context: Activity) : BasePopupWindow(context) {

    /**
     * Backs the first row; selected tag positions index straight into this list.
     */
    private val datas = ArrayList<TrainingClassifBean>()
    private lateinit var typeAdapter: TypeTagAdapter
    private lateinit var typeAdapter2: TypeTagAdapter2

    /**
     * Comma-joined filter results: a tag click overwrites them with one value, while Complete
     * rebuilds them from every selected tag.
     */
    var clasortIds = ""
    var secondarys = ""

    /**
     * TypeTagAdapter2 holds this same list, so it is always changed in place with clear and addAll
     * and then notified, never reassigned.
     */
    private var type2List = ArrayList<String>()

    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(false)
        popupGravity = Gravity.BOTTOM
        setContentView(R.layout.pop_xz_layout_screen_peixun)
        offsetY = DisplayUtil.dip2px(context, 10f)
    }

    private inner class TypeTagAdapter : TagAdapter<TrainingClassifBean>(datas) {
        override fun getView(
            parent: FlowLayout?,
            position: Int,
            bean: TrainingClassifBean?
        ): View {
            val tv =
                context.layoutInflater.inflate(R.layout.layout_xz_screen, null) as TextView
            tv.text = bean?.name ?: ""
            return tv
        }
    }

    private inner class TypeTagAdapter2 : TagAdapter<String>(type2List) {
        override fun getView(parent: FlowLayout?, position: Int, type: String?): View {
            val tv =
                context.layoutInflater.inflate(R.layout.layout_xz_screen, null) as TextView
            tv.text = type
            return tv
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        val tagType = contentView.findViewById<TagFlowLayout>(R.id.tagType)
        val tagType2 = contentView.findViewById<TagFlowLayout>(R.id.tagType2)

        val btnReset = contentView.findViewById<TextView>(R.id.btnReset)
        val btnComplete = contentView.findViewById<TextView>(R.id.btnComplete)
        val btnClose = contentView.findViewById<ImageView>(R.id.btnClose)

        typeAdapter = TypeTagAdapter()
        tagType.adapter = typeAdapter

        typeAdapter2 = TypeTagAdapter2()
        tagType2.adapter = typeAdapter2

        btnClose.setOnClickListener {
            dismiss()
        }
        btnReset.setOnClickListener {
            if (datas.size > 0) {
                val bean = datas[0]
                val type: String = bean.secondary ?: ""
                // split on an empty string yields one empty element, so a missing secondary shows
                // a single blank tag; "a,b" becomes two tags, a and b.
                val type2 = type.split(",")
                type2List.clear()
                type2List.addAll(type2)
            }
            typeAdapter2.notifyDataChanged()//数据改变
            // The cast picks the Set overload of setSelectedList so that null can be passed to
            // clear the selection.
            typeAdapter.setSelectedList(null as Set<Int>?)//清空选中项
            typeAdapter2.setSelectedList(null as Set<Int>?)//清空选中项
            clasortIds = ""
            secondarys = ""
        }
        btnComplete.setOnClickListener {
            clasortIds = ""
            secondarys = ""
            // selectedList holds positions, so choosing beans with ids 3 and 7 builds "3,7".
            for (i in tagType.selectedList) {
                val bean = datas[i]
                if (TextUtils.isEmpty(clasortIds)) clasortIds = bean.id ?: ""
                else clasortIds += ",${bean.id ?: ""}"
            }
            for (i in tagType2.selectedList) {
                val data = type2List[i]
                if (TextUtils.isEmpty(secondarys)) secondarys = data ?: ""
                else secondarys += ",${data ?: ""}"
            }
            val map = HashMap<String, String>()
            map["clasortIds"] = clasortIds
            map["secondarys"] = secondarys
            // Sticky posting lets a subscriber that registers after this call still receive the
            // latest filter.
            EventBus.getDefault().postSticky(MessageEvent("CMD_PX", map))
            dismiss()
        }
        tagType?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                val bean = datas[position]
                clasortIds = bean.id ?: ""
                val type = bean.secondary ?: ""
                // When the tapped entry has no secondary values, the second row keeps the previous
                // entry's values.
                if (!TextUtils.isEmpty(type)) {

                    val type2 = type.split(",")
                    type2List.clear()
                    type2List.addAll(type2)
                }
                typeAdapter2.notifyDataChanged()//数据改变
                return true
            }
        })
        tagType2?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // Only the single tapped value is recorded here; Complete recomputes secondarys
                // from the full selection.
                val bean = type2List[position]
                secondarys = bean ?: ""
                return true
            }
        })
    }

    /**
     * Replaces both rows' data and seeds the second row from the first entry; an empty list clears
     * the first row but leaves the second unchanged.
     */
    fun setData(list: List<TrainingClassifBean>) {
        datas.clear()
        datas.addAll(list)
        if (datas.size > 0) {
            val bean = datas[0]
            val type: String = bean.secondary ?: ""
            val type2 = type.split(",")
            type2List.clear()
            type2List.addAll(type2)
        }
        typeAdapter.notifyDataChanged()//数据改变
        typeAdapter2.notifyDataChanged()//数据改变
    }

    /**
     * Slides the popup up from the bottom edge when shown.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toShow()
    }
}
