/*
 * Shows one class's timetable as a date-grouped list, with a popup calendar for picking a day.
 * initData reads the class id from the extras and sets up the adapter and date button. It then
 * fetches the days that have lessons, for the calendar, and the first page of lessons. A calendar
 * pick, pull-to-refresh and load-more all run getSchoolTimetabelList, which flags group headers
 * and hands the rows to the adapter. pageNum, date and classId are shared across these calls, and
 * tapping a row opens courseware only when its lessonState is "1".
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.ClassMembersActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareChapterInfoActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzClassTimetableBinding
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.TimetableBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.popup.PopupCalendar
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.DateUtils
import com.common.myapplibrary.utils.TimeUtils
import com.common.myapplibrary.utils.ToastUtils
import com.haibin.calendarview.Calendar
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.SuccessState

class XzTimetableActivity: BaseActivity<ActivityXzClassTimetableBinding>(){

    //日期日历选择
    lateinit var popupCalendar: PopupCalendar

    private lateinit var adapter : TimeTableAdapter

    //分页
    private var pageNum = 1
    /**
     * Sent unchanged as pageSize on every list request; only pageNum moves between requests.
     */
    private var pageSize = 9999

    /**
     * Stays empty until a calendar pick, so the first request carries no date filter even though
     * the button shows today; once set it is yyyy-MM-dd.
     */
    private var date=""// 课程日期
    /**
     * Read from the "id" extra, with "" when absent; the list request omits it when empty, but the
     * date-list request always sends it.
     */
    private var classId = ""//班级id

    override fun findViewByLayout() = R.layout.activity_xz_class_timetable

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, false)

        val header: RefreshHeader = ClassicsHeader(this).apply {
            setAccentColor(Color.WHITE) //可以直接修改 Header 样式
            setPrimaryColor(ContextCompat.getColor(this@XzTimetableActivity, R.color.mainbg))
        }
        viewBinding.layout.refreshLayout.setRefreshHeader(header)
    }

    override fun initData() {

        intent?.extras?.let {
            // The "" default keeps classId non-null even when the extra is missing.
            classId = it.getString("id","")
        }

        //日期选择
        popupCalendar = PopupCalendar(this)

        // Must exist before any list request returns, because onSuccess calls adapter.setData.
        adapter= TimeTableAdapter()
        viewBinding.layout.list.adapter =adapter

        // Only the label shows today's date and weekday; the date field stays empty.
        viewBinding.btnDate.text = DateUtils.getDateString("yyyy/MM/dd") + "\t" + DateUtils.getWeekToday()

        // The response goes to popupCalendar.setDatas, which relies on popupCalendar being created
        // above.
        getSchoolTimetableDateList()
        getSchoolTimetabelList(false)

    }

    override fun addListener() {

        viewBinding.titleBar.setLeftLayoutClickListener { finish() }

        viewBinding.btnDate.setOnClickListener {
            //日期选择
            popupCalendar.showPopupWindow(viewBinding.btnDate)
        }

        //设置日历日期回调
        popupCalendar.setOnSelectDateListener(object : PopupCalendar.OnSelectDateListener {
            // A null calendar leaves date empty, so the button falls back to today and the reload
            // is sent without a date filter.
            override fun onResult(calendar: Calendar?) {
                //首先归0
                date = ""
                calendar?.let {
                    // Indexed by calendar.week, so index 0 must mean Sunday and week must lie in
                    // 0..6.
                    val weekLong = arrayListOf<String>("周天", "周一", "周二", "周三", "周四", "周五", "周六")
                    // The yyyy/MM/dd text is shown on the button, and its slashes become dashes
                    // for the request.
                    val time = TimeUtils.getFormatTime(calendar.timeInMillis, "yyyy/MM/dd")
                    val weekStr = weekLong[calendar.week]

                    viewBinding.btnDate.text = time + "\t" + weekStr
                    //上课日期
                    date = time.replace("/","-")
                }
                //未选择日期即当前日期
                if ("" == date) {
                    viewBinding.btnDate.text = DateUtils.getDateString("yyyy/MM/dd") + "\t" + DateUtils.getWeekToday()
                }

                // Every pick, with or without a date, reloads from page 1.
                getSchoolTimetabelList(false)
            }
        })

        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Refresh resets to page 1; load-more below advances one page.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSchoolTimetabelList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSchoolTimetabelList(true)
            }
        })

    }

    /**
     * Failure only toasts, and null data leaves the calendar's dates untouched.
     */
    private fun getSchoolTimetableDateList(){
        val loadHashMap = hashMapOf<String,String>()
        loadHashMap.put("classId",classId)
        HttpRequest.send(this, RetrofitUtils.getApiServer().getSchoolTimetableDateList(loadHashMap),object : MyObserver<MutableList<TimetableBean>>(this){
            override fun onSuccess(data: MutableList<TimetableBean>?) {
                data?.let {
                    popupCalendar.setDatas(it)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
            }

        })

    }

    /**
     * isLoad true increments pageNum before the request and false resets it to 1; onFailure undoes
     * the increment, e.g. a failed load of page 2 sets pageNum back to 1.
     */
    private fun getSchoolTimetabelList(isLoad : Boolean){
        if (isLoad){
            pageNum++
        }else{
            pageNum = 1
        }

        val loadHashMap = hashMapOf<String,String>()
        loadHashMap.put("pageNum",pageNum.toString())
        loadHashMap.put("pageSize",pageSize.toString())
        if (!TextUtils.isEmpty(date))
            loadHashMap.put("date",date)
        if (!TextUtils.isEmpty(classId))
            loadHashMap.put("classId",classId)

        // A new list is built on each call, so it holds only this response's items.
        val listNew = arrayListOf<TimetableBean>()
        HttpRequest.send(this, RetrofitUtils.getApiServer().getSchoolTimetabelList(loadHashMap),object : MyObserver<PageBean<TimetableBean>>(){
            override fun onSuccess(data: PageBean<TimetableBean>?) {
                // The container switches to its success state on every successful response,
                // including an empty list.
                viewBinding.layout.multiStateContainer.show(SuccessState::class.java){

                }
                closeRefresh(viewBinding.layout.refreshLayout)
                // In both branches a null data or null list leaves listNew empty.
                if (isLoad){
                    if (data != null && data.list != null){

                        listNew.addAll(data.list!!)
                    }
                }else{
                    listNew.clear()
                    if (data != null && data.list != null){
                        listNew.addAll(data.list!!)
                    }
                }

                //日期与上一条不同的作为分组头显示日期
                var date=""
                for (i in 0 until listNew.size){
                    val bean = listNew[i]
                    // Example: rows dated A, A, B get isGroup true, false, true; a row with a null
                    // date is compared as "" on the next pass, so it is always flagged itself.
                    bean.isGroup = date != bean.date
                    date = bean.date ?: ""
                }

                adapter.setData(listNew)
                // A null data or isLastPage counts as not last, so load-more stays enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)

                // At page 1 there is nothing to undo.
                if (pageNum != 1)
                    pageNum --
            }


        })
    }

    /**
     * Inner, so its click handlers can call the activity's mystartActivity; each row is inflated
     * from item_layout_timetable.
     */
    inner class TimeTableAdapter:CommonRecyclerAdapter<TimetableBean>(this@XzTimetableActivity,R.layout.item_layout_timetable){
        override fun convert(holder: CommonRecyclerHolder?, bean: TimetableBean?) {

            val layout : LinearLayout? = holder?.getView(R.id.layout)
            val layoutTime : RelativeLayout? = holder?.getView(R.id.layoutTime)
            val btnView : TextView? = holder?.getView(R.id.btnView)
            // The button is hidden on every row, although it still receives a click listener
            // below.
            btnView?.let {
                it.visibility = View.INVISIBLE
            }
            val tvCurriculum : TextView? = holder?.getView(R.id.tvCurriculum)//课程名称
            val tvSection : TextView? = holder?.getView(R.id.tvSection)//课程章节
            val tvTeacherName : TextView? = holder?.getView(R.id.tvTeacherName)//老师名称
            val tvClassRoom : TextView? = holder?.getView(R.id.tvClassRoom)//上课地点
            val tvTime : TextView? = holder?.getView(R.id.tvTime)//上课时间

            bean?.let {
                // Null fields get fallback text, so a bound row never shows the literal "null".
                holder?.setText(R.id.tvTime,"上课时间：${it.time ?: "0:00-0:00"}") //上课时间

                holder?.setText(R.id.tvCurriculum,it.cwName ?: "暂无")//课程名称
                holder?.setText(R.id.tvSection,it.ctName ?: "暂无")//课程章节
                holder?.setText(R.id.tvTeacherName,"指导教师：${it.teacherName ?: ""}")//老师名称
                holder?.setText(R.id.tvClassRoom,"上课地点：${it.addrName?: ""}")//上课地点

                // Expects a dash-separated year-month-day string: part 2 is the day and part 1 the
                // month, shown as "/MM月". A string with fewer than three parts throws here.
                it.date?.let { currentDate ->
                    val split = currentDate.split("-")
                    val day = split[2]
                    val month = split[1]

                    holder?.setText(R.id.tvDay,day.toString())
                    holder?.setText(R.id.tvMonth,"/${month}月")

                    // The day/month header shows only on rows that start a new date.
                    layoutTime?.visibility=if (it.isGroup) View.VISIBLE else View.GONE
                }

                // Both branches set all five text colors, so a recycled row never keeps the
                // previous row's colors.
                if ("1" == it.lessonState){
                    //lessonState为1时文字白色
                    tvCurriculum?.setTextColor(Color.WHITE)
                    tvSection?.setTextColor(Color.WHITE)
                    tvTeacherName?.setTextColor(Color.WHITE)
                    tvClassRoom?.setTextColor(Color.WHITE)
                    tvTime?.setTextColor(Color.WHITE)
                }else{
                    //其他状态文字灰色
                    tvCurriculum?.setTextColor(Color.parseColor("#D5D5D5"))
                    tvSection?.setTextColor(Color.parseColor("#D5D5D5"))
                    tvTeacherName?.setTextColor(Color.parseColor("#D5D5D5"))
                    tvClassRoom?.setTextColor(Color.parseColor("#D5D5D5"))
                    tvTime?.setTextColor(Color.parseColor("#D5D5D5"))
                }

                //查看课程/上课
                btnView?.let {
                    // Opens the class members page, passing the whole bean as a Serializable under
                    // "data".
                    it.setOnClickListener(object : IClickListener{
                        override fun onClickView(view: View) {
                            //进入班级成员页
                            var gotoMap = Bundle()
                            gotoMap.putSerializable("data",bean)
                            mystartActivity(ClassMembersActivity::class.java, gotoMap)
                        }
                    })
                }

                layout?.setOnClickListener(object :IClickListener{
                    override fun onClickView(view: View) {
                        // Only lessons with lessonState "1" open courseware. They send ctId as
                        // "id" ("" when null), a fixed "type" string and the schedule id as
                        // "schId"; the local named classId holds ctId.
                        if ("1" == it.lessonState){
                            //上课需要跳转到课件页面，查看课件
                            val bundle = Bundle()
                            val classId = it.ctId ?: ""
                            bundle.putString("id", classId)
                            bundle.putString("type","教师备课")
                            bundle.putString("schId", it.id)
                            //跳转到课件页面
                            mystartActivity(CoursewareChapterInfoActivity::class.java, bundle)
                        }else{
                            // Any other state, including a null lessonState, only shows a toast.
                            ToastUtils.showToast("暂无备课信息,请前往教师备课中备课")
                        }
                    }
                })
            }
        }
    }
}
