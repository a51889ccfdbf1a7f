/*
 * Shows a teacher's courseware as a paged, searchable list in which each row can be ticked, then
 * sends the ticked ids to the server. initData reads the teacher id from the intent extras and
 * loads page one. Search, pull-to-refresh and the error-state retry reload from page one, while
 * load-more moves on to the next page. Each row's tick is stored in its CourseBean's
 * selectedState, "1" for ticked and "0" for not. The title bar's second right button collects the
 * ticked ids for changeCoursewarePerm, which returns result code 101 and closes the screen on
 * success.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzClassViewcoursewareEditBinding
import com.zennedor.kingdomeducationstaff.entity.CourseBean
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.SoftInputUtils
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

class ViewCoursewareEditActivity : BaseActivity<ActivityXzClassViewcoursewareEditBinding>(), IClickListener {

    /**
     * Fixed page size, sent with every list request.
     */
    private var pageSize = 20
    /**
     * Page last requested. It is raised before a load-more and lowered again if that request
     * fails, so the next load-more asks for the same page.
     */
    var pageNum = 1
    /**
     * Teacher id from the extras, sent as teacherId in both the list request and the change
     * request.
     */
    private var id = ""
    lateinit var adapter: CourseListAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        // A missing intent, missing extras or missing key all give an empty string.
        id = intent?.extras?.getString("id", "") ?: ""
        adapter = CourseListAdapter()
        viewBinding.layout.list.adapter = adapter
        getSchoolCoursewareList(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.titleBar.setRightLayoutClickListener2(this)
        viewBinding.btnDel.setOnClickListener {
            viewBinding.etSearch.setText("")
        }
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is shown only while the box holds text.
                viewBinding.btnDel.visibility = if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        viewBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is handled here. Returning false leaves every other
                // action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getSchoolCoursewareList(false)
                    SoftInputUtils.hideSoftInput(this@ViewCoursewareEditActivity, viewBinding.etSearch)
                    return true
                }
                return false
            }
        })
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSchoolCoursewareList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSchoolCoursewareList(true)
            }
        })
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btn_title_left -> {
                finish()
            }
            R.id.btn_title_right2 -> {
                changeCoursewarePerm()
            }
        }
    }


    /**
     * With isLoad true it appends the next page; otherwise it resets to page 1 and replaces the
     * list. Example: with pages 1 and 2 loaded, pageNum is 2, so a load-more sends 3, and if that
     * fails pageNum drops back to 2.
     */
    fun getSchoolCoursewareList(isLoad: Boolean) {
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        val searchText = viewBinding.etSearch.text.toString()

        val map = HashMap<String, String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["teacherId"] = id
        // The current search text is sent on every call, so refresh and load-more keep the filter.
        // An empty box sends an empty name.
        map["name"] = searchText

        HttpRequest.send(
            this, RetrofitUtils.getApiServer().getSchoolCoursewareList(map),
            object : MyObserver<PageBean<CourseBean>>(this) {
                override fun onSuccess(data: PageBean<CourseBean>?) {
                    // The success state is shown first and is then replaced by the empty state if
                    // the adapter ends up with no rows.
                    viewBinding.layout.multiStateContainer.show<SuccessState>()
                    closeRefresh(viewBinding.layout.refreshLayout)
                    if (isLoad) {
                        adapter.addData(data?.list)
                    } else {
                        adapter.setData(data?.list)
                    }
                    // This checks all rows in the adapter, not just this page, so an empty
                    // load-more page leaves the rows already shown in place.
                    if (adapter.data.isEmpty()) {
                        viewBinding.layout.multiStateContainer.show<EmptyState>()
                    }
                    // A null isLastPage is treated as meaning more pages remain.
                    viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.layout.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // Only a failure on page 1 replaces the list with the error view. Its retry
                    // reloads from page one.
                    if (pageNum != 1) {
                        pageNum--
                    } else {
                        viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                            retry(object : ErrorState.OnRetryClickListener {
                                override fun retry() {
                                    getSchoolCoursewareList(false)
                                }

                            })
                        })
                    }
                }
            })
    }

    /**
     * Joins the ids of rows whose selectedState is "1", in adapter order. For example, ticked ids
     * 7 and 9 give "7,9". Only rows loaded so far are considered.
     */
    private fun changeCoursewarePerm() {
        // Comma-separated ids of the selected courseware
        var cwIds = ""
        for (item in adapter.data) {
            if ("1" == (item.selectedState)) {
                if (TextUtils.isEmpty(cwIds)) {
                    cwIds = item.id ?: ""
                } else {
                    cwIds += ",${item.id ?: ""}"
                }
            }
        }

        // If nothing is ticked, a toast asks the user to pick courseware and no request is sent.
        if (TextUtils.isEmpty(cwIds)) {
            ToastUtils.showToast("请选择课件")
            return
        }

        val map = HashMap<String,String>()
        map["teacherId"] = id
        map["cwIds"] = cwIds

        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().changeCoursewarePerm(
                map),
            object : MyObserver<Any>(this) {
                override fun onSuccess(data: Any?) {
                    ToastUtils.showToast("修改成功")
                    // Result code 101 lets the calling screen tell a saved change apart from a
                    // plain back press.
                    setResult(101)
                    finish()
                }

                override fun onFailure(
                    e: Throwable?,
                    errorMsg: String?
                ) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_xz_class_viewcourseware_edit
    }

    /**
     * Binds each CourseBean to a row layout. The row's checkbox mirrors and updates the bean's
     * selectedState.
     */
    inner class CourseListAdapter : CommonRecyclerAdapter<CourseBean>(this@ViewCoursewareEditActivity, R.layout.item_xz_layout_courseware_edit) {

        override fun convert(holder: CommonRecyclerHolder?, bean: CourseBean?) {
            val layout = holder?.getView<RelativeLayout>(R.id.layout)
            val ctvBox = holder?.getView<CheckedTextView>(R.id.ctvBox)
            // This is set on every bind, so a recycled row does not keep the previous item's tick.
            ctvBox?.isChecked = "1" == bean?.selectedState
            if (bean != null) {
                holder?.setText(R.id.tvName, bean.name ?: "")
                holder?.setText(R.id.tvType, bean.typeNames ?: "")
                holder?.setText(R.id.tvContent, bean.brief ?: "")
                holder?.setImageByUrl(R.id.rivCover, bean.imgs)

                // A tap anywhere on the row flips the box and writes the new state back to the
                // bean, which is the value changeCoursewarePerm reads.
                layout?.setOnClickListener {
                    ctvBox?.isChecked = !(ctvBox?.isChecked ?: false)
                    bean?.selectedState = if (ctvBox?.isChecked == true) "1" else "0"
                }
            }
        }

    }
}
