/*
 * Shows a paged list of one student's works in one class, loaded from the server with
 * pull-to-refresh and load-more. initData reads the student and class ids from the launching
 * intent, attaches the adapter and requests the first page. The refresh and load-more callbacks
 * both go through getSchoolStudentWorkList, which moves the shared pageNum and then replaces or
 * appends the results. Each row shows a thumbnail, course details and a split date, and tapping it
 * opens StudentWorksInfoActivity for that work.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzClassStudentWorksBinding
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.WorksBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * @ClassName StudentsWorksListActivity
 * @Description 学员作品列表
 */
class StudentsWorksListActivity :BaseActivity<ActivityXzClassStudentWorksBinding>(){

    /**
     * One-based page index shared by refresh, load-more and the failure handler; refresh resets it
     * to 1 and load-more raises it before sending.
     */
    private var pageNum = 1
    private var pageSize = 20
    private lateinit var adapter: StudentsWorksAdapter
    /**
     * Both ids stay empty strings when the intent has no extras or lacks the keys, and are sent to
     * the server that way.
     */
    private var stuId: String = ""
    private var classId: String = ""

    override fun findViewByLayout(): Int {
        return R.layout.activity_xz_class_student_works
    }

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        intent?.let {
            it.extras?.let { bundle ->
                stuId=bundle.getString("id", "")
                classId=bundle.getString("classId", "")
            }
        }
        adapter = StudentsWorksAdapter()
        viewBinding.layout.list.adapter = adapter
        // The first load runs as a refresh, so it requests page 1 and replaces the list.
        getSchoolStudentWorkList(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSchoolStudentWorkList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSchoolStudentWorkList(true)
            }
        })
    }

    /**
     * A true isLoad requests the next page and appends it; false requests page 1 and replaces the
     * adapter contents.
     */
    fun getSchoolStudentWorkList(isLoad: Boolean) {
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        val args = hashMapOf<String, String>()
        args["pageNum"]=pageNum.toString()
        args["pageSize"]=pageSize.toString()
        args["stuId"]=stuId
        args["classId"]=classId
        HttpRequest.send(this, RetrofitUtils.getApiServer().getSchoolStudentWorkList(args),object :MyObserver<PageBean<WorksBean>>(){
            override fun onSuccess(data: PageBean<WorksBean>?) {
                // The success state is shown first and is then swapped for the empty state when
                // the merged list turns out to have no items.
                viewBinding.layout.multiStateContainer.show<SuccessState>(true)
                closeRefresh(viewBinding.layout.refreshLayout)
                if (isLoad){
                    adapter.addData(data?.list)
                }else{
                    adapter.setData(data?.list)
                }
                // This checks the whole adapter list, not this page, so an empty later page leaves
                // the existing rows and the success state in place.
                if (adapter.data.isEmpty()) {
                    viewBinding.layout.multiStateContainer.show<EmptyState>(true)
                }
                // A null page or a null isLastPage counts as more data being available, so
                // load-more stays enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage?:false)

            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // A failed later page undoes the increment so the next load-more asks for the same
                // page again, e.g. pageNum 3 goes back to 2 and the rows already loaded are kept.
                if (pageNum != 1) {
                    pageNum--
                    return
                }
                // Only a failed first page replaces the list with the error state; its retry runs
                // a fresh refresh from page 1.
                viewBinding.layout.multiStateContainer.show(
                    ErrorState().apply {
                        retry(object :
                            ErrorState.OnRetryClickListener {
                            override fun retry() {
                                getSchoolStudentWorkList(false)
                            }
                        })
                    }
                )
            }
        })
    }

    inner class StudentsWorksAdapter :
        CommonRecyclerAdapter<WorksBean>(this@StudentsWorksListActivity, R.layout.item_xz_layout_student_works) {
        var lastYear:String=""
        override fun convert(holder: CommonRecyclerHolder?, bean: WorksBean?) {
            val layout = holder?.getView<LinearLayout>(R.id.layout)
            val tvYear = holder?.getView<TextView>(R.id.tvYear)
            bean?.let {
                it.imgs?.let {
                    // imgs holds comma-separated URLs, and only the first one is used as the
                    // thumbnail.
                    holder?.setImageByUrl(R.id.ivImg,it.split(",")[0])
                }
                holder?.setText(R.id.tvCourseName, it.cwName?:"")
                holder?.setText(R.id.tvChapterName, it.ctName?:"")
                holder?.setText(R.id.tvTeacherName, "指导教师：${it.teacherName?:""}")
                holder?.setText(R.id.tvData, it.createTime?:"")
                it.createTime?.let {
                    // Drops everything from the last space on and splits the rest on hyphens; the
                    // first piece goes to the year, the second to the month text with "/" before
                    // it and "月" after it, and the third to the day.
                    val split = it.substring(0, it.lastIndexOf(" ")).split("-")
                    holder?.setText(R.id.tvDay, split[2])
                    holder?.setText(R.id.tvMonth, "/" + split[1] + "月")
                    holder?.setText(R.id.tvYear, split[0])
                }
                // The listener uses this row's bean, so each tap passes that work's id to the
                // detail screen under the key "id".
                layout?.setOnClickListener(object : IClickListener{
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        bundle.putString("id", bean.id?:"")
                        mystartActivity(StudentWorksInfoActivity::class.java, bundle)
                    }

                })
            }
        }

    }
}
