/*
 * Loads a paged course list from one of three endpoints, chosen by the "type" fragment argument,
 * and shows it in a RecyclerView with pull-to-refresh and load-more. initData reads the type,
 * attaches the adapter and requests page 1. The refresh and load-more listeners call
 * getTrainingCourse with false and true. The shared pageNum is advanced before each load-more and
 * rolled back if it fails. The multi-state container switches between success, empty and error
 * views, and tapping a row opens the detail activity with the fragment's arguments plus the item's
 * id and name.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareInfoActivity
import com.zennedor.kingdomeducationstaff.databinding.FragmentCourseListBinding
import com.zennedor.kingdomeducationstaff.entity.CourseBean
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

class CourseListFragment : BaseFrament<FragmentCourseListBinding>() {

    /**
     * One-based page number sent with the next request; it is reset to 1 on refresh, raised by one
     * on load-more, and lowered again when a load-more fails.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 20
    private lateinit var adapter:CourseListAdapter

    /**
     * Read once in initData and empty when the argument is missing; the adapter uses it to pick
     * which field fills the type label.
     */
    private lateinit var type:String

    override fun initView() {
        val classicsHeader = ClassicsHeader(requireActivity())
        classicsHeader.setAccentColor(Color.WHITE)
        classicsHeader.setPrimaryColor(ContextCompat.getColor(requireActivity(), R.color.mainbg))
        viewBinding.layout.refreshLayout.setRefreshHeader(classicsHeader)
    }

    override fun initData() {
        // A missing Bundle or missing key both yield an empty string, which later selects the
        // default training endpoint.
        type = arguments?.getString("type","") ?: ""

        adapter = CourseListAdapter()
        viewBinding.layout.list.adapter = adapter

        // The first load behaves as a refresh, so page 1 replaces any adapter data.
        getTrainingCourse(false)
    }

    override fun addListener() {
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getTrainingCourse(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getTrainingCourse(true)
            }
        })
    }

    /**
     * 按类型获取课程列表
     */
    fun getTrainingCourse(isLoad: Boolean) {
        // For example, two load-mores after a refresh request pages 2 and 3; the next refresh
        // requests page 1 again.
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        val map: MutableMap<String, String> = HashMap()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()

        // This local shadows the field and re-reads the arguments; any value other than the two
        // listed types falls through to the training endpoint.
        val type = arguments?.getString("type","")
        val observable = when(type) {
            "标准课件" -> RetrofitUtils.getApiServer().getStandardCourse(map)
            "校内课件" -> RetrofitUtils.getApiServer().getInschoolCourse(map)
            else -> RetrofitUtils.getApiServer().getTrainingCourse(map)
        }
        HttpRequest.send(
            requireActivity(),
            observable,
            object : MyObserver<PageBean<CourseBean>>() {
                override fun onSuccess(data: PageBean<CourseBean>?) {
                    val multiStateContainer = viewBinding.layout.multiStateContainer
                    // Success is shown first so the list is visible, and the empty state below can
                    // still replace it.
                    multiStateContainer.show(SuccessState::class.java, true) {

                    }
                    closeRefresh(viewBinding.layout.refreshLayout)
                    // Load-more appends the page, while a refresh replaces the whole list.
                    if (isLoad) {
                        adapter.addData(data?.list)
                    } else {
                        adapter.setData(data?.list)
                    }

                    // Checks the adapter's whole list, so an empty later page does not hide rows
                    // already shown.
                    if (adapter.data.isEmpty()) {
                        //内容为空，显示缺省页
                        multiStateContainer.show(EmptyState::class.java, true) {}
                    }

                    // Turns off load-more only when the response says this is the last page; a
                    // null response leaves it on.
                    viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage == true)

                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.layout.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // A failed load-more keeps the current list and steps pageNum back, so the
                    // next attempt asks for the same page again.
                    if (pageNum != 1) {
                        pageNum--
                        return
                    }

                    // Only a failed first page reaches here; it shows an error view whose retry
                    // reloads page 1.
                    val multiStateContainer = viewBinding.layout.multiStateContainer
                    val errorState: ErrorState = ErrorState()
                    errorState.retry(object : ErrorState.OnRetryClickListener {
                        override fun retry() {
                            getTrainingCourse(false)
                        }
                    })
                    multiStateContainer.show(errorState)
                }
            })
    }

    /**
     * Declared inner so that convert can read the fragment's type and arguments and start
     * activities.
     */
    inner class CourseListAdapter : CommonRecyclerAdapter<CourseBean>(requireActivity(), R.layout.item_layout_courseware){
        override fun convert(holder: CommonRecyclerHolder?, bean: CourseBean?) {
            val layout = holder?.getView<RelativeLayout>(R.id.layout)

            if (bean != null) {
                holder?.setText(R.id.tvName, bean.name?:"")
                // For the official-training type the label shows clasortName; every other type
                // shows typeNames.
                if("官方培训" == type){
                    holder?.setText(R.id.tvType, bean.clasortName?:"")
                }else{
                    holder?.setText(R.id.tvType, bean.typeNames?:"")
                }
                holder?.setText(R.id.tvContent, bean.brief?:"")
                holder?.setImageByUrl(R.id.rivCover, bean.imgs)
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // The id and name are written into the fragment's own arguments Bundle,
                        // which also carries type, and that Bundle is passed to the detail screen.
                        val arguments = arguments
                        arguments?.putString("id",bean.id?:"")
                        arguments?.putString("name",bean.name?:"")
                        mystartActivity(CoursewareInfoActivity::class.java, arguments)
                    }
                })
            }
        }
    }
    override fun findViewByLayout(): Int {
        return R.layout.fragment_course_list
    }
}
