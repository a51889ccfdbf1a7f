/*
 * Shows a paged list of messages of one type, loaded from the server, with pull-to-refresh and
 * load-more. initData reads the type and title from the intent extras, attaches the adapter and
 * loads page 1. After that, the refresh layout calls getMsgListByType either to reload page 1 or
 * to append the next page. That method and its failure handler share pageNum. The adapter binds
 * each message, marks it read on tap, opens a screen chosen by teaType, and picks the row icon
 * from the title-bar text.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.news

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareChapterInfoActivity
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

class NewsListActivity : BaseActivity<ActivityNewsListBinding>() {

    /**
     * One-based page number of the most recent request. It is raised before a load-more request
     * and lowered again if that request fails, so the next load-more asks for the same page.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Sent to the server as the list filter and also used by the adapter to choose where a tap
     * leads. It stays empty when the intent has no "type" extra.
     */
    var teaType = ""
    private lateinit var adapter: NewsListAdapter


    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        // Without extras, teaType stays empty, no title is set and the right button keeps its
        // layout default.
        intent?.extras?.apply {
            teaType = getString("type", "")
            val title = getString("title")
            viewBinding.titleBar.setTitle(title)
            // The right button, which opens ReleaseNewsActivity, is shown only for the "班级通知"
            // title. INVISIBLE still keeps its space in the title bar.
            viewBinding.titleBar.setRightLayoutVisibility(if ("班级通知" == title) View.VISIBLE else View.INVISIBLE)
        }
        adapter = NewsListAdapter()
        viewBinding.layout.list.adapter = adapter
        // The first load goes through the refresh path, so pageNum is reset to 1 and the adapter
        // data is replaced.
        getMsgListByType(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setOnClickListener { finish() }
        viewBinding.titleBar.setRightLayoutClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                mystartActivity(ReleaseNewsActivity::class.java)
            }
        })
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getMsgListByType(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getMsgListByType(true)
            }
        })
    }

    /**
     * 消息列表
     */
    fun getMsgListByType(isLoad: Boolean) {
        // Example: with page 1 loaded, a load-more sends pageNum 2 and a further one sends 3. A
        // refresh always sends 1 again.
        if (isLoad) {
            pageNum++
        } else pageNum = 1
        val params = HashMap<String, String>()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        params["teaType"] = teaType
        HttpRequest.send(this, RetrofitUtils.getApiServer().getMsgListByType(params), object : MyObserver<PageBean<MsgListBean>>() {
            override fun onSuccess(data: PageBean<MsgListBean>?) {
                // Success is shown first and may be replaced just below by the empty state.
                viewBinding.layout.multiStateContainer.show(SuccessState::class.java, true) {}
                closeRefresh(viewBinding.layout.refreshLayout)
                if (isLoad) {
                    adapter.addData(data?.list)
                } else {
                    adapter.setData(data?.list)
                }

                // This checks the adapter's whole data rather than the page just received, so an
                // empty load-more page leaves a filled list showing.
                if (adapter.data.isEmpty()) {
                    viewBinding.layout.multiStateContainer.show(EmptyState::class.java, true) {
                    }
                }
                // A null isLastPage counts as more pages remaining, so load-more stays enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage
                        ?: false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // A failed load-more rolls pageNum back, for example from 3 to 2, and keeps the
                // current list. Only a failed page-1 load shows the error state, whose retry runs
                // a refresh.
                if (pageNum != 1) {
                    pageNum--
                    return
                }
                viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                    retry(object : ErrorState.OnRetryClickListener {
                        override fun retry() {
                            getMsgListByType(false)
                        }
                    })
                })
            }
        })
    }

    /**
     * Posts a single message id to the server. Neither callback acts on the result.
     */
    fun getMsgInfoById(id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        HttpRequest.send(this, RetrofitUtils.getApiServer().getMsgInfoById(params), object : MyObserver<MsgListBean?>() {
            override fun onSuccess(data: MsgListBean?) {

            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {

            }
        })
    }

    /**
     * Declared as an inner class so it can read teaType and the title bar and call mystartActivity
     * from the activity.
     */
    inner class NewsListAdapter() : CommonRecyclerAdapter<MsgListBean>(this@NewsListActivity, R.layout.item_layout_news_list) {

        override fun convert(holder: CommonRecyclerHolder?, bean: MsgListBean?) {
            // ivPoint is captured by the click listener below, so a tap hides the dot on this same
            // row.
            var layout = holder?.getView<RelativeLayout>(R.id.layout)
            var tvName = holder?.getView<TextView>(R.id.tvName)
            var tvContent = holder?.getView<TextView>(R.id.tvContent)
            var ivPoint = holder?.getView<View>(R.id.ivPoint)
            bean?.apply {
                holder?.setText(R.id.tvName, title ?: "")
                holder?.setText(R.id.tvContent, content ?: "")
                holder?.setText(R.id.tvCreatTime, createTime ?: "")
                // The unread dot is shown only when isRead is "0".
                ivPoint?.visibility = if ("0" == isRead) View.VISIBLE else View.INVISIBLE
            }
            layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    // The read flag is changed only in the bound bean before navigating, so
                    // rebinding this item keeps the dot hidden. Nothing is sent to the server at
                    // this step.
                    ivPoint?.visibility = View.INVISIBLE
                    bean?.isRead = "1"
                    // Types "1" to "4" open a screen. For any other value, including empty, a tap
                    // only clears the dot.
                    when (teaType) {
                        "1" -> {
                            mystartActivity(NewsInfoActivity::class.java, Bundle().apply {
                                putString("id", bean?.id ?: "")
                            })
                        }
                        "2" -> {
                            //点击跳转到作品详情
                            mystartActivity(StudentWorksInfoActivity::class.java, Bundle().apply {
                                // Types 2 and 3 open the linked object through jumpObjId, not the
                                // message id, and then send the message id through getMsgInfoById.
                                putString("id", bean?.jumpObjId ?: "")
                            })
                            getMsgInfoById(bean?.id ?: "")
                        }
                        "3" -> {
                            //点击跳转到备课详情
                            mystartActivity(CoursewareChapterInfoActivity::class.java, Bundle().apply {
                                putString("id", bean?.jumpObjId ?: "")
                                putString("type", "教师备课")
                                // sendObjIds is passed on as the school id for the
                                // lesson-preparation screen.
                                putString("schId", bean?.sendObjIds ?: "")
                            })
                            getMsgInfoById(bean?.id ?: "")
                        }
                        "4" ->
                            //checkState为0且类型为16时跳转发布页面，否则跳转消息详情
                            if (bean != null && bean.checkState == 0 && bean.type == "16") {
                                mystartActivity(ReleaseNewsActivity::class.java, Bundle().apply {
                                    putString("id", bean.jumpObjId ?: "")
                                })
                                getMsgInfoById(bean.id ?: "")
                            } else {
                                mystartActivity(NewsInfoActivity::class.java, Bundle().apply {
                                    putString("id", bean?.id ?: "")
                                })
                            }
                    }
                }
            })

            // The icon is chosen again on every bind by comparing the current title text. Titles
            // other than these four set no icon here.
            var typename = viewBinding.titleBar.getTitleText().text
            if (typename.equals("班级通知")) {
                holder?.setImageResource(R.id.ivIcon, R.drawable.icon_news_banji_b)
            } else if (typename.equals("家长回复")) {
                holder?.setImageResource(R.id.ivIcon, R.drawable.icon_news_huifu_b)
            } else if (typename.equals("校内通知")) {
                holder?.setImageResource(R.id.ivIcon, R.drawable.icon_news_xiaowu_b)
            } else if (typename.equals("审核通知")) {
                holder?.setImageResource(R.id.ivIcon, R.drawable.icon_news_shenhe_b)
            }
        }

    }

}
