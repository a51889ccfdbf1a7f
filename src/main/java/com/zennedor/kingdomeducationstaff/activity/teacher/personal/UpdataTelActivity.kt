/*
 * Changes the account's phone number, which needs an SMS code for the new number and one for the
 * original. Each send button has its own countdown. Both buttons run the same getTimestamp then
 * getCode chain, where the old flag sets verifState and picks which countdown starts. Submitting
 * sends both number and code pairs to changeAccount, and on success clears stored preferences and
 * returns to a fresh login. The number passed in the intent is only displayed; the user retypes
 * the original number in etInputTel2.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.text.TextUtils
import android.view.View
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.LoginActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalUpdataTelBinding
import com.zennedor.kingdomeducationstaff.entity.MsgcodeBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.TimerCount
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ActivityCollector
import com.common.myapplibrary.utils.MD5Utils
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.VerifyUtils
import java.util.HashMap

/**
 * 手机修改页面
 */
class UpdataTelActivity : BaseActivity<ActivityPersonalUpdataTelBinding>(), View.OnClickListener  {

    /**
     * Countdown for btnSend, which requests a code for the new number.
     */
    private lateinit var timerCount: TimerCount
    /**
     * Countdown for btnSend2, which requests a code for the original number.
     */
    private lateinit var timerCount2: TimerCount
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        timerCount = TimerCount(viewBinding.btnSend, 60000, 1000)
        // Both timers use the same 60000 and 1000 arguments as the password page.
        timerCount2 = TimerCount(viewBinding.btnSend2, 60000, 1000)

        intent?.extras?.let {
            val tel = it.getString("tel", "")
            viewBinding.tvTelOld.text = tel
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnSend.setOnClickListener(this)
        viewBinding.btnSend2.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_personal_updata_tel
    }

    override fun onDestroy() {
        // Both timers are assigned one after the other in initData, so the check on timerCount
        // stands in for both.
        if (::timerCount.isInitialized) {
            timerCount.cancel()
            timerCount2.cancel()
        }
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_title_left -> finish()
            R.id.btnSend -> {
                val tel = viewBinding.etInputTel.text.toString()
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showToast("请输入新的手机号")
                    return
                }
                if (!VerifyUtils.isMobileNum(tel)) {
                    ToastUtils.showToast("请输入合法的手机号")
                    return
                }
                getTimestamp(tel)
            }
            R.id.btnSend2 -> {
                val tel = viewBinding.etInputTel2.text.toString()
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showToast("请输入原手机号")
                    return
                }
                if (!VerifyUtils.isMobileNum(tel)) {
                    ToastUtils.showToast("请输入合法的手机号")
                    return
                }
                // old = true routes the code to the original number and later starts timerCount2.
                getTimestamp(tel, true)
            }
            R.id.btnSubmit -> {
                changeAccount()
            }
        }
    }

    /**
     * The default of false means a call with no flag verifies the new number.
     */
    private fun getTimestamp(tel: String, old: Boolean = false) {
        startLoading()
        val parms = HashMap<String, String>()
        parms["account"] = tel
        HttpRequest.send(this, RetrofitUtils.getApiServer().getTimestamp(parms), object : MyObserver<String>() {
            override fun onSuccess(data: String?) {
                getCode(tel, data ?: "", old)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
                stopLoading()
            }

        })
    }

    private fun getCode(tel: String, time: String, old: Boolean) {
        val parms = HashMap<String, String>()
        parms["account"] = tel
        val secret = MD5Utils.MD5(tel + time + "YOUR_SECRET_SALT")
        parms["secret"] = secret
        // "1" for the original number matches the password page's verification of an existing
        // account. "2" marks the new number.
        parms["verifState"] = if (old) "1" else "2"
        HttpRequest.send(this, RetrofitUtils.getApiServer().getCode(parms), object : MyObserver<MsgcodeBean>() {
            // The countdown that starts belongs to the button that asked for the code, so each can
            // be resent on its own schedule.
            override fun onSuccess(data: MsgcodeBean?) {
                (if (old) timerCount2 else timerCount).start()
                stopLoading()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
                stopLoading()
            }

        })
    }

    /**
     * All four fields are read, but only the new number and its code are checked. The original
     * number and code are sent as typed, even when empty, and the server's reply decides the
     * outcome.
     */
    private fun changeAccount() {
        val tel = viewBinding.etInputTel.text.toString()
        val code = viewBinding.etInputCode.text.toString()
        val oldTel = viewBinding.etInputTel2.text.toString()
        val oldCode = viewBinding.etInputCode2.text.toString()
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast("请输入新的手机号")
            return
        }
        if (!VerifyUtils.isMobileNum(tel)) {
            ToastUtils.showToast("请输入合法的手机号")
            return
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码")
            return
        }
        val parms = HashMap<String, String>()
        parms["account"] = tel
        parms["msgCode"] = code
        parms["oldAccount"] = oldTel
        // Carries the original number's code so the server can confirm ownership of the current
        // account.
        parms["oldMsgCode"] = oldCode
        HttpRequest.send(this, RetrofitUtils.getApiServer().changeAccount(parms), object : MyObserver<Any>() {
            override fun onSuccess(data: Any?) {
                // As on the password page, stored preferences are cleared and every activity
                // except LoginActivity is finished, so the new number must be used to sign in.
                SharedPreferencesUtils.ClearData()
                ToastUtils.showToast("修改成功请重新登录")
                mystartActivity(LoginActivity::class.java)
                ActivityCollector.finishAllExcludeList(LoginActivity::class.java)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
                stopLoading()
            }

        })
    }
}
