/*
 * Shows a paged list of lesson summaries for one course chapter, loaded once a sticky "CMD_KEJIAN"
 * event supplies the chapter id. The fragment registers with EventBus in initView. The event
 * stores the id and requests page 1, and pull-to-refresh or load-more call the same request with
 * the page reset or advanced. Results replace or extend the adapter's rows, and the no-more-data
 * flag follows isLastPage. Each row shows the avatar, name, date part of createTime, expandable
 * text and a nine-grid of images built from a comma-separated string.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.text.TextUtils
import android.view.View
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.entity.CourseChapterBean
import com.zennedor.kingdomeducationstaff.entity.LearnSummListBean
import com.zennedor.kingdomeducationstaff.entity.MessageEvent
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.databinding.LayoutListviewBinding
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.lzy.ninegrid.preview.NineGridViewClickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.chensir.expandabletextview.ExpandableTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseBeikeFragment : BaseFrament<LayoutListviewBinding>() {

    private lateinit var adapter: SummaryListAdapter
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Stays empty until the event arrives, so a refresh before then sends an empty ctId.
     */
    private var id = ""

    override fun initView() {
        // The check avoids a second register call, which EventBus rejects for a subscriber that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        adapter = SummaryListAdapter()
        viewBinding.list.adapter = adapter
    }

    override fun addListener() {
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getLessonSummaryList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getLessonSummaryList(true)
            }
        })
    }

    /**
     * Each URL is used as both thumbnail and full image, so "a.jpg,b.jpg" gives two ImageInfo
     * items that each point at one file.
     */
    private fun initImgs(imgs: List<String>): ArrayList<ImageInfo> {
        val list: ArrayList<ImageInfo> = ArrayList<ImageInfo>()
        for (index in imgs.indices) {
            val info = ImageInfo()
            info.thumbnailUrl = imgs[index]
            info.bigImageUrl = imgs[index]
            list.add(info)
        }
        return list
    }

    private fun getLessonSummaryList(isLoad: Boolean) {
        // Load-more moves to the next page, while refresh and a new event restart at page 1. For
        // example, after two load-mores pageNum is 3, and a refresh sets it back to 1.
        if (isLoad) pageNum++ else pageNum = 1
        val map: MutableMap<String, String> = HashMap()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["ctId"] = id
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().getLessonSummaryList(map),
            object : MyObserver<PageBean<LearnSummListBean?>?>() {
                public override fun onSuccess(data: PageBean<LearnSummListBean?>?) {
                    closeRefresh(viewBinding.refreshLayout)
                    if (isLoad) {
                        adapter.addData(data?.list)
                    } else {
                        adapter.setData(data?.list)
                    }
                    // When data is null the flag is false, so load-more stays enabled.
                    viewBinding.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
                }

                public override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // Undoes the increment from a failed load-more so a retry asks for the same
                    // page again. A failed page-1 request leaves pageNum at 1.
                    if (pageNum != 1) pageNum--
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Being sticky, an event posted before this fragment registers is still delivered. MAIN
     * delivery keeps adapter updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun messageEvent(messageEvent: MessageEvent) {
        if ("CMD_KEJIAN" == messageEvent.action) {
            if (messageEvent.obj != null) {
                // For this action, obj must be a CourseChapterBean. A null id becomes an empty
                // ctId.
                val bean: CourseChapterBean = messageEvent.obj as CourseChapterBean
                id = bean.id ?: ""
                getLessonSummaryList(false)
            }
        }
    }

    override fun findViewByLayout(): Int {
        return R.layout.layout_listview
    }

    private inner class SummaryListAdapter :
        CommonRecyclerAdapter<LearnSummListBean?>(requireActivity(), R.layout.item_layout_courseware_summary) {
        override fun convert(holder: CommonRecyclerHolder?, bean: LearnSummListBean?) {
            val nineGridView = holder?.getView(R.id.nineGirdView) as NineGridView?
            val tvContent = holder?.getView(R.id.tvContent) as ExpandableTextView?
            if (bean != null) {
                holder?.setCircularImageByUrl(R.id.irvHead, bean.headImg)
                holder?.setText(R.id.tvName, bean.nickname ?: "")
                val createTime = bean.createTime
                // Keeps only the text before the first space, so a "date time" value shows just
                // its date part. A value with no space is shown whole.
                if (createTime != null) holder?.setText(
                    R.id.tvTime,
                    createTime.split(" ")[0])
                tvContent?.setText(bean.summarize ?: "")
                val strImgs = bean.imgs ?: ""
                // Null or empty imgs hides the grid. Setting GONE explicitly matters because rows
                // are recycled and could otherwise keep another item's images.
                if (!TextUtils.isEmpty(strImgs)) {
                    nineGridView?.visibility = View.VISIBLE
                    nineGridView?.setAdapter(NineGridViewClickAdapter(requireActivity(), initImgs(strImgs.split(","))))
                } else {
                    nineGridView?.visibility = View.GONE
                }
            }
        }
    }
}
