/*
 * Shows the user's bound bank cards in a refreshable list and lets them add, edit or delete cards.
 * initData creates the adapter and loads the list through getBankcar, which pull-to-refresh, the
 * error state's retry button and a returning edit screen also call. Adding and editing both open
 * BindBankCardEditActivity with request code 101, and a result code of 101 coming back reloads the
 * list. Deleting asks for confirmation in a dialog, then calls delBankcar, which on success
 * removes only that row locally instead of reloading.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalBindbankcardBinding
import com.zennedor.kingdomeducationstaff.entity.BankCardBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.BaseDialog
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 绑定银行卡
 * */
class BindBankcardActivity : BaseActivity<ActivityPersonalBindbankcardBinding>() ,IClickListener{

    /**
     * Assigned in initData; the getBankcar and delBankcar callbacks read it, so neither may
     * complete before that assignment.
     */
    lateinit var adapter: BankcardListAdapter
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        adapter = BankcardListAdapter()
        viewBinding.layout.list.setAdapter(adapter)
        // Runs after the adapter is assigned because onSuccess reads adapter.
        getBankcar()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnAdd.setOnClickListener(this)

        // Both getBankcar callbacks call closeRefresh, so the spinner stops whether the reload
        // succeeds or fails.
        viewBinding.layout.refreshLayout.setOnRefreshListener {
            getBankcar()
        }
    }





    override fun onClickView(view: View?) {
        when(view?.id){
            R.id.btn_title_left->{
                finish()
            }
            R.id.btnAdd->{
                val bundle=Bundle()
                // Add mode passes only the title, while edit mode also puts the card under "data",
                // so the edit screen can tell the two apart.
                bundle.putString("title","添加")
                mystartActivityForResult(BindBankCardEditActivity::class.java, bundle,101)
            }
        }
    }


    /**
     * Cancel only dismisses; OK dismisses and then deletes the card with the given id at list
     * position postion.
     */
    private fun showDialog(id:String,postion:Int){
        val dialog = BaseDialog.creatDialog(this, R.layout.layout_dialog, Gravity.CENTER) as AlertDialog
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)

        tvTitle.text = "确认删除当前信息?"

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnOk.setOnClickListener(object:IClickListener{
            override fun onClickView(view: View?) {
               dialog.dismiss()
               delBankcar(id,postion)
            }
        })
    }

    fun getBankcar(){
        HttpRequest.send(this, RetrofitUtils.getApiServer().getBankcar(),
            object :MyObserver<List<BankCardBean>>(){
                override fun onSuccess(data: List<BankCardBean>?) {
                    // Success is shown first and switched to the empty state below if needed; for
                    // example, an empty list from the server sets the adapter to no items, so
                    // EmptyState wins.
                    viewBinding.layout.multiStateContainer.show<SuccessState>(true)
                    closeRefresh(viewBinding.layout.refreshLayout)
                    // A null response leaves the previous rows in place, so the empty check tests
                    // the adapter's own data rather than the response.
                    if(data!=null){
                        adapter.setData(data)
                    }
                    if(adapter.data.isEmpty()){
                        viewBinding.layout.multiStateContainer.show<EmptyState>(true)
                    }

                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.layout.refreshLayout)

                    ToastUtils.showToast(errorMsg)

                    // The retry callback calls getBankcar again, which repeats this success or
                    // failure handling.
                    viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                        retry {
                            getBankcar()
                        }
                    })
                }
            })
    }

    fun delBankcar(id:String,postion:Int){
        HttpRequest.send(this, RetrofitUtils.getApiServer().delBankcar(
            HashMap<String,Any>().apply {
                put("id",id)
            }),
            object :MyObserver<Any>(this){
                override fun onSuccess(data: Any?) {
                    ToastUtils.showToast("删除成功")
                    // Removes the row at the position captured when the delete button was tapped;
                    // the list is not fetched again.
                    adapter.removeData(postion)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both codes must be 101, so a cancelled edit screen or another request leaves the list
        // untouched.
        if(101==requestCode && 101==resultCode){
            getBankcar()
        }

    }

    /**
     * Inner so its click handlers can call the activity's mystartActivityForResult and showDialog.
     */
    inner class BankcardListAdapter : CommonRecyclerAdapter<BankCardBean>(this@BindBankcardActivity,R.layout.item_layout_personal_bindbankcard) {
        override fun convert(holder: CommonRecyclerHolder?, bean: BankCardBean?) {

            val btnEdit: ImageView? = holder?.getView(R.id.btnEdit)
            val btnDel: ImageView? = holder?.getView(R.id.btnDel)

            if (bean != null) {
                holder?.setText(R.id.tvBankName,bean.bankName)
                holder?.setText(R.id.tvBankInfo,bean.bankInfo)
                holder?.setText(R.id.tvName,bean.bankFullname)
                holder?.setText(R.id.tvNumber,bean.bankAccount)


                btnEdit?.setOnClickListener(object:IClickListener{
                    override fun onClickView(view: View?) {
                        val bundle=Bundle()
                        bundle.putString("title","编辑")
                        // The bean is passed whole so the edit screen can prefill the form.
                        bundle.putSerializable("data", bean)
                        mystartActivityForResult(BindBankCardEditActivity::class.java, bundle, 101)
                    }
                })

                btnDel?.setOnClickListener(object:IClickListener{
                    override fun onClickView(view: View?) {
                        // A missing id or holder falls back to defaults, so the dialog still
                        // opens.
                        showDialog(bean.id?:"",holder?.listPosition?:0)
                    }
                })
            }

        }

    }


    /**
     * Returns the layout the base activity inflates for this screen.
     */
    override fun findViewByLayout(): Int {
        return R.layout.activity_personal_bindbankcard
    }

}
