/*
 * Shows one category of school-master messages as a paged, pull-to-refresh list and opens a
 * different screen when a row is tapped. The category comes from the "type" extra, is sent to the
 * list endpoint as priType, and also picks the tap target in the adapter. Refresh and load-more
 * both go through getMsgListByType, which moves the shared pageNum and then replaces or appends
 * the adapter data. Tapping a row marks it read locally, starts the matching activity and, in most
 * cases, sends getMsgInfoById.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.news

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.home.OpinionHandlingInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.news.NewsInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.news.ReleaseNewsActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivityNewsListBinding
import com.zennedor.kingdomeducationstaff.entity.MsgListBean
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

/**
 * 消息列表：未回复通知、家长投诉、班级通知审核
 */
class XzNewsListActivity : BaseActivity<ActivityNewsListBinding>() {
    /**
     * Current 1-based page: reset to 1 on refresh, raised by one on load-more, and lowered again
     * when a later page fails, so the next load-more asks for the same page.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Category code read from the "type" extra. It stays empty when the activity has no extras.
     */
    var teaType = "";
    private lateinit var adapter: NewsListAdapter

    override fun findViewByLayout(): Int {
        return R.layout.activity_news_list
    }

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        intent?.extras?.let {
            teaType = it.getString("type", "")
            // The adapter compares this title text with three fixed labels to choose the row icon.
            var title = it.getString("title")
            viewBinding.titleBar.setTitle(title)
            viewBinding.titleBar.setRightLayoutVisibility(View.INVISIBLE);
        }
        adapter = NewsListAdapter()
        viewBinding.layout.list.adapter = adapter
        getMsgListByType(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setOnClickListener { finish() }
        viewBinding.titleBar.setRightLayoutClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                mystartActivity(ReleaseNewsActivity::class.java)

            }
        })
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getMsgListByType(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getMsgListByType(true)
            }
        })
    }

    /**
     * 获取消息列表
     */
    fun getMsgListByType(isLoad: Boolean) {
        // Example: with pages 1 and 2 loaded, load-more asks for page 3, while pull-to-refresh
        // goes back to page 1.
        pageNum = if (isLoad) {
            pageNum + 1
        } else {
            1
        }
        val params: MutableMap<String, String> = HashMap()
        params["pageNum"] = "" + pageNum
        params["pageSize"] = "" + pageSize
        params["priType"] = teaType

        HttpRequest.send(this, RetrofitUtils.getApiServer().getSchoolMasterMsgListByType(params),
            object : MyObserver<PageBean<MsgListBean?>?>() {
                override fun onSuccess(data: PageBean<MsgListBean?>?) {
                    // Success is shown first and replaced by the empty state below only if no rows
                    // remain, so the empty state wins.
                    viewBinding.layout.multiStateContainer.show(SuccessState::class.java, true)
                    closeRefresh(viewBinding.layout.refreshLayout)
                    if (isLoad) {
                        adapter.addData(data?.list)
                    } else {
                        // A refresh replaces all rows instead of appending to them.
                        adapter.data = data?.list
                    }
                    // This tests the whole adapter, not just the new page, so an empty later page
                    // keeps the earlier rows on screen.
                    if (adapter.data.isEmpty()) {
                        viewBinding.layout.multiStateContainer.show(
                            EmptyState::class.java,
                            true
                        )
                    }
                    // A null isLastPage is treated as more pages being available.
                    viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.layout.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // Example: if page 3 fails, pageNum goes back to 2. A failure on page 1
                    // instead shows the error state, whose retry reloads page 1.
                    if (pageNum != 1) {
                        pageNum -= 1
                    } else {
                        viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                            retry(object : ErrorState.OnRetryClickListener {
                                override fun retry() {
                                    //重试代码
                                    getMsgListByType(false)
                                }
                            })
                        })
                    }
                }
            })

    }


    /**
     * 根据id获取消息详情
     */
    fun getMsgInfoById(id: String) {
        val params: MutableMap<String, String> = HashMap()
        params["id"] = id
        // The response is ignored by both callbacks; only the request itself has an effect.
        HttpRequest.send(this, RetrofitUtils.getApiServer().getMsgInfoById(params),
            object : MyObserver<MsgListBean?>() {
                override fun onSuccess(data: MsgListBean?) {}

                override fun onFailure(e: Throwable?, errorMsg: String?) {}
            })
    }

    inner class NewsListAdapter() :
        CommonRecyclerAdapter<MsgListBean>(this, R.layout.item_layout_news_list) {
        override fun convert(holder: CommonRecyclerHolder?, bean: MsgListBean?) {
            // All views are looked up again on every bind, so each row's click listener captures
            // its own bean and dot view.
            val layout = holder?.getView(R.id.layout) as RelativeLayout?
            val tvName = holder?.getView(R.id.tvName) as TextView?
            val tvContent = holder?.getView(R.id.tvContent) as TextView?
            val ivPoint = holder?.getView<View>(R.id.ivPoint)
            bean?.let {
                holder?.setText(R.id.tvName, it.title ?: "")
                holder?.setText(R.id.tvContent, it.content ?: "")
                holder?.setText(R.id.tvCreatTime, it.createTime ?: "")
                // Only isRead equal to "0" shows the unread dot. Any other value, including null,
                // hides it.
                ivPoint?.setVisibility(if ("0".equals(it.isRead)) View.VISIBLE else View.INVISIBLE)
            }
            layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    // Hiding the dot and setting isRead on the bean means a later rebind of this
                    // row keeps the dot hidden without reloading the list.
                    ivPoint?.visibility = View.INVISIBLE
                    bean?.isRead = "1"
                    // Category "1" opens student works and "2" opens opinion handling, both with
                    // jumpObjId. Category "3" depends on the message type. Any other code only
                    // marks the row read.
                    when (teaType) {
                        //留言消息-未回复通知
                        "1" -> {
                            //跳到做业点评
                            var params: Bundle = Bundle()
                            params.putString("id", bean?.jumpObjId ?: "")
                            mystartActivity(StudentWorksInfoActivity::class.java, params)
                            //修改消息状态
                            getMsgInfoById(bean?.id ?: "")
                        }
                        //家长投诉
                        "2" -> {
                            //跳到投诉页面
                            var params: Bundle = Bundle()
                            params.putString("id", bean?.jumpObjId ?: "")
                            mystartActivity(OpinionHandlingInfoActivity::class.java, params)
                            //修改消息状态
                            getMsgInfoById(bean?.id ?: "")

                        }
                        //班级通知审核
                        "3" -> {
                            // A message of type "10" opens NewsInfoActivity with the message's own
                            // id and does not send getMsgInfoById. Other types open the review
                            // screen with jumpObjId and do send it.
                            if ("10" == bean?.type) {
                                var params: Bundle = Bundle()
                                params.putString("id", bean?.id ?: "")
                                mystartActivity(
                                    NewsInfoActivity::class.java,
                                    params
                                )
                            } else {
                                //跳到班级通知审核
                                var params: Bundle = Bundle()
                                params.putString("id", bean?.jumpObjId ?: "")
                                mystartActivity(
                                    ClassNoticeReviewActivity::class.java,
                                    params
                                )
                                //修改消息状态
                                getMsgInfoById(bean?.id ?: "")

                            }
                        }
                    }
                }
            })
            //根据消息分类 显示icon
            val title = viewBinding.titleBar.titleText.text
            // When the title matches none of these three labels, this method sets no icon on
            // ivIcon.
            if (title == "未回复通知") {
                holder?.setImageResource(R.id.ivIcon, R.drawable.icon_news_huifu_b)
            } else if (title == "家长投诉") {
                holder?.setImageResource(R.id.ivIcon, R.drawable.icon_news_tousu_b)
            } else if (title == "班级通知审核") {
                holder?.setImageResource(R.id.ivIcon, R.drawable.icon_news_tousu_b)
            }
        }
    }


}
