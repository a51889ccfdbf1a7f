/*
 * Handles staff sign-in by SMS code or by password, then opens the teacher or schoolmaster home
 * screen. initData skips the form when a token is already stored. Otherwise onClick switches
 * loginType between the two forms and sends btnLogin to loginCode or loginPassword. Requesting an
 * SMS code takes two chained requests: getTimestamp fetches a server timestamp, then getCode signs
 * it and starts the countdown on success. Both login paths check their input and the agreement
 * box, then pass the response to login, which saves the session and picks the next screen.
 */
package com.zennedor.kingdomeducationstaff.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.UpdataPswActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivityLoginBinding
import com.zennedor.kingdomeducationstaff.entity.MsgcodeBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.TimerCount
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.gson.GsonUtils
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.MD5Utils
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.VerifyUtils

class LoginActivity :
    BaseActivity<ActivityLoginBinding>(),
    View.OnClickListener {

    /**
     * Picks the form that btnLogin submits: 0 uses the phone and SMS-code fields, and any other
     * value goes to loginPassword. It starts at 0, so the SMS-code handler is used until the
     * password tab is tapped.
     */
    private var loginType: Int = 0//0验证码登录，1密码登录
    /**
     * Created in initData; onDestroy guards its cancel with isInitialized because the field is
     * lateinit.
     */
    private lateinit var timerCount: TimerCount
    override fun initView() {
        setImmerseLayout(false)
        initLabel()
    }

    override fun initData() {
        // Counts down 60 000 ms in 1 000 ms ticks on btnSend, which is 60 ticks; it is started
        // only from getCode's success callback.
        timerCount = TimerCount(viewBinding.btnSend, 1000L * 60, 1000L)
        val token = SharedPreferencesUtils.getParam("token", "").toString()
        SharedPreferencesUtils.getParam("userType", "").toString()
        // Any non-empty stored token counts as logged in. The role comes from ViewTypeUtils, and
        // finish() takes the login screen off the back stack so Back does not return here.
        if (!TextUtils.isEmpty(token)) {
            if (ViewTypeUtils.isSchoolmaster()) {
                mystartActivity(XzMainActivity::class.java)
            } else {
                mystartActivity(MainActivity::class.java)
            }
            finish()
        }
    }

    override fun addListener() {
        viewBinding.btnTelLogin.setOnClickListener(this)
        viewBinding.btnPswLogin.setOnClickListener(this)
        viewBinding.btnSend.setOnClickListener(this)
        viewBinding.btnLogin.setOnClickListener(this)
        viewBinding.tvAgreement.setOnClickListener(this)
        viewBinding.btnForgetPsw.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnTelLogin -> {
                loginType = 0
                // The two tab branches set the same views to mirror-image states, so a view added
                // to one form needs its opposite state in the other branch. Forget-password is
                // shown only on the password tab.
                viewBinding.btnTelLogin.setTextColor(Color.parseColor("#333333"))
                viewBinding.btnPswLogin.setTextColor(Color.WHITE)
                viewBinding.btnTelLogin.setBackgroundResource(R.drawable.shape_circle_white)
                viewBinding.btnPswLogin.setBackgroundResource(R.drawable.shape_circle_blacktran)
                viewBinding.ivTel.visibility = View.VISIBLE
                viewBinding.ivPsw.visibility = View.INVISIBLE
                viewBinding.layoutTel.visibility = View.VISIBLE
                viewBinding.layoutPsw.visibility = View.INVISIBLE
                viewBinding.btnForgetPsw.visibility = View.GONE
            }
            R.id.btnPswLogin -> {
                loginType = 1
                viewBinding.btnTelLogin.setTextColor(Color.WHITE)
                viewBinding.btnPswLogin.setTextColor(Color.parseColor("#333333"))
                viewBinding.btnTelLogin.setBackgroundResource(R.drawable.shape_circle_blacktran)
                viewBinding.btnPswLogin.setBackgroundResource(R.drawable.shape_circle_white)
                viewBinding.ivTel.visibility = View.INVISIBLE
                viewBinding.ivPsw.visibility = View.VISIBLE
                viewBinding.layoutTel.visibility = View.INVISIBLE
                viewBinding.layoutPsw.visibility = View.VISIBLE
                viewBinding.btnForgetPsw.visibility = View.VISIBLE
            }
            R.id.btnSend -> {
                // The phone is checked locally before any network call, so an empty or malformed
                // number never reaches getTimestamp.
                val phone = viewBinding.etInputTel.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号")
                    return
                }
                if (!VerifyUtils.isMobileNum(phone)) {
                    ToastUtils.showToast("请输入正确的手机号")
                    return
                }
                getTimestamp(phone)
            }
            R.id.tvAgreement -> {
                // Tapping the label outside the links toggles the checked state, which both login
                // paths require before sending.
                viewBinding.tvAgreement.isChecked = !viewBinding.tvAgreement.isChecked
            }
            R.id.btnForgetPsw -> {
                val bundle = Bundle()
                bundle.putString("title", "忘记密码")
                mystartActivity(UpdataPswActivity::class.java, bundle)
            }
            R.id.btnLogin -> {
                if (loginType == 0) {
                    loginCode()
                } else {
                    loginPassword()
                }
            }
        }
    }

    /**
     * Builds the label "我已阅读并同意" + link + " 和 " + link. Each span runs from 0 to the length of its
     * own SpannableString, so the whole word is tappable. Each link opens WebActivity with a title
     * and a key that selects the page.
     */
    private fun initLabel() {
        val textView = viewBinding.tvAgreement
        textView.text = "我已阅读并同意"
        val str = SpannableString("用户协议")
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // A transparent highlight keeps the tapped link from showing the default selection
                // colour.
                textView.highlightColor = ContextCompat.getColor(
                    this@LoginActivity,
                    android.R.color.transparent
                )
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("key", "0-sys-userPolicy")
                mystartActivity(WebActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super runs first so the base link styling applies, then underline and white text
                // override it.
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.white)
            }
        }
        str.setSpan(clickableSpan, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.append(str)

        textView.append(SpannableString(" 和 "))

        val str2 = SpannableString("隐私政策")
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                textView.highlightColor = ContextCompat.getColor(
                    this@LoginActivity,
                    android.R.color.transparent
                )
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("key", "0-sys-privacyProtocol")
                mystartActivity(WebActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.white)
            }
        }
        str2.setSpan(clickableSpan2, 0, str2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.append(str2)

        textView.movementMethod = LinkMovementMethod.getInstance() //开始响应点击事件
        // Long clicks are turned off on the label, so only ordinary taps reach the spans.
        textView.isLongClickable = false
    }

    private fun getTimestamp(tel: String) {
        // The loader stays on across both requests. It is stopped on getTimestamp failure or in
        // either getCode callback, so every path ends with stopLoading.
        startLoading()
        val params = HashMap<String, String>()
        params["account"] = tel
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getTimestamp(params),
            object : MyObserver<String>() {
                override fun onSuccess(data: String?) {
                    // A null body becomes an empty string and the chain still goes on to getCode
                    // instead of stopping.
                    getCode(tel, data ?: "")
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            }
        )
    }

    private fun getCode(tel: String, time: String) {
        val params = HashMap<String, String>()
        params["account"] = tel
        // The secret is the MD5 of phone, server timestamp and a fixed salt, joined in that order.
        // For example, phone 13800000000 with timestamp T hashes "13800000000" + T + salt. The
        // server has to build the same string, so changing the order or the salt breaks code
        // requests.
        params["secret"] = MD5Utils.MD5(tel + time + "YOUR_SECRET_SALT")
        params["verifState"] = "1"
        // These port values name the same two roles that login accepts in its userType checks.
        params["port"] = "teacher,subPrincipal"
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getCode(params),
            object : MyObserver<MsgcodeBean>() {
                override fun onSuccess(data: MsgcodeBean?) {
                    // The countdown starts only after the code request succeeds, so a failed
                    // request leaves btnSend without a countdown and ready for another try.
                    timerCount.start()
                    stopLoading()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            }
        )
    }


    /**
     * Checks run in a fixed order: phone empty, phone format, code empty, agreement. The first
     * failure shows a toast and returns, so nothing is sent.
     */
    private fun loginCode() {
        val tel = viewBinding.etInputTel.text.toString()
        val msgCode = viewBinding.etInputCode.text.toString()
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast("请输入手机号")
            return
        }
        if (!VerifyUtils.isMobileNum(tel)) {
            ToastUtils.showToast("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(msgCode)) {
            ToastUtils.showToast("请输入验证码")
            return
        }
        if (!viewBinding.tvAgreement.isChecked) {
            ToastUtils.showToast("请仔细阅读并同意相关协议")
            return
        }
        val params = HashMap<String, String>()
        params["account"] = tel
        params["msgCode"] = msgCode
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().loginCode(params),
            object : MyObserver<LoginBeanEntity>(this) {
                override fun onSuccess(data: LoginBeanEntity?) {
                    login(data)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    private fun loginPassword() {
        // Reads etInputTel2, a separate field from the SMS form, so a number typed on one tab does
        // not carry over to the other.
        val tel = viewBinding.etInputTel2.text.toString()
        val password = viewBinding.etInputPsw.text.toString()
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast("请输入手机号")
            return
        }
        if (!VerifyUtils.isMobileNum(tel)) {
            ToastUtils.showToast("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入登录密码")
            return
        }
        if (!viewBinding.tvAgreement.isChecked) {
            ToastUtils.showToast("请仔细阅读并同意相关协议")
            return
        }
        val params = HashMap<String, String>()
        params["account"] = tel
        params["password"] = password
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().loginPassword(params),
            object : MyObserver<LoginBeanEntity>(this) {
                override fun onSuccess(data: LoginBeanEntity?) {
                    login(data)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    /**
     * Does nothing when data or its user is null. Token, userType and the user serialised to JSON
     * are saved before the role check, for every userType, and the user id is set as the push
     * alias.
     */
    fun login(data: LoginBeanEntity?) {
        data?.user?.let { user ->
            SharedPreferencesUtils.setParam("token", user.token)
            SharedPreferencesUtils.setParam("userType", user.userType)
            SharedPreferencesUtils.setParam("userInfo", GsonUtils.gsonToString(user))
            JPushInterface.setAlias(this@LoginActivity, 1001, user.id)
            // Only "teacher" and "subPrincipal" leave this screen. Any other userType shows a
            // toast and stays on the login form.
            if ("teacher" == user.userType) {
                mystartActivity(MainActivity::class.java)
                finish()
            } else if ("subPrincipal" == user.userType) {
                mystartActivity(XzMainActivity::class.java)
                finish()
            } else {
                ToastUtils.showToast("当前登录者身份不匹配")
            }
        }
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_login
    }

    override fun onDestroy() {
        // timerCount is lateinit, so the check prevents an exception if the activity is destroyed
        // before initData runs. Cancelling stops further ticks on btnSend once the screen is gone.
        if (::timerCount.isInitialized) {
            timerCount.cancel()
        }
        super.onDestroy()
    }
}
