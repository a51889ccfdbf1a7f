/*
 * Shows a paged list of course fix records. initData installs the adapter and requests page one,
 * pull-to-refresh reloads page one, and load-more requests the next page. courseFixRecord tracks
 * the page in pageNum across these paths: it steps the number before each request and steps it
 * back when a load-more fails. Each response switches the multi-state container between its
 * success, empty and error views. Tapping a row opens ChangeRecordInfoActivity with that record's
 * id.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalChangerecordBinding
import com.zennedor.kingdomeducationstaff.entity.CourseFixRecordBean
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

class ChangeRecordActivity : BaseActivity<ActivityPersonalChangerecordBinding>() {

    /**
     * This is lateinit, and courseFixRecord's success callback reads it, so initData must assign
     * it before any response arrives.
     */
    private lateinit var adapter: RecordListAdapter
    private var pageNum = 1
    private var pageSize = 20

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        adapter= RecordListAdapter()
        viewBinding.layout.list.adapter = adapter

        courseFixRecord(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
        viewBinding.layout.refreshLayout.setOnRefreshListener { courseFixRecord(false) }
        viewBinding.layout.refreshLayout.setOnLoadMoreListener { courseFixRecord(true) }
    }

    /**
     * When isLoad is true, the next page is fetched and appended; when false, page 1 is fetched
     * and replaces the list. For example, after one load-more pageNum is 2, so the next load-more
     * sends pageNum=3, while a refresh sends pageNum=1.
     */
    fun courseFixRecord(isLoad: Boolean) {
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        val map = HashMap<String, String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        HttpRequest.send(this, RetrofitUtils.getApiServer().courseFixRecord(map),object : MyObserver<PageBean<CourseFixRecordBean>>(){
            override fun onSuccess(data: PageBean<CourseFixRecordBean>?) {
                // The success view is shown first and then swapped for the empty view if the
                // adapter holds no rows. An empty first page therefore ends in EmptyState, while
                // an empty appended page leaves the earlier rows visible.
                viewBinding.layout.multiStateContainer.show(SuccessState::class.java, true) { }
                closeRefresh(viewBinding.layout.refreshLayout)
                if (isLoad){
                    adapter.addData(data?.list)
                }else{
                    adapter.setData(data?.list)
                }
                if (adapter.data.isEmpty()){
                    viewBinding.layout.multiStateContainer.show(EmptyState::class.java,true){}
                }
                // A null body or a null isLastPage counts as not the last page, so load-more stays
                // enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage?:false)
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // A failed load-more steps back to the previous page; only the first page shows the error state
                if (pageNum != 1){
                    pageNum--
                }else{
                    val errorState = ErrorState()
                    // Retry always restarts from page one rather than repeating the failed page.
                    errorState.retry(object : ErrorState.OnRetryClickListener {
                        override fun retry() {
                            courseFixRecord(false)
                        }
                    })
                    viewBinding.layout.multiStateContainer.show(errorState)
                }
            }
        })
    }


    override fun findViewByLayout()=R.layout.activity_personal_changerecord


    inner class RecordListAdapter:CommonRecyclerAdapter<CourseFixRecordBean>(this@ChangeRecordActivity,R.layout.item_layout_personal_changerecord){
        override fun convert(holder: CommonRecyclerHolder?, bean: CourseFixRecordBean?) {
            val layout = holder?.getView(R.id.layout) as RelativeLayout?
            bean?.let {
                holder?.setImageByUrl(R.id.rivCover, bean.imgs)
                holder?.setText(R.id.tvTitle, bean.cwctInfo ?:"")
                holder?.setText(R.id.tvTime, "创建时间："+( bean.createTime?:""))
                // The listener is set on every bind and replaces the one from the row's previous
                // record, so a tap always carries the id of the bean currently shown.
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        // A null id is passed on as an empty string.
                        bundle.putString("id",bean.id?:"")
                        mystartActivity(ChangeRecordInfoActivity::class.java, bundle)
                    }
                })
            }
        }

    }
}
