/*
 * Bottom sheet for picking a grade tab and a score within it, then reporting both through
 * OnselectListener. initData fills datas with 1 to 100. Each grade tab swaps the wheel's adapter
 * to that grade's slice of datas and stores the grade in dengji. On OK the score is rebuilt as the
 * grade's first value plus the wheel's index. The sheet opens on the last tab, 优+, which matches
 * the initial dengji and the 90 to 100 slice.
 */
package com.zennedor.kingdomeducationstaff.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.view.ScaleTransitionPagerTitleView
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupScore
    (context: Activity) : BasePopupWindow(context) {
    private var listener: OnselectListener? = null
    // Filled with 1..100 by initData, so index k holds k + 1; the wheel slices below rely on this.
    var datas = ArrayList<Int>()
    var grades = arrayListOf("不合格", "合格", "良", "优", "优+")
    // The currently chosen grade; it starts on the last tab to match the initial wheel slice and
    // the indicator position.
    var dengji = "优+"
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initData()
        val btnClose = contentView.findViewById<TextView>(R.id.btnClose)
        val btnOK = contentView.findViewById<TextView>(R.id.btnOk)
        val magicIndicator = contentView.findViewById<MagicIndicator>(R.id.magicIndicator)
        val options = contentView.findViewById<WheelView>(R.id.options)
        options.isCyclic = false
        // Indices 89..99 hold 90..100, the 11 scores for the default grade 优+.
        var adapter = ArrayWheelAdapter(datas.subList(89, 100))
        options.adapter = adapter
        options.setOnItemSelectedListener(object : OnItemSelectedListener {
            // The selection is not tracked here; OK reads options.currentItem instead.
            override fun onItemSelected(index: Int) {}
        })
        btnClose?.setOnClickListener { v: View? -> dismiss() }
        btnOK?.setOnClickListener { v: View? ->
            dismiss()
            // Offset of the first score in the wheel for the selected grade
            var m = 1
            // 不合格 matches no branch and keeps m = 1, the first value of its 1..59 slice.
            when (dengji) {
                "合格" -> m = 60
                "良" -> m = 70
                "优" -> m = 80
                "优+" -> m = 90
            }
            // Example: grade 优 with the wheel at index 5 gives 80 + 5 = 85, the value shown at
            // that position of datas.subList(79, 89).
            if (null != listener) listener!!.onResults(dengji, m + options.currentItem)
        }
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (grades.isEmpty()) 0 else grades.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#666666")
                simplePagerTitleView.selectedColor = Color.BLACK
                simplePagerTitleView.setText(grades[index])
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.setOnClickListener {
                    // No ViewPager drives the indicator, so the click itself updates dengji and
                    // moves the indicator before swapping the wheel's values.
                    dengji = grades[index]
                    magicIndicator.onPageSelected(index)
                    // Each slice starts at the value that m adds back on OK: index 59 holds 60, 69
                    // holds 70 and 79 holds 80. subList's end is exclusive, so 不合格 shows 1..59 and
                    // 优+ shows 90..100.
                    options.adapter = when (index) {
                        0 -> {
                            ArrayWheelAdapter(datas.subList(0, 59))
                        }
                        1 -> {
                            ArrayWheelAdapter(datas.subList(59, 69))
                        }
                        2 -> {
                            ArrayWheelAdapter(datas.subList(69, 79))
                        }
                        3 -> {
                            ArrayWheelAdapter(datas.subList(79, 89))
                        }
                        else -> {
                            ArrayWheelAdapter(datas.subList(89, 100))
                        }
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.roundRadius = 6f
                indicator.lineHeight = 5f
                indicator.lineWidth = 108f
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(ContextCompat.getColor(context, R.color.orange))
                return indicator
            }
        }
        commonNavigator.isAdjustMode = true
        magicIndicator.navigator = commonNavigator
        // Selects tab 4 by hand to match dengji and the initial adapter.
        magicIndicator.onPageSelected(4)
    }

    fun initData() {
        // i++ compares the old value and then increments. The first pass tests 1 and adds 1, the
        // last tests 100 and adds 100, so exactly 100 values are appended.
        var i = 1
        while (i++ <= 100) {
            datas.add(i - 1)
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }

    fun setOnselectListener(listener: OnselectListener) {
        this.listener = listener
    }

    interface OnselectListener {
        fun onResults(grade: String?, score: Int)
    }

    // Kotlin runs property initializers and init blocks in declaration order, so the fields above
    // already hold their values when setContentView runs.
    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(false)
        popupGravity = Gravity.BOTTOM
        setContentView(R.layout.pop_layout_score)
    }
}
