/*
 * Lets a teacher withdraw from their balance to a bank card. The balance arrives as the "money"
 * intent extra; the fee percentage is fetched from the server when the screen loads. A bank card
 * comes back from a chooser screen through onActivityResult. While the amount is typed, a text
 * watcher limits its format and caps it at the balance. On submit, the amount and chosen card id
 * are sent, and a success sets result 101 and closes the screen.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.zennedor.kingdomeducation.entity.CodeValueBean
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalWithdrawalBinding
import com.zennedor.kingdomeducationstaff.entity.BankCardBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.FastDoubleClick
import com.common.myapplibrary.utils.ToastUtils

class WithdrawalActivity : BaseActivity<ActivityPersonalWithdrawalBinding>(), View.OnClickListener {

    /**
     * Withdrawable balance as text. It replaces the typed amount when "all" is tapped and is the
     * ceiling the amount watcher clamps to, so it must parse as a float.
     */
    var money = "0.00"
    /**
     * Id of the chosen bank card. It stays empty until a card is returned in onActivityResult.
     */
    private var bankId = ""

    override fun findViewByLayout() = R.layout.activity_personal_withdrawal

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)

        // Allows at most 10 digits before the decimal point.
        setPricePoint(viewBinding.etMoney, 10)
    }

    override fun initData() {
        intent?.extras?.let {
            // Falls back to "0.00" when the extra is absent, which keeps the later toFloat
            // comparison valid.
            money = it.getString("money", "0.00")
            viewBinding.tvBalance.text = "可提现金额：$money 教研币"
        }

        getCodeValue()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
        viewBinding.btnAll.setOnClickListener(this)
        viewBinding.btnSelectAcc.setOnClickListener(this)
        viewBinding.btnChange.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_title_left -> finish()
            R.id.btnChange, R.id.btnSelectAcc -> {
                if (FastDoubleClick.isFastDoubleClick()) {
                    return
                }
                // Request code 100 opens the card chooser. The double-click guard avoids opening
                // it twice.
                mystartActivityForResult(BindBankcardChoiceActivity::class.java, 100)
            }
            R.id.btnAll -> {
                // Fills in the whole balance. The watcher then sees a value equal to money, so it
                // is not clamped.
                viewBinding.etMoney.setText(money)
                // Moves the cursor to the end of the inserted text.
                viewBinding.etMoney.setSelection(viewBinding.etMoney.text.length)
            }
            R.id.btnSubmit -> {
                applyWithdrawal()
            }
        }
    }

    /**
     * @param editText EditText控件
     * @param max 小数点之前位数
     */
    private fun setPricePoint(editText: EditText, max: Int) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            // Each setText below runs this watcher again on the corrected text. Every branch
            // therefore reaches a form that needs no further change.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var editable: CharSequence = s
                // 当输入框里面的值为空时，更新字体为默认大小16sp
                if (!TextUtils.isEmpty(editText.text)) {
                    editText.textSize = 20f
                    editText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    editText.textSize = 16f
                    editText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    // An empty field stops here, so the float parse at the end never sees an empty
                    // string.
                    return
                }
                if (editable.contains(".")) {
                    var length: Int = editable.length - 1 - editable.toString()
                        .indexOf(".")
                    // Keeps two decimals, for example "12.345" becomes "12.34".
                    if (length > 2) {
                        editable = editable.toString()
                            .subSequence(0, editable.toString().indexOf(".") + 3)
                        editText.setText(editable)
                        editText.setSelection(editable.length)
                    }
                    val temp: List<String> = editable.split(".")
                    // An integer part longer than max is cut to max digits and keeps its decimals.
                    // With max 10, "12345678901.5" becomes "1234567890.5".
                    if (temp[0].length > max) {
                        val head: String = editable.subSequence(0, max).toString()
                        val foot = temp[1]
                        editText.setText("$head.$foot")
                        editText.setSelection(editText.text.length)
                    }
                } else {
                    val length = editable.length
                    // Without a point, the text itself is cut to max digits.
                    if (length > max) {
                        val temp: String = editable.subSequence(0, max).toString()
                        editText.setText(temp)
                        editText.setSelection(editText.text.length)
                    }
                }
                var result: String = editable.toString().trim()
                // 若只输入了"."则前面加上0
                if (result == ".") {
                    editable = "0$editable"
                    editText.setText(editable)
                    editText.setSelection(2)
                }
                if (editable.toString().startsWith("0")) {
                    if (editable.toString().trim().length > 1) {
                        result = editable.toString().substring(1, 2)
                        // A leading zero may only be followed by a point. "05" is reset to "0",
                        // while "0.5" stays.
                        if (result != ".") {
                            editText.setText(editable.subSequence(0, 1).toString())
                            editText.setSelection(1)
                            return
                        }
                    }
                }
                // Amounts above the balance are replaced by the balance, for example 150 with a
                // balance of "100.00" becomes "100.00".
                if (editText.text.toString().toFloat() > money.toFloat()) {
                    editText.setText(money)
                    editText.setSelection(money.length)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (100 == resultCode) {
            if (100 == resultCode && data != null) {
                val extras = data.extras
                if (extras != null) {
                    // The chooser returns a serializable card under the "data" key.
                    val bean = extras.getSerializable("data") as BankCardBean

                    bankId = bean.id ?: ""
                    viewBinding.tvBankName.text = bean.bankName
                    viewBinding.tvBankInfo.text = bean.bankInfo
                    viewBinding.tvName.text = bean.bankFullname
                    viewBinding.tvNumber.text = bean.bankAccount

                    // Hiding the select button marks that a card is chosen; applyWithdrawal checks
                    // this visibility.
                    viewBinding.btnSelectAcc.visibility = View.GONE
                    viewBinding.layoutBank.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 获取手续费
     */
    private fun getCodeValue() {
        val hashMap = HashMap<String, Any>()
        // Requests the system code keyed "0-sys-withdraw". Its value is shown as the fee
        // percentage.
        hashMap["id"] = "0-sys-withdraw"
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getSysCode(hashMap), object : MyObserver<CodeValueBean>(this@WithdrawalActivity) {

                override fun onSuccess(data: CodeValueBean?) {
                    data?.let {
                        // Shows 0 when the code has no value.
                        viewBinding.tvTips.text = "提现手续费：${it.codeValue ?: 0} %"
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * 申请提现
     */
    private fun applyWithdrawal() {
        // This local amount is the typed text, not the balance field of the same name.
        val money = viewBinding.etMoney.text.toString()
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast("请输入提现金额")
            return
        }

        // Amounts below 1 are rejected before the bank check.
        if (money.toFloat() < 1) {
            ToastUtils.showToast("输入提现金额需大于1")
            return
        }

        // A visible select button means no card has been returned yet.
        if (viewBinding.btnSelectAcc.visibility == View.VISIBLE) {
            ToastUtils.showToast("请选择提现银行")
            return
        }

        val hashMap = HashMap<String, Any>()
        hashMap["bankId"] = bankId
        hashMap["money"] = money
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().applyWithdrawal(hashMap), object : MyObserver<Any>(this@WithdrawalActivity) {

                override fun onSuccess(data: Any?) {
                    ToastUtils.showToast("提交成功，请耐心等待后台人员审核")
                    // Result 101 tells the caller that a withdrawal was submitted.
                    setResult(101)
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }
}
