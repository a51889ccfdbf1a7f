/*
 * Shows a teacher's timetable as a refreshable, pageable list that can be filtered by one date and
 * one class. The date popup and the class popup each update the date or classId field and then
 * re-fetch page one. Choosing a class also reloads the dates the calendar marks as having lessons.
 * getTimetableList either replaces or extends the shared list, flags each row where the date
 * changes as a group header, and hands the list to the inner adapter. The adapter binds each row,
 * greys out lessons that are not prepared, and sends taps to the class-members screen or to
 * courseware chapter info.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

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
import com.zennedor.kingdomeducationstaff.databinding.FragmentClassBinding
import com.zennedor.kingdomeducationstaff.entity.ClassBean
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.TimetableBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.popup.PopupCalendar
import com.zennedor.kingdomeducationstaff.popup.PopupClass
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.DateUtils
import com.common.myapplibrary.utils.TimeUtils
import com.common.myapplibrary.utils.ToastUtils
import com.haibin.calendarview.Calendar
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.SuccessState
import java.io.Serializable

/**
 * 教师端课表
 */
class ClassFragment : BaseFrament<FragmentClassBinding>(), View.OnClickListener {
    /**
     * Created in initData. The timetable callbacks write into it, so no timetable response may
     * arrive before initData has run.
     */
    private lateinit var adapter: TimeTableAdapter
    lateinit var popupCalendar: PopupCalendar
    /**
     * Created in initView. addListener attaches its result listener, so initView has to run before
     * addListener.
     */
    lateinit var popupClass: PopupClass
    /**
     * Cache of the class menu. The first successful fetch fills it, with an "all classes" entry at
     * index 0. Once it is non-empty, getClassMenu reuses it and makes no new request.
     */
    var classList = ArrayList<ClassBean>()
    /**
     * One-based page index. Load-more adds one to it, a refresh resets it to 1, and a failed
     * request takes it back one step.
     */
    private var pageNum: Int = 1
    /**
     * Sent as pageSize with every timetable request. Load-more stays enabled until a response
     * reports isLastPage.
     */
    private var pageSize: Int = 9999

    /**
     * Holds the selected day as yyyy-MM-dd. When it is empty, the date parameter is left out and
     * the list is not filtered by date.
     */
    private var date: String = ""
    /**
     * When it is empty, the classId parameter is left out. Picking the "全部班级" entry, whose id is
     * "", sets it back to empty.
     */
    private var classId: String = ""
    /**
     * Holds the rows from every page loaded since the last refresh. The adapter is given this same
     * list.
     */
    private var list = ArrayList<TimetableBean>()

    override fun initView() {
        setImmerseLayout(viewBinding.layoutTop, false)
        // Builds a pull-to-refresh header with white accent text on the app's main background
        // colour.
        val header = ClassicsHeader(requireActivity())
        header.setAccentColor(Color.WHITE)
        header.setPrimaryColor(ContextCompat.getColor(requireActivity(), R.color.mainbg))
        viewBinding.layout.refreshLayout.setRefreshHeader(header)
        popupCalendar = PopupCalendar(requireActivity())
        //弹出班级
        popupClass = PopupClass(requireActivity())

    }

    override fun initData() {
        adapter = TimeTableAdapter()
        viewBinding.layout.list.adapter = adapter
        // The label shows today, but the date field stays empty. The first fetch is therefore not
        // filtered by date.
        viewBinding.btnDate.text =DateUtils.getDateString("yyyy/MM/dd")+ "\t" +DateUtils.getWeekToday()
        getTimetableList(false)
        getTimetableDateList()
    }

    override fun addListener() {
        viewBinding.btnClass.setOnClickListener(this)
        viewBinding.btnDate.setOnClickListener(this)
        //  选择日期
        popupCalendar.setOnSelectDateListener(object : PopupCalendar.OnSelectDateListener {
            override fun onResult(calendar: Calendar?) {
                // Clears the filter first, so a null calendar result removes any earlier date
                // choice.
                date = ""
                if (calendar != null) {
                    val weeks =
                        arrayListOf<String>("周天", "周一", "周二", "周三", "周四", "周五", "周六")
                    val dateStr = calendar.let {
                        TimeUtils.getFormatTime(it.timeInMillis, "yyyy/MM/dd")
                    }
                    // calendar.week indexes the weeks array, where 0 is Sunday. For example, 3
                    // gives "周三".
                    val week = weeks[calendar.week]
                    viewBinding.btnDate.text = dateStr + "\t" + week
                    // Turns yyyy/MM/dd into the yyyy-MM-dd form used by the date parameter.
                    date = (dateStr.replace("/", "-"))
                }
                // Reached only when the calendar result was null. The label goes back to today and
                // the fetch has no date filter.
                if ("" == date) {
                    viewBinding.btnDate.text =
                        DateUtils.getDateString("yyyy/MM/dd") + "\t" + DateUtils.getWeekToday()
                }
                // Every date selection, including a cleared one, reloads from page one.
                getTimetableList(false)
            }

        })
        // 选择班级
        popupClass.setOnClassClickListener(object : PopupClass.ClassClickListener {
            override fun onResult(bean: ClassBean?) {
                // A null class is ignored. Otherwise both the list and the calendar's marked dates
                // are reloaded for the new classId.
                if (bean != null) {
                    classId = bean.id ?: ""
                    viewBinding.btnClass.text = bean.name

                    getTimetableList(false)
                    getTimetableDateList()
                }
            }

        })
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh replaces the list with page one.
                getTimetableList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more asks for the next page and appends it to the list.
                getTimetableList(true)
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the class menu, which may need a network fetch first.
            R.id.btnClass -> {
                 getClassMenu()
            }
            R.id.btnDate -> {
                popupCalendar.showPopupWindow(viewBinding.btnDate)
            }
        }
    }

    override fun findViewByLayout()=R.layout.fragment_class
    /**
     * 课表列表
     */
    private fun getTimetableList(isLoad:Boolean) {
        // Load-more moves from page 1 to page 2, 2 to 3, and so on. Anything else starts again at
        // 1.
        pageNum = if (isLoad){
            pageNum+1
        }else{
            1
        }
        val params=HashMap<String, String>()
        params["pageNum"]=pageNum.toString()
        params["pageSize"]=pageSize.toString()
        // Empty filters are left out of the request entirely, so the request is not limited by
        // them.
        if (!TextUtils.isEmpty(date)) params["date"]=date
        if (!TextUtils.isEmpty(classId))params["classId"]=classId

        val api = RetrofitUtils.getApiServer().getTimetabelList(params)
        HttpRequest.send(requireActivity(), api, object : MyObserver<PageBean<TimetableBean>>() {
            override fun onSuccess(data: PageBean<TimetableBean>?) {
                // Moves the multi-state container to its success view even when no rows came back.
                viewBinding.layout.multiStateContainer.show(SuccessState::class.java, true) {

                }


                closeRefresh(viewBinding.layout.refreshLayout)
                // A refresh drops the old rows. Load-more keeps them and appends the new page.
                if (!isLoad){
                    list.clear()
                }
                data?.list?.let {
                    list.addAll(it)
                }
                // This local variable shadows the date field and tracks the previous row's date.
                // For rows dated A, A, B, isGroup becomes true, false, true. Only neighbouring
                // rows are compared, so headers come out right only if the rows arrive sorted by
                // date.
                var date = ""
                for (bean in list) {
                    bean.isGroup=date != bean.date
                    date = bean.date?:""
                }
                adapter.setData(list)
                // A null isLastPage counts as false, which leaves load-more enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage?:false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // Undoes the increment so that the next load-more asks for the same page again.
                // After a failed refresh, pageNum stays 1.
                if (pageNum!=1){
                    pageNum-=1
                }
            }

        })
    }

    /**
     * 班级列表
     */
    private fun getClassMenu() {
        // When the cache is filled, the popup opens at once with no request.
        if (classList.isNotEmpty()) {

            popupClass.setData(classList)
            if (classList.isNotEmpty()) {
                popupClass.showPopupWindow(viewBinding.btnClass)
            } else {
                ToastUtils.showToast("暂无课程安排")
            }


            return
        }
        // Runs only while the cache is empty. A null response leaves the cache empty and shows no
        // popup.
        val api = RetrofitUtils.getApiServer().getClassMenuList()
        HttpRequest.send(
            requireActivity(),
            api,
            object : MyObserver<List<ClassBean>>(requireActivity()) {
                override fun onSuccess(data: List<ClassBean>?) {
                    if (data != null) {
                        classList.clear()
                        classList.addAll(data)
                        // Puts an "all classes" entry with an empty id first. Choosing it clears
                        // the classId filter.
                        val allClass = ClassBean()
                        allClass.id = ""
                        allClass.name = "全部班级"
                        classList.add(0, allClass)
                        popupClass.setData(classList)
                        popupClass.showPopupWindow(viewBinding.btnClass)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }

            })

    }

    /**
     * 设置有课表的日期
     */
    private fun getTimetableDateList() {
        // Only the class filter is sent. The marked dates therefore do not depend on the selected
        // date.
        val params=HashMap<String, String>()
        if (!TextUtils.isEmpty(classId))params["classId"]=classId
        val api=RetrofitUtils.getApiServer().getTimetableDateList(params)
        HttpRequest.send(requireActivity(),api,object :MyObserver<List<TimetableBean>>(requireActivity()){
            override fun onSuccess(data: List<TimetableBean>?) {
                if (data != null) {
                    // The calendar popup uses these timetable entries to know which days have
                    // lessons.
                    popupCalendar.setDatas(data)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
            }

        })
    }

    inner class TimeTableAdapter :
        CommonRecyclerAdapter<TimetableBean>(requireActivity(), R.layout.item_layout_timetable) {
        override fun convert(holder: CommonRecyclerHolder?, bean: TimetableBean?) {
            val layout =holder?.getView(R.id.layout) as LinearLayout?
            val layoutTime =holder?.getView(R.id.layoutTime) as RelativeLayout?
            val btnView =holder?.getView(R.id.btnView) as TextView?
            val tvCurriculum =holder?.getView(R.id.tvCurriculum) as TextView?
            val tvSection =holder?.getView(R.id.tvSection) as TextView?
            val tvTeacherName =holder?.getView(R.id.tvTeacherName) as TextView?
            val tvClassRoom =holder?.getView(R.id.tvClassRoom) as TextView?
            val tvTime =holder?.getView(R.id.tvTime) as TextView?
            bean?.let {
                // Missing fields fall back to placeholder text, so every row shows every label.
                holder?.setText(R.id.tvTime, "上课时间：" + (it.time ?: "0:00-0:00"))
                holder?.setText(R.id.tvCurriculum, it.cwName ?: "暂无")
                holder?.setText(R.id.tvSection, it.ctName ?: "暂无")
                holder?.setText(R.id.tvTeacherName, "指导教师：" + (it.teacherName ?: ""))
                holder?.setText(R.id.tvClassRoom, "上课地点：" + (it.addrName ?: ""))
                // Expects yyyy-MM-dd. After the split, index 1 holds the month and index 2 holds
                // the day.
                val day = it.date?.split("-")
                day?.let {
                    holder?.setText(R.id.tvDay, it[2])
                    holder?.setText(R.id.tvMonth, "/" + it[1] + "月")
                    // The day/month header is shown only on rows flagged as the first of their
                    // date.
                    layoutTime?.visibility=if (bean.isGroup) View.VISIBLE else View.GONE
                }
                //1：已备课
                if ("1" == it.lessonState) {
                    tvCurriculum?.setTextColor(Color.WHITE)
                    tvSection?.setTextColor(Color.WHITE)
                    tvTeacherName?.setTextColor(Color.WHITE)
                    tvClassRoom?.setTextColor(Color.WHITE)
                    tvTime?.setTextColor(Color.WHITE)
                } else {
                    tvCurriculum?.setTextColor(Color.parseColor("#D5D5D5"))
                    tvSection?.setTextColor(Color.parseColor("#D5D5D5"))
                    tvTeacherName?.setTextColor(Color.parseColor("#D5D5D5"))
                    tvClassRoom?.setTextColor(Color.parseColor("#D5D5D5"))
                    tvTime?.setTextColor(Color.parseColor("#D5D5D5"))

                }
                // Passes the whole row bean under "data" to the class-members screen.
                btnView?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val b = Bundle()
                        b.putSerializable("data", bean as Serializable?)
                        mystartActivity(ClassMembersActivity::class.java, b)
                    }

                })

                // A tap on the row opens chapter info only for prepared lessons. Otherwise it
                // shows a toast pointing to lesson preparation.
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        if ("1" != it.lessonState) {
                            ToastUtils.showToast("暂无备课信息,请前往教师备课中备课")
                            return
                        }
                        val b = Bundle()
                        // Sends ctId as "id" and the row's own id as "schId", along with a fixed
                        // type label.
                        b.putString("id", it.ctId?:"")
                        b.putString("type", "教师备课")
                        b.putString("schId", bean.id)
                        mystartActivity(CoursewareChapterInfoActivity::class.java, b)
                    }

                })
            }



        }

    }
}
