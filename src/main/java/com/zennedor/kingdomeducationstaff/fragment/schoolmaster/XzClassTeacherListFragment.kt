/*
 * Shows a paged, searchable list of a school's teachers with pull-to-refresh and load-more, and
 * each row's courseware button opens a courseware screen for that teacher. initData creates the
 * adapter and loads the first page. The search key, refresh and load-more all go through
 * getSchoolTeacherList, which builds the query from pageNum, pageSize and the current search text.
 * Its callback replaces or appends rows and switches the state container between success, empty
 * and error. pageNum is the state shared by the request, which advances or resets it, and the
 * failure handler, which can roll it back.
 */
package com.zennedor.kingdomeducationstaff.fragment.schoolmaster

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes.ViewCoursewareActivity
import com.zennedor.kingdomeducationstaff.databinding.FragmentXzClasslistBinding
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.TeacherBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.SoftInputUtils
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

class XzClassTeacherListFragment: BaseFrament<FragmentXzClasslistBinding>() {
    /**
     * Current page, 1-based; reset to 1 by every non-append request.
     */
    var pageNum = 1
    /**
     * Fixed page size sent with every request.
     */
    private var pageSize = 20
    /**
     * Assigned in initData before the first request, so the response callbacks can always reach
     * it.
     */
    lateinit var adapter: ClassListAdapter

    override fun initView() {
        getViewBinding().etSearch.setHint("请输入教师名称")
        // An accent color of -1 is the ARGB int for opaque white.
        getViewBinding().layout.refreshLayout.setRefreshHeader(ClassicsHeader(requireActivity()).setAccentColor(-1).setPrimaryColor(ContextCompat.getColor(requireActivity(),R.color.mainbg)))
    }

    override fun initData() {
        // The adapter must be attached before the first load, because onSuccess writes straight
        // into it.
        adapter=ClassListAdapter()
        getViewBinding().layout.list.adapter=adapter
        this.getSchoolTeacherList(false)
    }

    override fun addListener() {
        // Clearing the text only hides this button through the watcher below; the list is not
        // reloaded until the next search or refresh.
        getViewBinding().btnDel.setOnClickListener {
            getViewBinding().etSearch.setText("")
        }
        getViewBinding().etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE rather than GONE keeps the button's space, so the search field does
                // not shift as text appears.
                getViewBinding().btnDel.visibility = if(TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        getViewBinding().etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var b = false
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    this@XzClassTeacherListFragment.getSchoolTeacherList(false)
                    SoftInputUtils.hideSoftInput(requireActivity(), getViewBinding().etSearch)
                    b = true
                }
                return b
            }
        })
        getViewBinding().layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
               this@XzClassTeacherListFragment.getSchoolTeacherList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
               this@XzClassTeacherListFragment.getSchoolTeacherList(true)
            }

        })
    }
    /**
     * With isLoad true the page is advanced before the request, so on page 1 it asks for page 2;
     * any other call restarts at page 1 with the current search text.
     */
    public fun getSchoolTeacherList(isLoad: Boolean) {
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        // The name filter is sent even when the field is empty.
        var name = getViewBinding().etSearch.text.toString()

        var map = HashMap<String,String>()
        map.put("pageNum", pageNum.toString());
        map.put("pageSize",pageSize.toString());
        map.put("name",name);

        HttpRequest.send(requireActivity(), RetrofitUtils.getApiServer().getSchoolTeacherList(map),object: MyObserver<PageBean<TeacherBean>>(requireActivity()){
            override fun onSuccess(data: PageBean<TeacherBean>?) {
                // Success is shown first; the empty check below may then replace it.
                getViewBinding().layout.multiStateContainer.show(SuccessState::class.java, true) {}
                closeRefresh(getViewBinding().layout.refreshLayout)
                if (isLoad) {
                    adapter.addData(data?.list)
                } else {
                    adapter.setData(data?.list)
                }
                // This checks every row the adapter holds, not just this page, so an empty later
                // page after earlier rows does not show the empty state.
                if (adapter.data.isEmpty()) {
                    getViewBinding().layout.multiStateContainer.show(EmptyState::class.java, true) {}
                }
                // A missing isLastPage counts as false, which leaves load-more enabled.
                getViewBinding().layout.refreshLayout.setNoMoreData(data?.isLastPage?:false)
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(getViewBinding().layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // A failed load-more only rolls the page back; a failed first page shows the error state
                if (pageNum != 1) {
                    pageNum--
                } else {
                    // The retry button reloads from page 1 with the current search text.
                    getViewBinding().layout.multiStateContainer.show(ErrorState().apply {
                        retry(object : ErrorState.OnRetryClickListener{
                            override fun retry() {
                                getSchoolTeacherList(false)
                            }
                        })
                    })
                }
            }

        } )
    }

    override fun findViewByLayout(): Int {
        return R.layout.fragment_xz_classlist
    }

    /**
     * An inner class, so rows can use the fragment's requireActivity and mystartActivity.
     */
    inner class ClassListAdapter: CommonRecyclerAdapter<TeacherBean> {


        constructor() : super(requireActivity(), R.layout.item_xz_layout_class_teacher)

        /**
         * Binds one teacher to a row; when the bean is null, nothing in the row is set.
         */
        override fun convert(holder: CommonRecyclerHolder?, bean: TeacherBean?) {
            val tvCourse = holder?.getView<TextView>(R.id.btnCourseware)
            bean?.let {
                // An empty headImg falls back to the default avatar drawable instead of loading a
                // URL.
                if(TextUtils.isEmpty(bean.headImg)){
                    holder?.setImageResource(R.id.rivHead,R.drawable.img_touxiang)
                }else{
                    holder?.setCircularImageByUrl(R.id.rivHead,bean.headImg)
                }
                holder?.setText(R.id.tvName,bean?.name?:"")
                holder?.setText(R.id.tvJobName,bean?.techName?:"")
                // The teacher's id goes to the courseware screen under the key "id", or an empty
                // string when the id is null.
                tvCourse?.setOnClickListener(object: IClickListener{
                    override fun onClickView(it: View) {
                       var b = Bundle()
                        b.putString("id",bean?.id?:"")
                        mystartActivity(ViewCoursewareActivity::class.java, b)
                    }
                })
            }

        }

    }
}
