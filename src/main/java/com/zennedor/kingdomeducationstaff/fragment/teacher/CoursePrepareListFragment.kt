/*
 * Shows a paged list of courses to prepare, requested with lessonState 0, inside a pull-to-refresh
 * layout with loading, empty and error states. Refresh goes back to page 1 and replaces the list.
 * Load-more asks for the next page and appends it. A failed request either steps the page counter
 * back or shows a retry page. Tapping a course whose preparation day has come opens the chapter
 * screen with request code 101, and a result of 101 reloads the first page.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareChapterInfoActivity
import com.zennedor.kingdomeducationstaff.databinding.FragmentCourseListBinding
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.PrepareCourseBean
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

class CoursePrepareListFragment : BaseFrament<FragmentCourseListBinding>() {

    /**
     * The 1-based page of the latest request, raised before a load-more and lowered again if it
     * fails. For example, with pages 1 and 2 loaded, load-more sets 3, and a failure restores 2.
     */
    private var pageNum = 1
    private var pageSize = 20
    private lateinit var adapter: CourseListAdapter

    override fun initView() {
        val mClassicsHeader = ClassicsHeader(requireActivity())
        mClassicsHeader.setAccentColor(Color.WHITE)
        mClassicsHeader.setPrimaryColor(ContextCompat.getColor(requireActivity(),R.color.mainbg))
        viewBinding.layout.refreshLayout.setRefreshHeader(mClassicsHeader)
    }

    override fun initData() {
        // The adapter must exist before the first request, because onSuccess writes straight into
        // it.
        adapter= CourseListAdapter()
        viewBinding.layout.list.adapter=adapter
        getPrepareCourse(false)
    }

    override fun addListener() {
        viewBinding?.layout?.refreshLayout?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getPrepareCourse(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getPrepareCourse(true)
            }
        })
    }

    /**
     * 获取课程
     * @param isLoad true 加载下一页，false 从第一页刷新
     */
    private fun getPrepareCourse(isLoad: Boolean) {
        // With pageNum at 2, a load-more requests page 3, while a refresh always requests page 1.
        if (isLoad) pageNum++ else pageNum = 1
        val map: HashMap<String, String> = HashMap<String, String>()
        map["pageNum"] = pageNum.toString() + ""
        map["pageSize"] = pageSize.toString() + ""
        map["lessonState"] = 0.toString() + ""
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().getPrepareCourse(map),
            object : MyObserver<PageBean<PrepareCourseBean>>() {
                override fun onSuccess(data: PageBean<PrepareCourseBean>?) {
                    // The success state is shown first and is replaced below by the empty state
                    // when the adapter ends up with no rows.
                    viewBinding.layout.multiStateContainer.show(SuccessState::class.java, true) {
                    }
                    closeRefresh(viewBinding.layout.refreshLayout)
                    // A refresh replaces the rows, dropping earlier pages, while a load-more
                    // appends to them.
                    if (isLoad) {
                        adapter.addData(data?.list)
                    } else {
                        adapter.setData(data?.list)
                    }
                    // This tests every row in the adapter, not just this page, so an empty extra
                    // page does not hide rows already shown.
                    if (adapter.getData().isEmpty()) {
                        viewBinding.layout.multiStateContainer.show(
                            EmptyState::class.java,
                            true
                        )  {
                        }
                    }
                    // When data or isLastPage is null, load-more stays enabled.
                    viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.layout.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // Only a first-page failure shows the error page, whose retry refreshes from
                    // page 1. A later-page failure keeps the current rows and undoes the pageNum
                    // increment so the same page is asked for next time.
                    if (pageNum != 1) {
                        pageNum--
                    } else {
                        viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                            retry(object : ErrorState.OnRetryClickListener {
                                override fun retry() {
                                    getPrepareCourse(false)
                                }
                            })
                        })
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 101 matches the request code used when an item is tapped, so coming back with
        // result 101 reloads page 1 to show updated preparation states.
        if (101 == requestCode && 101 == resultCode) {
            getPrepareCourse(false)
        }
    }


    /**
     * This is an inner class so it can reach the fragment's requireActivity, arguments and
     * mystartActivityForResult. It is built in initData, once the fragment is attached.
     */
    inner class CourseListAdapter : CommonRecyclerAdapter<PrepareCourseBean>(
        requireActivity(),
        R.layout.item_layout_courseware_prepare
    ) {
        override fun convert(holder: CommonRecyclerHolder?, bean: PrepareCourseBean?) {
            val layout = holder?.getView(R.id.layout) as RelativeLayout?
            val btnPrepare = holder?.getView(R.id.btnPrepare) as TextView?
            bean?.let {
                holder?.setText(R.id.tvName, it.cwName?:"")
                holder?.setText(R.id.tvChapter, it.ctName?:"")
                holder?.setText(R.id.tvClass, "班级：" + (it.className?:""))
                holder?.setText(R.id.tvRoom, "上课地点：" + (it.addrName?:""))
                // Hyphens become dots first and tildes then become hyphens, so "a-b~c" shows as
                // "a.b-c". Swapping the order would turn the new hyphens into dots.
                holder?.setText(R.id.tvTime, "上课时间\n" + (it.classTime?:"").replace("-", ".").replace("~", "-") )
                // Only "1" gets the dark style and any other value gets grey. The click check
                // below blocks only "0", so a value that is neither is grey but still opens the
                // chapter screen.
                if ("1" == it.arrDaysState) {
                    btnPrepare?.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_22
                        )
                    )
                    btnPrepare?.setBackgroundResource(R.drawable.shape_stroke_bg_blank_dp25)
                } else {
                    btnPrepare?.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_aa
                        )
                    )
                    btnPrepare?.setBackgroundResource(R.drawable.shape_stroke_bg_grey_dp25)
                }
                // A lessonState of "1" shows the already-prepared label, and anything else shows
                // the prepare label.
                btnPrepare?.setText(if ("1" == it.lessonState) "已备课" else "备课")
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        if ("0" == it.arrDaysState) {
                            ToastUtils.showToast("未到备课时间不可备课")
                        } else {
                            // The ids are written into the fragment's own arguments Bundle, which
                            // is then passed on. If the fragment has no arguments, the bundle is
                            // null and no ids are added.
                            val bundle = arguments
                            bundle?.putString("id", it.ctId?:"")
                            bundle?.putString("schId", it.id)
                            mystartActivityForResult(
                                CoursewareChapterInfoActivity::class.java,
                                bundle,
                                101
                            )
                        }
                    }
                })
            }

        }
    }


    override fun findViewByLayout(): Int {
        return R.layout.fragment_course_list
    }

}
