/*
 * Pages through a searchable list of SourceBean items from the server and opens
 * FileDownInfoActivity for a tapped row. Every load goes through getSourceList. The initial load,
 * the keyboard search action, pull-to-refresh and the error retry pass false, which restarts at
 * page 1 and rereads the search box. Load-more passes true, which advances the page. pageNum and
 * searchName are changed before each request, and a failed load-more rolls pageNum back. Results
 * replace or append adapter data and switch the multi-state container between success, empty and
 * error views. The adapter is lateinit and is assigned in initData, so a response arriving before
 * that point would throw.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.home

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzShucaiDownloadBinding
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.SourceBean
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
import android.os.Bundle

//素材下载
class FileDownloadActivity : BaseActivity<ActivityXzShucaiDownloadBinding?>() {
    private lateinit var adapter: FileListAdapter
    /**
     * This is the page index sent to the server. It starts at 1, is incremented before a load-more
     * and is decremented again if that request fails.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 20
    /**
     * Holds the search term captured at the most recent page-1 load.
     */
    private var searchName: String = ""

    override fun initView() {
        setImmerseLayout(viewBinding!!.titleBar.layout_title, true)
    }

    override fun initData() {
        adapter = FileListAdapter()
        viewBinding!!.layout.list.setAdapter(adapter)
        getSourceList(false)
    }

    override fun addListener() {
        viewBinding!!.titleBar.setLeftLayoutClickListener {
            finish()
        }
        // Clearing the text fires onTextChanged, which hides this button. It does not reload the
        // list; only the search action does.
        viewBinding!!.btnDel.setOnClickListener {
            viewBinding!!.etSearch.setText("")
        }
        viewBinding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift while typing.
                viewBinding!!.btnDel.setVisibility(
                    if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
                )
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        viewBinding!!.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search key triggers a reload. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getSourceList(false)
                    //自己的隐藏键盘类
                    SoftInputUtils.hideSoftInput(this@FileDownloadActivity, viewBinding!!.etSearch)
                    return true
                }
                return false
            }
        })
        viewBinding!!.layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSourceList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSourceList(true)
            }
        })
    }

    fun getSourceList(isLoad: Boolean) {
        // For example, after page 1 a load-more sends pageNum=2 with the same name, and a refresh
        // sends pageNum=1 again.
        if (isLoad) pageNum++
        else {
            pageNum = 1
            searchName = viewBinding!!.etSearch.text.toString()
        }
        // The term is read only when restarting at page 1, so load-more pages keep the text of
        // the last search, not whatever the box holds now.
        val name = searchName
        val hashMap = HashMap<String, String>()
        hashMap["pageNum"] = pageNum.toString()
        hashMap["pageSize"] = pageSize.toString()
        hashMap["name"] = name
        HttpRequest.send<PageBean<SourceBean>?>(
            this,
            RetrofitUtils.getApiServer().getSourceList(hashMap),
            object : MyObserver<PageBean<SourceBean>?>() {
                override fun onSuccess(bean: PageBean<SourceBean>?) {
                    // The success view is shown first and then replaced by the empty view if the
                    // adapter ends up with no items. On load-more this happens only when the whole
                    // list is empty.
                    viewBinding!!.layout.multiStateContainer.show(SuccessState::class.java, true, {})
                    closeRefresh(viewBinding!!.layout.refreshLayout)
                    if (isLoad) adapter.addData(bean?.list)
                    else adapter.setData(bean?.list)
                    if (adapter.getData().isEmpty()) viewBinding!!.layout.multiStateContainer.show(
                        EmptyState::class.java, true, {})
                    // A null bean or null isLastPage counts as false, so load-more stays enabled.
                    viewBinding!!.layout.refreshLayout.setNoMoreData(bean?.isLastPage ?: false)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding!!.layout.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // A failed load-more restores pageNum, so the next attempt refetches the same
                    // page and keeps the current list. A failure on page 1 covers the list with an
                    // error view whose retry reloads from page 1.
                    if (pageNum != 1) pageNum--
                    else viewBinding!!.layout.multiStateContainer.show(ErrorState().apply {
                        retry(object : ErrorState.OnRetryClickListener {
                            override fun retry() {
                                getSourceList(false)
                            }
                        })
                    })
                }
            })
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_xz_shucai_download
    }

    //适配器
    private inner class FileListAdapter : CommonRecyclerAdapter<SourceBean>(
        this@FileDownloadActivity,
        R.layout.item_xz_shucai_download
    ) {
        /**
         * Binds one row. A null bean returns before any field is set.
         */
        override fun convert(holder: CommonRecyclerHolder?, bean : SourceBean?) {
            val layout = holder?.getView<RelativeLayout>(R.id.layout)
            if (bean == null) {
                return
            }
            holder?.setImageByUrl(R.id.rivCover, bean.imgs)
            // A null name or brief is shown as empty text.
            holder?.setText(R.id.tvFileName, if (bean.name == null) "" else bean.name!!)
            holder?.setText(R.id.tvContent, if (bean.brief == null) "" else bean.brief!!)
            // The listener is set again on every bind, so the row always opens the bean currently
            // bound to it. The bean goes under "data", the key FileDownInfoActivity reads.
            layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(v: View?) {
                    val bundle = Bundle()
                    bundle.putSerializable("data", bean)
                    mystartActivity(
                        FileDownInfoActivity::class.java,
                        bundle
                    )
                }
            })
        }
    }
}
