/*
 * A bottom-anchored filter popup lets the user pick sub-campuses and their classes from a
 * CampusSquareScreenBean, then posts the chosen ids over EventBus. setData fills list with the
 * sub-campuses and list2 with the first campus's classes. Tapping a campus tag swaps list2 for
 * that campus's classes. Both tag adapters wrap these same list objects, so the lists are changed
 * in place and notifyDataChanged redraws the tags. Complete turns the selected positions into
 * comma-joined id strings and posts them as a "CMD_GC" MessageEvent, while reset clears the
 * selections and the ids.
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
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.CampusSquareScreenBean
import com.common.myapplibrary.utils.DisplayUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import org.greenrobot.eventbus.EventBus

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupxzScreenSquare(context: Activity) : BasePopupWindow(context) {

    private var tvSchoolName: TextView? = null

    /**
     * Both lists are handed by reference to the adapter constructors, so they must be cleared and
     * refilled, never reassigned, for the tags to show new data.
     */
    private val list = arrayListOf<CampusSquareScreenBean.DataBean?>()
    private val list2 = arrayListOf<CampusSquareScreenBean.DataBean?>()
    private lateinit var typeAdapter: TypeTagAdapter
    private lateinit var typeAdapter2: TypeTagAdapter2
    /**
     * A tag click sets these to a single id, but complete wipes them and rebuilds them from the
     * selected positions before posting.
     */
    private var campusId = ""
    private var classId = ""

    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(false)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.pop_xz_layout_screen_square)
        setOffsetY(DisplayUtil.dip2px(context, 10f))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val tagType = contentView.findViewById<TagFlowLayout>(R.id.tagType)
        val tagType2 = contentView.findViewById<TagFlowLayout>(R.id.tagType2)
        val btnReset = contentView.findViewById<TextView>(R.id.btnReset)
        val btnComplete = contentView.findViewById<TextView>(R.id.btnComplete)
        val btnClose = contentView.findViewById<ImageView>(R.id.btnClose)
        tvSchoolName = contentView.findViewById<TextView>(R.id.tvSchoolName)

        typeAdapter = TypeTagAdapter()
        tagType.adapter = typeAdapter
        typeAdapter2 = TypeTagAdapter2()
        tagType2.adapter = typeAdapter2
        btnClose.setOnClickListener { dismiss() }
        btnReset.setOnClickListener {
            // Passing a null set clears every selected tag, and the cast picks the Set overload of
            // setSelectedList.
            typeAdapter.setSelectedList(null as Set<Int>?)
            typeAdapter2.setSelectedList(null as Set<Int>?)
            campusId = ""
            classId = ""
        }
        btnComplete.setOnClickListener {
            // The ids are joined in the selection set's iteration order. For example, ids "11" and
            // "13" give "11,13". An item with a null id adds an empty segment, such as "11,". With
            // nothing selected, empty strings are posted.
            dismiss()
            campusId = ""
            classId = ""
            tagType.selectedList.forEach {
                if (TextUtils.isEmpty(campusId)) {
                    campusId = list[it]?.id ?: ""
                } else {
                    campusId += ",${list[it]?.id ?: ""}"
                }
            }
            tagType2.selectedList.forEach {
                if (TextUtils.isEmpty(classId)) {
                    classId = list2[it]?.id ?: ""
                } else {
                    classId += ",${list2[it]?.id ?: ""}"
                }
            }
            val params = HashMap<String, String>()
            params["campusId"] = campusId
            params["classId"] = classId
            EventBus.getDefault().post(MessageEvent("CMD_GC", params))
        }

        tagType.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // If the tapped campus has a null classList, list2 keeps the classes shown before.
                campusId = list[position]?.id ?: ""
                list[position]?.classList?.let {
                    list2.clear()
                    list2.addAll(it)
                    typeAdapter2.notifyDataChanged()
                }
                return true
            }
        })

        tagType2.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                classId = list2[position]?.id ?: ""
                return true
            }
        })
    }

    /**
     * This relies on onViewCreated having already assigned the lateinit adapters. A null or empty
     * subCampusList only updates the school name and leaves both lists and adapters as they were.
     */
    fun setData(data: CampusSquareScreenBean?) {
        tvSchoolName?.text = data?.mainCampusName ?: ""
        data?.subCampusList?.let {
            if (!it.isNullOrEmpty()) {
                list.clear()
                list2.clear()
                list.addAll(it)
                // Only the first campus's classes are preloaded, so the class tags match the
                // campus at position 0 until another campus is tapped.
                list[0]?.classList?.let {
                    list2.addAll(it)
                }
                typeAdapter.notifyDataChanged()
                typeAdapter2.notifyDataChanged()
            }
        }
    }


    /**
     * Each tag is a freshly inflated TextView with no parent, showing the bean's name, or an empty
     * string when it is null.
     */
    private inner class TypeTagAdapter : TagAdapter<CampusSquareScreenBean.DataBean?>(list) {
        override fun getView(
            parent: FlowLayout?,
            position: Int,
            bean: CampusSquareScreenBean.DataBean?
        ): View {
            val inflater = context.layoutInflater
            val tv = inflater.inflate(R.layout.layout_xz_screen, null) as TextView
            tv.text = bean?.name ?: ""
            return tv
        }
    }

    private inner class TypeTagAdapter2 : TagAdapter<CampusSquareScreenBean.DataBean?>(list2) {
        override fun getView(
            parent: FlowLayout?,
            position: Int,
            bean: CampusSquareScreenBean.DataBean?
        ): View {
            val inflater = context.layoutInflater
            val tv = inflater.inflate(R.layout.layout_xz_screen, null) as TextView
            tv.text = bean?.name ?: ""
            return tv
        }
    }

    /**
     * The popup slides up from the bottom when shown.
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
