/*
 * Shows the user's bank cards from the server in a list, lets them tap one to select it, and hands
 * the chosen card back to the calling screen. initData attaches the adapter and starts the fetch.
 * The fetch result switches the page between success, empty and error states. The selected index
 * in postion is shared: row taps write it, the adapter reads it to draw the check mark, and the
 * confirm button reads it to pick the card it returns.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalBindbankcardBinding
import com.zennedor.kingdomeducationstaff.entity.BankCardBean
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

/**
 * 绑定银行卡选择页
 */
class BindBankcardChoiceActivity : BaseActivity<ActivityPersonalBindbankcardBinding>(),
        IClickListener {

    private lateinit var adapter: BankcardListAdapter
    /**
     * Index into adapter.data of the selected card, or -1 while nothing is chosen; a row tap sets
     * it to that row's list position.
     */
    var postion = -1

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
        viewBinding.btnAdd.text = "确认"
    }

    override fun initData() {
        adapter = BankcardListAdapter()
        viewBinding.layout.apply {
            list.adapter = adapter
        }
        getBankcar()
    }

    override fun addListener() {
        viewBinding.titleBar.apply {
            setLeftLayoutClickListener(this@BindBankcardChoiceActivity)
        }
        viewBinding.btnAdd.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btn_title_left -> {
                finish()
            }
            R.id.btnAdd -> {
                // Keeps the index into adapter.data from running with no selection.
                if (-1 == postion) {
                    ToastUtils.showToast("请选择提现银行")
                    return
                }
                val bundle = Bundle()
                bundle.putSerializable("data", adapter.data[postion])
                val intent = Intent()
                intent.putExtras(bundle)
                // The caller reads the card from the extra under the key "data" and must check for
                // result code 100.
                setResult(100, intent)
                finish()
            }
        }
    }

    fun getBankcar() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().getBankcar(),
                object : MyObserver<List<BankCardBean>>() {
                    override fun onSuccess(data: List<BankCardBean>?) {
                        // Success is shown first and then replaced by the empty state when the
                        // adapter holds no items; a null response leaves the adapter's earlier
                        // items unchanged.
                        viewBinding.layout.multiStateContainer.show(SuccessState::class.java, true) {}
                        closeRefresh(viewBinding.layout.refreshLayout)
                        data?.let { adapter.setData(it) }
                        if (adapter.data.isEmpty()) {
                            viewBinding.layout.multiStateContainer.show(EmptyState::class.java, true) {}
                        }
                    }

                    override fun onFailure(throwable: Throwable?, errorMsg: String?) {
                        closeRefresh(viewBinding.layout.refreshLayout)
                        ToastUtils.showToast(errorMsg)
                        // Retry calls getBankcar again, so a later success or failure goes through
                        // these same callbacks.
                        viewBinding.layout.multiStateContainer.show(ErrorState().apply { retry { getBankcar() } })
                    }
                }
        )
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_personal_bindbankcard
    }


    /**
     * 银行列表适配器
     */
    inner class BankcardListAdapter : CommonRecyclerAdapter<BankCardBean>(this@BindBankcardChoiceActivity, R.layout.item_layout_personal_bindbankcard_choice) {

        override fun convert(holder: CommonRecyclerHolder?, bean: BankCardBean?) {
            var layout = holder?.getView<RelativeLayout>(R.id.layout)
            var tvBankName = holder?.getView<CheckedTextView>(R.id.tvBankName)
            bean?.apply {
                holder?.setText(R.id.tvBankName, bankName)
                holder?.setText(R.id.tvBankInfo, bankInfo)
                holder?.setText(R.id.tvName, bankFullname)
                holder?.setText(R.id.tvNumber, bankAccount)
                // Only the row whose position equals postion is checked; for example, postion 2
                // checks the third row.
                tvBankName?.setChecked(postion == holder?.listPosition)
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // If the holder is null, the selection falls back to the first row.
                        this@BindBankcardChoiceActivity.postion = holder?.listPosition ?: 0
                        // Rebinding every row is what clears the check mark on the row that was
                        // selected before.
                        notifyDataSetChanged()
                    }
                })
            }
        }

    }

}
