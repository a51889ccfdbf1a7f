/*
 * Shows a paged list of opinion records fetched from the server, with two popup filters for degree
 * and state, pull-to-refresh and load-more. The fields pageNum, degree, operType and state
 * together form each request. Filter choices, refresh and error retry all call
 * getFeedbackList(false), which restarts from page 1, while load-more calls it with true to append
 * the next page. Tapping a row stores its position in index and opens the detail screen with
 * request code 101, and onActivityResult then uses index to update that row's state in place. The
 * popups are lateinit fields created in initData, so addListener depends on them already existing.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzHomeOpinionhandlingBinding
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.OpinionBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.popup.PopupxzDegree
import com.zennedor.kingdomeducationstaff.popup.PopupxzStatus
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

//舆情处理
class OpinionHandlingActivity : BaseActivity<ActivityXzHomeOpinionhandlingBinding>(),
    View.OnClickListener {
    /**
     * One-based page number: it is reset to 1 on refresh or filter change, raised before a
     * load-more request, and lowered again if that request fails.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * These filter codes are sent exactly as stored, and an empty string is sent as an empty
     * value.
     */
    private var degree = ""
    private var operType = ""
    private var state = ""
    /**
     * Position of the last tapped row, which onActivityResult reads to patch that row.
     */
    var index = 0 //当前点击的位置
    private lateinit var popupDegree: PopupxzDegree
    private lateinit var popupStatus: PopupxzStatus

    private lateinit var adapter: HandlingListAdapter

    override fun findViewByLayout(): Int = R.layout.activity_xz_home_opinionhandling

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        popupDegree = PopupxzDegree(this)
        popupStatus = PopupxzStatus(this)

        adapter = HandlingListAdapter()
        viewBinding.layout.list.adapter = adapter
        //获取舆情处理列表
        getFeedbackList(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnGrade.setOnClickListener(this)
        viewBinding.btnStatus.setOnClickListener(this)

        //程度筛选
        popupDegree.setOnselectListener(object : PopupxzDegree.OnselectListener {
            override fun onResult(res: String) {
                // Choosing "全部" puts the placeholder label back on the button. For example,
                // choosing 紧急 sends degree "3", and any text not matched, including 全部, sends "0".
                viewBinding.tvGrade.text = if ("全部" == res) "程度" else res
                degree = when (res) {
                    "一般" -> "2"
                    "紧急" -> "3"
                    "超紧急" -> "4"
                    "良" -> "1"
                    else -> "0"
                }
                getFeedbackList(false)
            }

        })
        //状态筛选
        popupStatus.setOnselectListener(object : PopupxzStatus.OnselectListener {
            override fun onResult(res: String) {
                viewBinding.tvStatus.text = if ("全部" == res) "状态" else res
                // Here "全部" or any unmatched text clears the filter to an empty string rather than
                // "0", because "0" already means pending.
                state = when (res) {
                    "处理中" -> "1"
                    "已处理" -> "2"
                    "待处理" -> "0"
                    else -> ""
                }
                getFeedbackList(false)
            }

        })

        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getFeedbackList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getFeedbackList(true)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_title_left -> finish()

            R.id.btnGrade -> popupDegree.showPopupWindow(viewBinding.layoutScreen)
            R.id.btnStatus -> popupStatus.showPopupWindow(viewBinding.layoutScreen)
        }
    }

    /**
     * 获取舆情处理列表
     */
    fun getFeedbackList(isLoad: Boolean) {
        // Load-more moves to the next page, and any other call starts over at page 1.
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        // Every value is sent as a string, and the page size stays fixed at 20.
        val map = HashMap<String, String>()
        map["pageNum"] = pageNum.toString() + ""
        map["pageSize"] = pageSize.toString() + ""
        map["degree"] = degree
        map["operType"] = operType
        map["state"] = state

        HttpRequest.send(this, RetrofitUtils.getApiServer().getFeedbackList(map), object :
            MyObserver<PageBean<OpinionBean>>() {
            override fun onSuccess(data: PageBean<OpinionBean>?) {
                // The success view is shown first and is replaced by the empty view below if the
                // adapter ends up with no rows.
                viewBinding.layout.multiStateContainer.show(SuccessState::class.java, true) {

                }
                closeRefresh(viewBinding.layout.refreshLayout)
                if (isLoad) {
                    adapter.addData(data?.list)
                } else {
                    adapter.setData(data?.list)
                }
                // This checks the adapter's whole data set, not just this page, so an empty later
                // page keeps the rows already loaded on screen.
                if (adapter.data.isEmpty()) {
                    viewBinding.layout.multiStateContainer.show(EmptyState::class.java, true) {

                    }
                }
                // If the data or the flag is null, the list is treated as not yet on its last
                // page, so load-more stays enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // A failed load-more rolls the page back so the next attempt asks for the same
                // page again, and the loaded rows stay. Only a failure on page 1 swaps the content
                // for the error view, whose retry reloads from page 1.
                if (pageNum != 1) {
                    pageNum--
                } else {
                    viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                        retry(object :
                            ErrorState.OnRetryClickListener {
                            override fun retry() {
                                getFeedbackList(false)
                            }
                        })
                    })
                }
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 101 marks the row as in progress ("1") and result 102 marks it as handled ("2").
        // These are the same codes the state filter uses, and any other request and result pair is
        // ignored.
        if (101 == requestCode && 101 == resultCode) {//处理中
            adapter.data[index].state = "1"
            adapter.notifyItemChanged(index)
        } else if (101 == requestCode && 102 == resultCode) {//已处理
            adapter.data[index].state = "2"
            adapter.notifyItemChanged(index)
        }
    }

    inner class HandlingListAdapter :
        CommonRecyclerAdapter<OpinionBean>(this@OpinionHandlingActivity,
            R.layout.item_xz_layout_opinionhandling) {
        /**
         * Binds one OpinionBean to a row. Both holder and bean may be null, and a null bean leaves
         * the row's views as they were.
         */
        override fun convert(holder: CommonRecyclerHolder?, bean: OpinionBean?) {
            val layout: RelativeLayout? = holder?.getView(R.id.layout)
            val tvType: TextView? = holder?.getView(R.id.tvType)
            val tvState: TextView? = holder?.getView(R.id.tvState)
            bean?.run {
                holder?.setText(R.id.tvContent, content ?: "")
                holder?.setText(R.id.tvTime, createTime)
                // Type codes 1 to 3 map to the complaint, suggestion and praise labels. Any other
                // code leaves whatever text the recycled view already had.
                when (operType) {
                    "1" -> holder?.setText(R.id.tvType, "家长投诉")
                    "2" -> holder?.setText(R.id.tvType, "家长建议")
                    "3" -> holder?.setText(R.id.tvType, "家长表扬")
                }
                // Degree codes 1 to 4 choose the icon drawn to the right of the type label, and
                // any other code gives null, which clears the icon.
                val drawableTab: Drawable? = when (degree) {
                    "1" -> ContextCompat.getDrawable(this@OpinionHandlingActivity, R.drawable.icon_xz_one)
                    "2" -> ContextCompat.getDrawable(this@OpinionHandlingActivity, R.drawable.icon_xz_two)
                    "3" -> ContextCompat.getDrawable(this@OpinionHandlingActivity, R.drawable.icon_xz_three)
                    "4" -> ContextCompat.getDrawable(this@OpinionHandlingActivity, R.drawable.icon_xz_four)
                    else -> null
                }
                // setCompoundDrawables draws with the bounds already set on the drawable, so they
                // must be set to its size first or nothing shows.
                drawableTab?.setBounds(0, 0, drawableTab.minimumWidth, drawableTab.minimumHeight)
                tvType?.setCompoundDrawables(null, null, drawableTab, null)

                // State "0" shows a yellow dot and "1" a grey dot. Any other value, including "2",
                // shows handled with no dot and also removes the degree icon set above.
                when (state) {
                    "0" -> {
                        val drawableState =
                            ContextCompat.getDrawable(this@OpinionHandlingActivity, R.drawable.shape_circle_yellow)
                        drawableState?.setBounds(0,
                            0,
                            drawableState.minimumWidth,
                            drawableState.minimumHeight)
                        tvState?.setCompoundDrawables(drawableState, null, null, null)
                        tvState?.setText("待处理")
                    }
                    "1" -> {
                        val drawableState =
                            ContextCompat.getDrawable(this@OpinionHandlingActivity, R.drawable.shape_circle_grey)
                        drawableState?.setBounds(0,
                            0,
                            drawableState.minimumWidth,
                            drawableState.minimumHeight)
                        tvState?.setCompoundDrawables(drawableState, null, null, null)
                        tvState?.setText("处理中")
                    }
                    else -> {
                        tvType?.setCompoundDrawables(null, null, null, null)
                        tvState?.setCompoundDrawables(null, null, null, null)
                        tvState?.setText("已处理")
                    }
                }

                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // If the holder is null, position 0 is recorded instead.
                        index = holder?.listPosition ?: 0
                        val bundle = Bundle()
                        bundle.putString("id", id ?: "")
                        // Request code 101 matches the check in onActivityResult, which updates
                        // this row when the detail screen returns.
                        mystartActivityForResult(OpinionHandlingInfoActivity::class.java,
                            bundle,
                            101)
                    }
                })
            }
        }

    }

}
