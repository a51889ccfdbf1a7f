/*
 * Shows a month calendar popup anchored at the bottom. The arrow buttons page back and forth by
 * month, the header tracks the month shown, and tapping a day toggles a single selection that is
 * held in calendar. The result is delivered only when the popup closes: the dismiss listener
 * passes the held day, or null, to the registered listener. setDatas marks days on calendarView,
 * which is assigned in onViewCreated, so it must run after the content view exists.
 */
package com.zennedor.kingdomeducationstaff.popup

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.entity.TimetableBean
import com.common.myapplibrary.utils.DisplayUtil
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupCalendar : BasePopupWindow {
    interface OnSelectDateListener {
        //时间选择回调
        fun onResult(date: Calendar?)
    }

    private var selectDateListener: OnSelectDateListener? = null

    private var calendar: Calendar? = null
    private lateinit var calendarView: CalendarView

    constructor(context: Activity) : super(context) {
        //设置可以返回关闭
        setBackPressEnable(true)
        //设置可以手动触碰关闭
        setOutSideDismiss(true)
        //设置背景透明不变
        setAlignBackground(true)
        //设置显示位置
        popupGravity = Gravity.BOTTOM
        // The 15dp offset is converted to pixels for the current screen density.
        offsetY = DisplayUtil.dip2px(context, 15f)
        //设置显示布局
        setContentView(R.layout.pop_layout_calendar)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        //上月
        val btnLast = contentView.findViewById<ImageButton>(R.id.btnLast)
        //时间
        val tvDate = contentView.findViewById<TextView>(R.id.tvDate)
        //下月
        val btnNext = contentView.findViewById<ImageButton>(R.id.btnNext)
        //日历控件
        calendarView = contentView.findViewById(R.id.calendarView)

        //事件
        btnLast.setOnClickListener {
            calendarView.scrollToPre()
        }
        btnNext.setOnClickListener {
            calendarView.scrollToNext()
        }
        calendarView.setOnMonthChangeListener { year, month ->
            val nMonth = if (month < 10) "0$month" else month.toString()
            tvDate.text = "${year}年$nMonth"
        }
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Tapping the day that is already held clears both the widget's selection and the
                // held value, so a second tap on the same day makes the dismiss report null.
                if (this@PopupCalendar.calendar == calendar) {
                    calendarView.clearSingleSelect()
                    this@PopupCalendar.calendar = null
                } else
                    this@PopupCalendar.calendar = calendar
            }
        })
        // Fires however the popup closes, whether by back press, an outside touch or dismiss(), so
        // the listener always gets the last held day.
        onDismissListener = object : OnDismissListener() {
            override fun onDismiss() {
                if (selectDateListener != null)
                    selectDateListener!!.onResult(calendar)
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return  AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return  AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow()
    }

    //设置日期点击回调
    fun setOnSelectDateListener(listener: OnSelectDateListener?) {
        this.selectDateListener = listener
    }

    fun setDatas(datas: List<TimetableBean>?) {
        datas?.forEach {
            val calendar = Calendar()
            // Each date is split on '-' and read as year, month and day, so "09" parses as 9. A
            // null date skips only that item. Fewer than three parts, or a part that is not a
            // number, throws.
            val dels = it.getDate()?.split("-")
            dels ?: return@forEach
            calendar.year = dels[0].toInt()
            calendar.month = dels[1].toInt()
            calendar.day = dels[2].toInt()
            calendarView.addSchemeDate(calendar)
        }
    }
}
