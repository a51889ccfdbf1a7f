/*
 * Shows a paged, searchable list of feedback opinions in a pull-to-refresh list, with a date
 * header on the first opinion of each group. Every load goes through getSchoolFeedbackList:
 * refresh, the keyboard search action, the fragment becoming visible and the error-state retry all
 * pass false to restart at page 1, while load-more passes true. Each response's groups are
 * flattened into one list of OpinionBean, which either replaces or extends the adapter's data.
 * pageNum is the state shared between requests, and FeedBackAdapter binds each row and opens its
 * detail screen.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.square.FeedBackInfoActivity
import com.zennedor.kingdomeducationstaff.adapter.MyNineGridViewClickAdapter
import com.zennedor.kingdomeducationstaff.databinding.FragmentSquareFeedbackBinding
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.FeedbackBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.OpinionBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.SoftInputUtils
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

class SquareFeedbackFragment: BaseFrament<FragmentSquareFeedbackBinding>() {



    /**
     * One-based page index sent with each request; it is advanced before a load-more request and
     * rolled back if that request fails.
     */
    private var pageNum = 1
    private var pageSize = 5
    /**
     * Assigned in initData; any request that completes before then throws
     * UninitializedPropertyAccessException when onSuccess reads adapter.data.
     */
    private lateinit var adapter :FeedBackAdapter

    override fun initView() {
        // Header drawn with white text and icons on the app's mainbg colour.
        val re=ClassicsHeader(requireActivity())
        re.setAccentColor(Color.WHITE)
        re.setPrimaryColor(ContextCompat.getColor(requireActivity(),R.color.mainbg))
        viewBinding.layout.refreshLayout.setRefreshHeader(re)
    }

    override fun initData() {
        adapter = FeedBackAdapter()
        viewBinding.layout.list.adapter = adapter
    }

    override fun addListener() {

        // Clearing the text fires onTextChanged, which hides this button, but it does not reload
        // the list.
        viewBinding.btnDel.setOnClickListener {
            viewBinding.etSearch.setText("")
        }
        viewBinding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE rather than GONE keeps the button's space, so the search field does
                // not shift as text appears.
                viewBinding.btnDel.visibility =
                    if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Only the search action starts a new page-1 query; returning true consumes it, and false
        // lets other actions take their default handling.
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getSchoolFeedbackList(false)
                SoftInputUtils.hideSoftInput(requireActivity(),viewBinding.etSearch)
                true
            } else {
                false
            }
        }

        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSchoolFeedbackList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSchoolFeedbackList(true)
            }

        })
    }

    /**
     * Every time the fragment becomes visible it reloads from page 1, discarding pages loaded
     * earlier.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible){
            getSchoolFeedbackList(false)
        }
    }


    /**
     * Each URL serves as both the thumbnail and the full-size image; an empty input yields an
     * empty list.
     */
    private fun initImgs(imgs: List<String>):ArrayList<ImageInfo>{
        val infos = ArrayList<ImageInfo>()
        for (i in imgs.indices) {
            val  imageInfo =  ImageInfo();
            imageInfo.setThumbnailUrl(imgs.get(i));
            imageInfo.setBigImageUrl(imgs.get(i));
            infos.add(imageInfo);
        }
        return infos
    }


    /**
     * Example: after two load-mores pageNum is 3; refresh resets it to 1, and a failed load-more
     * from 3 to 4 falls back to 3.
     */
    fun getSchoolFeedbackList(isLoadMore:Boolean){
        if (isLoadMore) {
            pageNum+=1
        } else {
            pageNum = 1
        }

        val key=viewBinding.etSearch.text.toString()
        val map = HashMap<String,String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        // The search text goes out as className even when it is empty.
        map["className"] = key
        HttpRequest.send(
            requireActivity(), RetrofitUtils.getApiServer().getSchoolFeedbackList(map),
            object : MyObserver<PageBean<FeedbackBean>>() {
                override fun onSuccess(data: PageBean<FeedbackBean>?) {
                    // Success is shown first so that the empty check below can still replace it
                    // with the empty state.
                    viewBinding.layout.multiStateContainer.show(SuccessState::class.java, true){}
                    closeRefresh(viewBinding.layout.refreshLayout)
                    val list = ArrayList<OpinionBean>()
                    // The first opinion of each feedback group shows the date header
                    data?.list?.forEach {
                        // The comparison with false also skips groups whose feedbackList is null,
                        // not only empty ones.
                        if(it?.feedbackList?.isEmpty()==false){
                            // Marking the bean itself tells the adapter to show the date header
                            // only on the group's first row.
                            it.feedbackList[0].isGroup = true
                            list.addAll(it.feedbackList)
                        }

                    }
                    if (isLoadMore) {
                        adapter?.addData(list)
                    } else {
                        adapter?.setData(list)
                    }
                    // This checks all rows held by the adapter, so an empty later page does not
                    // replace rows already shown with the empty state.
                    if (adapter.data?.isEmpty()==true) viewBinding.layout.multiStateContainer.show(EmptyState::class.java, true){}
                    // A null response or missing isLastPage counts as not last, so load-more stays
                    // enabled.
                    viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage?:false)
                }
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.layout.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // A failed later page keeps existing rows and only restores pageNum; a failed
                    // first page shows the error state, whose retry reloads page 1.
                    if (pageNum != 1) {
                        pageNum-=1
                    }else{
                        viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                            retry(object : ErrorState.OnRetryClickListener{
                                override fun retry() {
                                    getSchoolFeedbackList(false)
                                }
                            })
                        })
                    }
                }
            })
    }
    override fun findViewByLayout(): Int {
        return R.layout.fragment_square_feedback
    }

    /**
     * Inner so it can call requireActivity, initImgs and mystartActivity of the enclosing
     * fragment.
     */
    inner class FeedBackAdapter :
        CommonRecyclerAdapter<OpinionBean>(requireActivity(), R.layout.item_layout_square_feedback) {
        override fun convert(holder: CommonRecyclerHolder?, bean: OpinionBean?) {

            val layoutTime = holder?.getView<RelativeLayout>(R.id.layoutTime)
            val nineGirdView = holder?.getView<NineGridView>(R.id.nineGirdView)
            val btnView = holder?.getView<TextView>(R.id.btnView)
            bean?.apply {
                holder?.setCircularImageByUrl(R.id.rivHead, classImgs?:"")
                holder?.setText(R.id.tvClassName, className?:"")
                holder?.setText(R.id.tvContent, content?:"")
                if (createTime != null){
                    // The text before the first space is split on dashes; for a value of the form
                    // year-month-day followed by a time, arr[2] is the day and arr[1] the month.
                    val createDate=createTime.substring(0, createTime.indexOf(" "))
                    val arr = createDate.split("-")
                    holder?.setText(R.id.tvDay, arr[2])
                    holder?.setText(R.id.tvMonth, "/"+arr[1]+"月")
                    layoutTime?.visibility = if (bean.isGroup) View.VISIBLE else View.GONE
                }

                // imgs holds comma-separated image URLs, one grid cell per URL.
                if (!imgs.isNullOrEmpty()) {
                    nineGirdView?.adapter =
                        MyNineGridViewClickAdapter(requireActivity(), initImgs(imgs.split(",")))
                    nineGirdView?.visibility = View.VISIBLE
                } else {
                    nineGirdView?.visibility = View.GONE
                }
                // The bound bean is passed to FeedBackInfoActivity serialized under the key
                // "data".
                btnView?.setOnClickListener(object : IClickListener{
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        bundle.putSerializable("data",bean)
                        mystartActivity(FeedBackInfoActivity::class.java,bundle)
                    }

                })
            }


        }
    }
}
