/*
 * Screen for adding or editing a bank card, where one form serves both cases. initData sets the
 * title from the launching intent. When that title is "编辑", it fills the fields from the passed
 * BankCardBean and stores the card's id, and that stored id later sends the submit button to
 * either the add call or the edit call. While the user types, the card-number field groups digits
 * into blocks of four with spaces. A successful request returns result code 101 to the caller and
 * closes the screen.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalBindbankcardAddBinding
import com.zennedor.kingdomeducationstaff.entity.BankCardBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils

/*
 * 绑定银行卡 编辑页面
 */
class BindBankCardEditActivity : BaseActivity<ActivityPersonalBindbankcardAddBinding>(), IClickListener {


    //-----------------------------------------------Variable---------------------------------------------------
    private var id = ""


    //-----------------------------------------------Logic---------------------------------------------------

    override fun initView() {
        setImmerseLayout(true, ContextCompat.getColor(this, R.color.color_f2))
    }

    /**
     * Expects the extras "title" and, in edit mode, "data". Without extras the title stays unset
     * and id stays empty, so submitting adds a new card.
     */
    override fun initData() {
        intent?.extras?.let {
            val title = it.getString("title", "")
            viewBinding.titleBar.setTitle(title)

            /**
             * 编辑状态
             */
            if ("编辑" == title) {
                // In edit mode, "data" must be a BankCardBean, or this cast throws. A null card id
                // leaves id empty, which makes submit take the add path.
                val transfer = it.getSerializable("data") as BankCardBean
                viewBinding.etBankName.setText(transfer.bankName)
                viewBinding.etBankInfo.setText(transfer.bankInfo)
                viewBinding.etName.setText(transfer.bankFullname)
                viewBinding.etBankNum.setText(transfer.bankAccount)
                id = transfer.id ?: ""
            }
        }
    }

    /**
     * The watcher is attached only to the card-number field, so the other fields keep the text
     * exactly as typed.
     */
    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
        viewBinding.etBankNum.addTextChangedListener(mTextWatcher)
    }

    /**
     * 给EditText控件添加监听器
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        // Holds the previous text length, which afterTextChanged compares against to tell typing
        // from deleting.
        var beforeLength = 0
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeLength = s?.length ?: 0
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                var length = it.toString().length
                val endsWithSpace = it.toString().endsWith(" ")
                // Growing text inserts spaces. For example, typing the fourth digit of "1234"
                // becomes "1234 ". If a fifth character arrives with no space, such as "12345", a
                // space goes before it to give "1234 5". Groups stop after the third space, at
                // length 15.
                if (beforeLength < length) {
                    when (length) {
                        // Calling setText here runs this watcher again. The new text ends with a
                        // space and its length is one of 5, 10 or 15, so that second pass changes
                        // nothing.
                        4, 9, 14 -> viewBinding.etBankNum.setText(
                            StringBuffer(it).insert(length, " ").toString()
                        )
                        5, 10, 15 -> {
                            if (!endsWithSpace) {
                                viewBinding.etBankNum.setText(
                                    StringBuffer(it).insert(length - 1, " ").toString()
                                )
                            }
                        }
                    }
                } else {
                    // On deletion, a trailing space is removed along with the digit before it, so
                    // "1234 5" becomes "1234 " after a backspace and then "1234".
                    if (endsWithSpace) {
                        viewBinding.etBankNum.setText(
                            StringBuffer(it).delete(length - 1, length).toString()
                        )
                    }
                }
                // setText moves the cursor, so it is placed back at the end of the reformatted
                // text to keep typing there.
                viewBinding.etBankNum.setSelection(viewBinding.etBankNum.text.toString().length)

            }
        }
    }

    /**
     * Only the title bar's back button and the submit button are handled here. An empty id means
     * no card came from the intent, so submit adds a new card.
     */
    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btn_title_left -> {
                finish()
            }
            R.id.btnSubmit -> {
                if (TextUtils.isEmpty(id)) {
                    addBankcar()
                } else {
                    editBankcar()
                }
            }
        }
    }


    //添加银行卡
    private fun addBankcar() {
        val bankName = viewBinding.etBankName.text.toString()
        val bankInfo = viewBinding.etBankInfo.text.toString()
        val bankFullName = viewBinding.etName.text.toString()
        val bankNum = viewBinding.etBankNum.text.toString()

        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.showToast("请输入银行名称")
            return
        }
        if (TextUtils.isEmpty(bankInfo)) {
            ToastUtils.showToast("请输入开户行信息")
            return
        }
        if (TextUtils.isEmpty(bankFullName)) {
            ToastUtils.showToast("请输入开户人姓名")
            return
        }
        if (TextUtils.isEmpty(bankNum)) {
            ToastUtils.showToast("请输入银行卡号")
            return
        }

        // The card number is sent as it appears in the field, including the spaces the watcher
        // inserted.
        var map = HashMap<String, String>()
        map.put("bankName", bankName) //银行名称
        map.put("bankInfo", bankInfo) //开户银行
        map.put("bankFullname", bankFullName) //开户人姓名
        map.put("bankAccount", bankNum) //银行卡号

        HttpRequest.send(this, RetrofitUtils.getApiServer().addBankcar(map),
            object : MyObserver<Any?>(this) {
                override fun onSuccess(data: Any?) {
                    ToastUtils.showToast("提交成功")
                    // Result code 101 lets the calling screen know a card was saved. On failure
                    // the screen stays open and shows the server's message.
                    setResult(101)
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }

            })
    }

    //编辑更新银行卡
    private fun editBankcar() {
        val bankName = viewBinding.etBankName.text.toString()
        val bankInfo = viewBinding.etBankInfo.text.toString()
        val bankFullName = viewBinding.etName.text.toString()
        val bankNum = viewBinding.etBankNum.text.toString()

        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.showToast("请输入银行名称")
            return
        }
        if (TextUtils.isEmpty(bankInfo)) {
            ToastUtils.showToast("请输入开户行信息")
            return
        }
        if (TextUtils.isEmpty(bankFullName)) {
            ToastUtils.showToast("请输入开户人姓名")
            return
        }
        if (TextUtils.isEmpty(bankNum)) {
            ToastUtils.showToast("请输入银行卡号")
            return
        }

        // Uses the same four fields and checks as adding, plus the id that tells the server which
        // card to update.
        val map = HashMap<String, String>()
        map.put("bankName", bankName) //银行名称
        map.put("bankInfo", bankInfo) //开户银行
        map.put("bankFullname", bankFullName) //开户人姓名
        map.put("bankAccount", bankNum) //银行卡号
        // onClickView calls this method only when id is non-empty, so "id" is included on that
        // path.
        if (!TextUtils.isEmpty(id)) {
            map["id"] = id
        }

        HttpRequest.send(this, RetrofitUtils.getApiServer().editBankcar(map),
            object : MyObserver<Any?>(this) {
                override fun onSuccess(data: Any?) {
                    ToastUtils.showToast("提交成功")
                    setResult(101)
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }

            })
    }

    //-----------------------------------------------Implement---------------------------------------------------
    override fun findViewByLayout(): Int {
        return R.layout.activity_personal_bindbankcard_add
    }
}
