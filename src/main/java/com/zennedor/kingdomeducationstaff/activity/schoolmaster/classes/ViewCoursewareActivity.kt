/*
 * Shows a paged list of courseware for the teacher whose id arrives in the launch extras, with
 * pull-to-refresh and load-more. initData reads the id, installs the adapter and loads page 1,
 * while the refresh listener either reloads page 1 or fetches the next page. The submit button
 * opens an edit screen, and when it returns result 101 for request 101 the list reloads from page
 * 1. getTeacherCoursewareList shares pageNum with its callbacks: success replaces or appends rows
 * and picks the container state, and failure rolls pageNum back or shows a retry state.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareInfoActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzClassViewcoursewareBinding
import com.zennedor.kingdomeducationstaff.entity.CourseBean
import com.zennedor.kingdomeducationstaff.entity.PageBean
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

class ViewCoursewareActivity : BaseActivity<ActivityXzClassViewcoursewareBinding>(), IClickListener {
    /**
     * Holds the last page requested; it is advanced before each call and rolled back on a failed
     * load-more, so the next attempt asks for the same page again.
     */
    var pageNum = 1
    private var pageSize = 100
    /**
     * Sent as teacherId on every request; it keeps its initial value when the extras carry no
     * "id".
     */
    private var id: String = ""
    lateinit var adapter: CourseListAdapter

    override fun findViewByLayout(): Int {
        return R.layout.activity_xz_class_viewcourseware
    }

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)

    }

    override fun initData() {
        intent?.extras?.apply {
            this.getString("id", "")?.let {
                id = it
            }
        }
        // The adapter must exist before the first request, because onSuccess writes to this
        // lateinit property.
        adapter = CourseListAdapter()
        viewBinding.layout.list.adapter = adapter
        getTeacherCoursewareList(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

                getTeacherCoursewareList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getTeacherCoursewareList(true)
            }
        })
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btn_title_left -> {
                finish()
            }

            R.id.btnSubmit -> {
                // Forwards the same extras to the edit screen under request code 101, the code
                // onActivityResult waits for.
                mystartActivityForResult(ViewCoursewareEditActivity::class.java, intent?.extras, 101)
            }
        }
    }

    fun getTeacherCoursewareList(isLoad: Boolean) {
        // On page 2 a load-more sets pageNum to 3, while a refresh resets it to 1 from any page.
        pageNum = if (isLoad) ++pageNum else 1;
        val map = HashMap<String, String>()
        map["pageNum"] = pageNum.toString() + ""
        map["pageSize"] = pageSize.toString() + ""
        map["teacherId"] = id
        HttpRequest.send(this, RetrofitUtils.getApiServer().getTeacherCoursewareList(map), object : MyObserver<PageBean<CourseBean?>?>(this) {
            override fun onSuccess(data: PageBean<CourseBean?>?) {
                // The list is shown first and swapped for the empty state below only when the
                // adapter ends up holding no rows.
                viewBinding.layout.multiStateContainer.show(SuccessState::class.java) {

                }
                closeRefresh(viewBinding.layout.refreshLayout);
                val list = data?.list
                if (isLoad) {
                    adapter.addData(list);
                } else {
                    adapter.setData(list);
                }
                // Checks the adapter's whole data, not just this page, so an empty extra page
                // after earlier rows keeps the list visible.
                if (adapter.getData().isEmpty()) {
// 空布局加载
                    viewBinding.layout.multiStateContainer.show(EmptyState::class.java) {

                    }
                }
                // A response without isLastPage leaves load-more enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage ?: false);
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout);
                ToastUtils.showToast(errorMsg)
                // A failed load-more from page 3 returns pageNum to 2 and keeps the current rows;
                // only a failed first page replaces the content with an error state whose retry
                // reloads page 1.
                if (pageNum != 1) {
                    pageNum--
                    return;
                }
                viewBinding.layout.multiStateContainer
                        .show(ErrorState().apply {
                            retry(object : ErrorState.OnRetryClickListener {
                                override fun retry() {
                                    getTeacherCoursewareList(false);
                                }
                            })
                        })
            }

        })
    }

    inner class CourseListAdapter : CommonRecyclerAdapter<CourseBean?>(this@ViewCoursewareActivity, R.layout.item_layout_courseware) {
        override fun convert(holder: CommonRecyclerHolder?, bean: CourseBean?) {
            // The click handler is attached only when the item layout is found; a null bean leaves
            // the row unbound.
            val layout: RelativeLayout? = holder?.getView(R.id.layout) as RelativeLayout?;
            bean?.apply {
                holder?.setText(R.id.tvName, bean.name ?: "")
                holder?.setText(R.id.tvType, bean.typeNames ?: "")
                holder?.setText(R.id.tvContent, bean.brief ?: "")
                holder?.setImageByUrl(R.id.rivCover, bean.imgs)
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle();
                        // Opens the info screen with a fixed type string and the item id, using an
                        // empty id when the bean has none.
                        bundle.putString("type", "标准课件");
                        bundle.putString("id", bean.id ?: "")
                        mystartActivity(CoursewareInfoActivity::class.java, bundle)
                    }
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code leaves the list as it is.
        if (101 == requestCode && 101 == resultCode) {
            getTeacherCoursewareList(false)
        }
    }
}
