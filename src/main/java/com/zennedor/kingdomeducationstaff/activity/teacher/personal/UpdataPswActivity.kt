/*
 * Lets the user set a new password after proving control of a phone number with an SMS code.
 * Sending a code takes two chained requests. getTimestamp fetches a timestamp for the account,
 * then getCode signs the account and timestamp with MD5 and a fixed salt, and on success starts
 * the send button's countdown. Submitting checks the four fields in a fixed order. The title text
 * then picks the forgot-password or change-password endpoint, and both clear stored preferences on
 * success. The loading indicator starts in getTimestamp and is stopped when the code chain
 * finishes or when any request fails.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.text.TextUtils
import android.view.View
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.LoginActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalUpdataPswBinding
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
 * 修改密码页面
 */
class UpdataPswActivity : BaseActivity<ActivityPersonalUpdataPswBinding>(), View.OnClickListener  {

    /**
     * Countdown for the send button, created in initData and started only by getCode's success
     * callback.
     */
    private lateinit var timerCount: TimerCount

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        // Bound to btnSend with 60000 and 1000 as its timing arguments; each successful code
        // request restarts it.
        timerCount = TimerCount(viewBinding.btnSend, 60000, 1000)

        // With no extras at all, neither the title nor the phone field is set here, so both keep
        // their layout defaults.
        intent?.extras?.let {
            val title = it.getString("title", "")
            val tel = it.getString("tel", "")
            viewBinding.titleBar.setTitle(title)
            // A phone number passed in by the caller is locked in, so the code and the reset can
            // only target that account. With none, the field is cleared and the user types the
            // number.
            if (!TextUtils.isEmpty(tel)) {
                viewBinding.etInputTel.setText(tel)
                viewBinding.etInputTel.isEnabled = false
            } else {
                viewBinding.etInputTel.setText("")
                viewBinding.etInputTel.isEnabled = true
            }
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnSend.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_personal_updata_psw
    }

    override fun onDestroy() {
        // lateinit throws if read before assignment, so the guard skips cancel when initData never
        // assigned the timer.
        if (::timerCount.isInitialized) {
            timerCount.cancel()
        }
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_title_left -> finish()
            // Only the phone number is needed to request a code. The code and password fields are
            // checked at submit time.
            R.id.btnSend -> {
                val tel = viewBinding.etInputTel.text.toString()
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showToast("请输入手机号")
                    return
                }
                if (!VerifyUtils.isMobileNum(tel)) {
                    ToastUtils.showToast("请输入合法的手机号")
                    return
                }
                getTimestamp(tel)
            }
            R.id.btnSubmit -> {
                val tel = viewBinding.etInputTel.text.toString()
                val code = viewBinding.etInputCode.text.toString()
                val psw = viewBinding.etInputPsw.text.toString()
                val psw2 = viewBinding.etInputPsw2.text.toString()
                // The checks run in order and stop at the first failure, so empty code and empty
                // password together show only the code message.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showToast("请输入手机号")
                    return
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码")
                    return
                }
                if (TextUtils.isEmpty(psw)) {
                    ToastUtils.showToast("请输入新密码")
                    return
                }
                // The format rule belongs to VerifyUtils.checkPassword. The message shown
                // describes 6-18 characters mixing letters and digits.
                if (!VerifyUtils.checkPassword(psw)) {
                    ToastUtils.showToast("请输入6-18位字母数字组合密码")
                    return
                }
                if (TextUtils.isEmpty(psw2)) {
                    ToastUtils.showToast("请再次输入新密码")
                    return
                }
                if (psw != psw2) {
                    ToastUtils.showToast("密码输入不一致，请重新输入")
                    return
                }
                // Both endpoints receive the same three keys, with the password as typed.
                val parms = HashMap<String, String>()
                parms["account"] = tel
                parms["msgCode"] = code
                parms["password"] = psw
                // The endpoint is chosen by matching the title bar's text against "忘记密码". That
                // text comes from the "title" extra, so the caller's title string decides which
                // request is sent.
                if ("忘记密码" == viewBinding.titleBar.titleText.text.toString()) {
                    updateForgetPwd(parms)
                } else {
                    changePassword(parms)
                }
            }
        }
    }

    /**
     * Starts the loading indicator, which stays on through getCode and is stopped there or in
     * either onFailure.
     */
    private fun getTimestamp(tel: String) {
        startLoading()
        val parms = HashMap<String, String>()
        parms["account"] = tel
        HttpRequest.send(this, RetrofitUtils.getApiServer().getTimestamp(parms), object : MyObserver<String>() {
            override fun onSuccess(data: String?) {
                // A null timestamp becomes "", so the secret is then the MD5 of tel plus salt
                // alone.
                getCode(tel, data ?: "")
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
                stopLoading()
            }

        })
    }

    /**
     * For tel "13800000000" and time "T", the hashed input is "13800000000T" followed by the salt.
     * verifState "1" matches what UpdataTelActivity sends when verifying an existing number.
     */
    private fun getCode(tel: String, time: String) {
        val parms = HashMap<String, String>()
        parms["account"] = tel
        val secret = MD5Utils.MD5(tel + time + "YOUR_SECRET_SALT")
        parms["secret"] = secret
        parms["verifState"] = "1"
        HttpRequest.send(this, RetrofitUtils.getApiServer().getCode(parms), object : MyObserver<MsgcodeBean>() {
            override fun onSuccess(data: MsgcodeBean?) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button usable at once.
                timerCount.start()
                stopLoading()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
                stopLoading()
            }

        })
    }

    private fun changePassword(parms: HashMap<String, String>) {
        HttpRequest.send(this, RetrofitUtils.getApiServer().changePassword(parms), object : MyObserver<Any>(this) {
            override fun onSuccess(data: Any?) {
                // Stored preferences are wiped and LoginActivity is opened. Every other tracked
                // activity is then finished, so the user must sign in again with the new password.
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

    private fun updateForgetPwd(parms: HashMap<String, String>) {
        HttpRequest.send(this, RetrofitUtils.getApiServer().updateForgetPwd(parms), object : MyObserver<Any>(this) {
            override fun onSuccess(data: Any?) {
                SharedPreferencesUtils.ClearData()
                ToastUtils.showToast("修改成功请重新登录")
                // Unlike changePassword, this opens no new screen; finishing returns to whatever
                // screen launched this one.
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
                stopLoading()
            }

        })
    }
}
