/*
 * Lets the user pick courseware filters from three tag groups in a popup that slides up from the
 * bottom, then broadcasts the chosen ids. setData copies category lists from a
 * CoursewareClassifBean into the three backing lists and refreshes their adapters, which exist
 * only after onViewCreated. Complete rebuilds three comma-joined id strings from each group's
 * current selection. It posts them as a sticky EventBus MessageEvent tagged with the cmdType given
 * at construction. Reset clears the selections and strings, and Close only dismisses.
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
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.CoursewareClassifBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

//课件分类筛选
class PopupxzScreenKejian(context: Activity,cmdType:String) : BasePopupWindow(context) {
    /**
     * Backing lists for the three groups; each adapter is built on one of these same lists, so
     * setData clears and refills them in place instead of replacing them.
     */
    private val type=ArrayList<CoursewareClassifBean.ClassBean>()
    private val type2=ArrayList<CoursewareClassifBean.ClassBean>()
    private val type3=ArrayList<CoursewareClassifBean.ClassBean>()
    private lateinit var typeAdapter: TypeTagAdapter
    private lateinit var typeAdapter2: TypeTagAdapter2
    private lateinit var typeAdapter3: TypeTagAdapter3
    /**
     * Comma-joined id strings that Complete rebuilds from the current selections before sending.
     */
    private var classifyIds = ""
    private var suitageIds = ""
    private var typeIds = ""
    /**
     * Copied from the constructor argument and used as the command of every posted MessageEvent.
     */
    private var cmdType=""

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

    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(false)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.pop_xz_layout_screen_kejian)
        this.cmdType=cmdType
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        var tagType = contentView?.findViewById(R.id.tagType) as TagFlowLayout
        var tagType2 = contentView?.findViewById(R.id.tagType2) as TagFlowLayout
        var tagType3 = contentView?.findViewById(R.id.tagType3) as TagFlowLayout
        val btnReset = contentView?.findViewById(R.id.btnReset) as TextView
        val btnComplete =contentView?.findViewById(R.id.btnComplete) as TextView
        val btnClose = contentView?.findViewById(R.id.btnClose) as ImageView

        typeAdapter = TypeTagAdapter()
        tagType.adapter = typeAdapter
        typeAdapter2 = TypeTagAdapter2()
        tagType2.adapter = typeAdapter2
        typeAdapter3 = TypeTagAdapter3()
        tagType3.adapter = typeAdapter3

        btnClose.setOnClickListener {
            dismiss()
        }
        // Clears both the highlighted tags and the stored strings; nothing is posted and the popup
        // stays open.
        btnReset.setOnClickListener {
            typeAdapter.setSelectedList(null)
            typeAdapter2.setSelectedList(null)
            typeAdapter3.setSelectedList(null)
            classifyIds = ""
            suitageIds = ""
            typeIds = ""


        }
        // Starts from empty strings so earlier taps never leak into the result, then looks up each
        // selected position in its group's list. Example: positions whose ids are 5 and 9 give
        // "5,9". An empty first id leaves the string empty, so the next id starts it without a
        // leading comma. An empty later id leaves a trailing comma, as in "5,".
        btnComplete.setOnClickListener {
            classifyIds = ""
            typeIds = ""
            suitageIds = ""

            for (integer in tagType.selectedList){
                if (TextUtils.isEmpty(classifyIds)){
                    classifyIds=type?.get(integer)?.id?:""
                }else{
                    classifyIds="$classifyIds,"+(type?.get(integer)?.id?:"")
                }
            }

            for (integer in tagType2.selectedList){
                if (TextUtils.isEmpty(typeIds)){
                    typeIds=type2?.get(integer)?.id?:""
                }else{
                    typeIds="$typeIds,"+(type2?.get(integer)?.id?:"")
                }
            }

            for (integer in tagType3.selectedList){
                if (TextUtils.isEmpty(suitageIds)){
                    suitageIds=type3?.get(integer)?.id?:""
                }else{
                    suitageIds="$suitageIds,"+(type3?.get(integer)?.id?:"")
                }
            }

            // The group shown in tagType2 goes out as typeIds and the one in tagType3 as
            // suitageIds; postSticky keeps the last event for subscribers that register later.
            var map= HashMap<String,String>()
            map.put("classifyIds",classifyIds)
            map.put("typeIds",typeIds)
            map.put("suitageIds",suitageIds)
            EventBus.getDefault().postSticky(MessageEvent(cmdType,map))
            dismiss()
        }
        // Tap listeners store a value from the single tapped entry only. Complete overwrites all
        // three strings from the selected lists before posting, so these values matter only until
        // then.
        tagType.setOnTagClickListener(object :TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                classifyIds=type?.get(position)?.id?:""
                return true
            }

        })

        tagType2.setOnTagClickListener(object :TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                typeIds=type2?.get(position)?.id?:""
                return true
            }

        })

        tagType3.setOnTagClickListener(object :TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {

                suitageIds=type3?.get(position)?.name?:""
                return true
            }

        })
    }


    /**
     * The three adapters differ only in their backing list. Each tag is a TextView inflated from
     * the same layout with no parent and shows the entry's name.
     */
    private inner class TypeTagAdapter : TagAdapter<CoursewareClassifBean.ClassBean>(type) {
        override fun getView(parent: FlowLayout?, position: Int, bean: CoursewareClassifBean.ClassBean?): View {
            var tv = context.layoutInflater.inflate(R.layout.layout_xz_screen, null) as TextView
            tv.text = bean?.name
            return tv
        }
    }

    private inner class TypeTagAdapter2: TagAdapter<CoursewareClassifBean.ClassBean>(type2) {
        override fun getView(parent: FlowLayout?, position: Int, bean: CoursewareClassifBean.ClassBean?): View {
            var tv = context.layoutInflater.inflate(R.layout.layout_xz_screen, null) as TextView
            tv.text = bean?.name
            return tv
        }
    }

    private inner class TypeTagAdapter3: TagAdapter<CoursewareClassifBean.ClassBean>(type3) {
        override fun getView(parent: FlowLayout?, position: Int, bean: CoursewareClassifBean.ClassBean?): View {
            var tv = context.layoutInflater.inflate(R.layout.layout_xz_screen, null) as TextView
            tv.text = bean?.name
            return tv
        }
    }

    /**
     * Must run after onViewCreated, since the lateinit adapters are set there; a null bean or a
     * null sublist leaves that group's entries as they were.
     */
    public fun setData(data: CoursewareClassifBean?){
        val courClassifyList = data?.courClassifyList
        if (courClassifyList!=null){
            type.clear()
            type.addAll(courClassifyList)
            typeAdapter.notifyDataChanged()
        }
        val typeClassifyList = data?.typeClassifyList
        if (typeClassifyList!=null){
            type2.clear()
            type2.addAll(typeClassifyList)
            typeAdapter2.notifyDataChanged()
        }

        val generationList = data?.generationList
        if (generationList!=null){
            type3.clear()
            type3.addAll(generationList)
            typeAdapter3.notifyDataChanged()
        }
    }
}
