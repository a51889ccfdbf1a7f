/*
 * Shows the current balance and a paged list of income and expense records for one month, which
 * the user can filter by type. initData loads the balance and the first page. The filter buttons
 * and the month picker change the shared `state` and `yearMonth` fields and then reload from page
 * 1. Pull-to-refresh and load-more both go through getBalanceList, which shares `pageNum` across
 * requests. After the withdrawal screen returns with code 101, the balance and the list are
 * fetched again.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalYueBinding
import com.zennedor.kingdomeducationstaff.entity.BalanceBean
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.SelectPickeUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.FastDoubleClick
import com.common.myapplibrary.utils.TimeUtils
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.ViewHeightUtil
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState
import java.util.Calendar
import java.util.HashMap

class BalanceActivity : BaseActivity<ActivityPersonalYueBinding>(), View.OnClickListener {

    private lateinit var adapter: RecordListAdapter

    /**
     * Page numbers start at 1. A non-load request resets this to 1, load-more increments it, and a
     * failed load-more decrements it, so the next attempt asks for the same page again.
     */
    private var pageNum = 1
    private var pageSize = 20

    //状态（1：支出；2：收入）
    private var state = ""

    //筛选日期
    private var yearMonth = ""

    override fun findViewByLayout(): Int {
        return R.layout.activity_personal_yue
    }

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
        ViewHeightUtil.setViewHeight(this, viewBinding.ivBg, 30, 1, 345, 150)
    }

    override fun initData() {
        adapter = RecordListAdapter()
        viewBinding.layout.list.adapter = adapter
        // Defaults the filter to the current month, formatted as yyyy-MM.
        yearMonth = TimeUtils.getFormatTime(System.currentTimeMillis(), "yyyy-MM").toString()
        // selectDate strips 月 and splits on "-" to read the month back from this label, so the
        // label must keep the form yyyy-MM月.
        viewBinding.tvDate.text = "${yearMonth}月"
        getBalance()
        getBalanceList(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnAll.setOnClickListener(this)
        viewBinding.btnZhiChu.setOnClickListener(this)
        viewBinding.btnShouRu.setOnClickListener(this)
        viewBinding.tvDate.setOnClickListener(this)
        viewBinding.btnWithdraw.setOnClickListener(this)
        // Refresh restarts from page 1, while load-more requests the next page and appends it.
        viewBinding.layout.refreshLayout.setOnRefreshListener { getBalanceList(false) }
        viewBinding.layout.refreshLayout.setOnLoadMoreListener { getBalanceList(true) }
    }


    private inner class RecordListAdapter :
        CommonRecyclerAdapter<BalanceBean>(this, R.layout.item_layout_personal_yuemingxi) {
        /**
         * Only state "1" is shown as an expense with a minus sign. Any other state, including
         * null, is shown as income with a plus sign. A missing amount is shown as 0.
         */
        override fun convert(holder: CommonRecyclerHolder?, bean: BalanceBean?) {
            bean?.let {
                if ("1" == bean.state) {
                    holder?.setText(R.id.tvState, "支出")
                    holder?.setText(R.id.tvMoney, "-${bean.money ?: "0"}")
                } else {
                    holder?.setText(R.id.tvState, "收入")
                    holder?.setText(R.id.tvMoney, "+${bean.money ?: "0"}")
                }
                holder?.setText(R.id.tvTime, bean.createTime)
            }
        }
    }


    /**
     * The three filter buttons are kept mutually exclusive by setting isChecked by hand. Every
     * filter change reloads from page 1.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_title_left -> finish()
            R.id.tvDate -> selectDate()
            R.id.btnAll -> {
                viewBinding.btnAll.isChecked = true
                viewBinding.btnZhiChu.isChecked = false
                viewBinding.btnShouRu.isChecked = false
                // An empty state means no type filter, and getBalanceList then leaves the state
                // parameter out.
                state = ""
                getBalanceList(false)
            }
            R.id.btnZhiChu -> {
                viewBinding.btnAll.isChecked = false
                viewBinding.btnZhiChu.isChecked = true
                viewBinding.btnShouRu.isChecked = false
                state = "1"
                getBalanceList(false)
            }
            R.id.btnShouRu -> {
                viewBinding.btnAll.isChecked = false
                viewBinding.btnZhiChu.isChecked = false
                viewBinding.btnShouRu.isChecked = true
                state = "2"
                getBalanceList(false)
            }
            R.id.btnWithdraw ->{
                // Ignores rapid repeated taps so the withdrawal screen is not opened twice.
                if (FastDoubleClick.isFastDoubleClick())return
                val bundle = Bundle()
                // Passes the balance as the displayed text, which may be the "0.00" fallback.
                bundle.putString("money",viewBinding.tvJinBi.text.toString())
                // Request code 101 is the one checked in onActivityResult.
                mystartActivityForResult(WithdrawalActivity::class.java, bundle,101)
            }
        }
    }


    private fun selectDate() {
        val minDate: Calendar = Calendar.getInstance()
        val maxDate: Calendar = Calendar.getInstance()
        // Sets the earliest selectable month; Calendar month index 0 is January. maxDate is left
        // at the current time.
        minDate[2000, 0] = 1
        val selectDate = Calendar.getInstance()
        // Preselects the picker from the label. The month part is reduced by 1 because Calendar
        // months are 0-based, so a label whose month part is 07 sets Calendar.MONTH to 6. If the
        // text has no "-", the picker opens at the current time.
        val endTime = viewBinding.tvDate.text.toString().trim().replace("月", "")
        if (!TextUtils.isEmpty(endTime) && endTime.indexOf("-") >= 0) {
            val splits = endTime.split("-").toTypedArray()
            selectDate.set(Calendar.YEAR, splits[0].toInt())
            selectDate.set(Calendar.MONTH, splits[1].toInt() - 1)
        }
        SelectPickeUtils.getInstance(this).showTimeMothePickerView(
            { date, v ->
                yearMonth = TimeUtils.getFormatTime(date, "yyyy-MM").toString()
                viewBinding.tvDate.text = "${yearMonth}月"
                getBalanceList(false)
            },
            minDate, maxDate, selectDate, viewBinding.layoutRoot
        )
    }

    private fun getBalance() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getBalance(),
            object : MyObserver<BalanceBean>(this) {
                override fun onSuccess(data: BalanceBean?) {
                    data?.let {
                        // A null balance is shown as 0.00.
                        viewBinding.tvJinBi.text = data.balance ?: "0.00"
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        )
    }


    fun getBalanceList(isLoad: Boolean) {
        // Must run before the parameters are built, so the request uses the updated page number.
        if (isLoad) pageNum++ else pageNum = 1
        val parameters = HashMap<String, String>()
        parameters["pageNum"] = "$pageNum"
        parameters["pageSize"] = "$pageSize"
        parameters["yearMonth"] = yearMonth
        // The state key is sent only when a type filter is selected.
        if (!TextUtils.isEmpty(state)) {
            parameters["state"] = state
        }
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getBalanceList(parameters),
            object : MyObserver<PageBean<BalanceBean>>() {
                override fun onSuccess(data: PageBean<BalanceBean>?) {
                    // Switches to the success view first; the empty view below may then replace
                    // it.
                    viewBinding.layout.multiStateContainer.show(
                        SuccessState::class.java,
                        true
                    ) {}
                    closeRefresh(viewBinding.layout.refreshLayout)
                    // Load-more appends the new page, while any other request replaces the whole
                    // list.
                    if (isLoad) {
                        adapter.addData(data?.list)
                    } else {
                        adapter.data = data?.list
                    }
                    // Checks the accumulated adapter data, not just this page, so an empty
                    // load-more page on a non-empty list keeps the list visible.
                    if (adapter.data.isEmpty()) {
                        viewBinding.layout.multiStateContainer.show(
                            EmptyState::class.java,
                            true
                        ) {}
                    }
                    // A missing isLastPage is treated as there being more data to load.
                    viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.layout.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // A failed load-more only rolls back the page counter and keeps the rows
                    // already shown. A failed first page shows the error view, whose retry reloads
                    // page 1.
                    if (pageNum != 1) {
                        pageNum--
                    } else {
                        viewBinding.layout.multiStateContainer.show(
                            ErrorState().apply { retry { getBalanceList(false) } }
                        )
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must be 101. The balance and the list are then
        // refreshed from page 1 with the current filters.
        if (101 == requestCode && 101 == resultCode) {
            getBalance()
            getBalanceList(false)
        }
    }


}
