/*
 * Shows a paged list of the school's classes, filtered by the name typed in the search box. Every
 * load goes through getSchoolClassList. It resets or advances pageNum, sends the page and search
 * text, and then either replaces or appends the adapter's rows and switches the state container.
 * Refresh, the search key, the first load and the error retry all reload page 1, while load-more
 * fetches the next page. initData must assign adapter before the first request, because the
 * success callback writes to it.
 */
package com.zennedor.kingdomeducationstaff.fragment.schoolmaster

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes.XzClassMembersActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes.XzTimetableActivity
import com.zennedor.kingdomeducationstaff.databinding.FragmentXzClasslistBinding
import com.zennedor.kingdomeducationstaff.entity.ClassBean
import com.zennedor.kingdomeducationstaff.entity.PageBean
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
import com.zy.multistatepage.OnNotifyListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 校长端-班级列表
 */
class XzClassListFragment : BaseFrament<FragmentXzClasslistBinding>() {
    /**
     * One-based page counter. It is raised before a load-more request and lowered again if that
     * request fails, so it always names the last page that loaded.
     */
    var pageNum = 1
    private var pageSize = 20

    override fun initView() {
        viewBinding.etSearch.hint = "请输入班级名称"
        // The refresh header draws white accents on the app's main background colour.
        val headerView = ClassicsHeader(requireActivity())
        headerView.setAccentColor(Color.WHITE)
        headerView.setPrimaryColor(ContextCompat.getColor(requireActivity(), R.color.mainbg))
        viewBinding.layout.refreshLayout.setRefreshHeader(headerView)
    }

    override fun initData() {
        adapter = ClassListAdapter()
        viewBinding.layout.list.adapter = adapter
        getSchoolClassList(false)
    }

    override fun addListener() {
        // Clearing the text hides this button through onTextChanged but does not reload the list;
        // only the search key or a refresh does.
        viewBinding.btnDel.setOnClickListener { viewBinding.etSearch.setText("") }
        viewBinding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE rather than GONE, so the search box keeps its width when the button
                // hides.
                viewBinding.btnDel.visibility = if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Only the IME search action is consumed (returns true); other actions return false and
        // get their default handling.
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 在这里调用搜索方法
                getSchoolClassList(false)
                // 隐藏键盘
                SoftInputUtils.hideSoftInput(requireActivity(),viewBinding.etSearch)
                true
            } else {
                false
            }
        }

        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSchoolClassList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSchoolClassList(true)
            }

        })
    }

    override fun findViewByLayout(): Int = R.layout.fragment_xz_classlist

    /**
     * Declared inner so it can use requireActivity and mystartActivity; it is built in initData,
     * once the fragment is attached.
     */
    inner class ClassListAdapter : CommonRecyclerAdapter<ClassBean>(requireActivity(), R.layout.item_xz_layout_class) {
        override fun convert(holder: CommonRecyclerHolder?, bean: ClassBean?) {
            val btnMember = holder?.getView(R.id.btnMember) as TextView?
            val btnTimetable = holder?.getView(R.id.btnTimetable) as TextView?

            if (bean != null) {
                // Null or empty imgs falls back to the default avatar drawable; otherwise the URL
                // is loaded as a circular image.
                if (TextUtils.isEmpty(bean.imgs)) holder?.setImageResource(R.id.rivHead, R.drawable.img_touxiang)
                else holder?.setCircularImageByUrl(R.id.rivHead, bean.imgs)
                holder?.setText(R.id.tvName, bean.name ?: "")

                // Recycled holders are rebound, so both click listeners are replaced on each bind
                // to capture the bean now shown.
                btnMember?.setOnClickListener(object :IClickListener{
                    override fun onClickView(view: View) {
                        val bundle=Bundle()
                        // The target activity receives the class id under key "id", with an empty
                        // string when the id is null.
                        bundle.putString("id",bean.id?:"")
                        mystartActivity(XzClassMembersActivity::class.java,bundle)
                    }
                })
                btnTimetable?.setOnClickListener(object :IClickListener{
                    override fun onClickView(view: View) {
                        val bundle=Bundle()
                        bundle.putString("id",bean.id?:"")
                        mystartActivity(XzTimetableActivity::class.java,bundle)
                    }
                })
            }
        }
    }

    lateinit var adapter: ClassListAdapter
    fun getSchoolClassList(isLoad: Boolean) {
        // Example: after pages 1–3 have loaded, load-more requests page 4, while a refresh or
        // search goes back to page 1.
        if (isLoad) pageNum++
        else pageNum = 1
        val name=viewBinding.etSearch.text.toString()
        val hashMap = HashMap<String, String>()
        hashMap["pageNum"] = pageNum.toString()
        hashMap["pageSize"] = pageSize.toString()
        // The name filter is always sent, as an empty string when the search box is blank.
        hashMap["name"] = name
        HttpRequest.send(requireActivity(), RetrofitUtils.getApiServer().getSchoolClassList(hashMap), object : MyObserver<PageBean<ClassBean>>(requireActivity()) {
            override fun onSuccess(data: PageBean<ClassBean>?) {
                // Success state is shown first and then overridden below if the merged list turns
                // out empty.
                viewBinding.layout.multiStateContainer.show<SuccessState>(true,
                    OnNotifyListener {  })
                closeRefresh(viewBinding.layout.refreshLayout)
                if (isLoad) adapter.addData(data?.list)
                else adapter.setData(data?.list)
                // Checked after merging, so a load-more that returns no rows still leaves earlier
                // rows on screen.
                if (adapter.data.isEmpty()) {
                    viewBinding.layout.multiStateContainer.show<EmptyState>(true,
                        OnNotifyListener {  })
                }
                // A missing isLastPage counts as false, so load-more stays enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // Example: loading page 3 fails, pageNum drops back to 2, and the rows already
                // shown stay with only a toast. A failed page-1 load shows the error state, whose
                // retry reloads page 1.
                if (pageNum !=1) pageNum--
                else viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                    retry(object : ErrorState.OnRetryClickListener{
                        override fun retry() {
                            getSchoolClassList(false)
                        }
                    })
                })
            }

        })
    }

}
