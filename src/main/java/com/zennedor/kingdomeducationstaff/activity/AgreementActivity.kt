/*
 * Shows the consent screen on first launch: a welcome text with two tappable links, plus agree and
 * cancel buttons. initView reads the "isFirst" flag from the "yctx" preferences. When consent is
 * already stored and a token exists, it skips straight to the schoolmaster or teacher main screen.
 * Agreeing saves the flag, starts push and opens login. The editor field is only set in initView,
 * so the agree handler depends on initView having run first.
 */
package com.zennedor.kingdomeducationstaff.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.jpush.android.api.JPushInterface

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivityLayoutAgreementBinding
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.utils.SharedPreferencesUtils

class AgreementActivity :BaseActivity<ActivityLayoutAgreementBinding>(){
    private var editor: SharedPreferences.Editor? = null
    override fun initData() {

    }

    override fun initView() {
        setImmerseLayout(true)
        initLabel();
        var sp = getSharedPreferences("yctx", MODE_PRIVATE);
       editor = sp.edit();
        // The flag defaults to true, so a fresh install with no stored value stays on this screen.
        if (!sp.getBoolean("isFirst", true)) {
            var token =
                SharedPreferencesUtils.getParam("token", "").toString();
            SharedPreferencesUtils.getParam("userType", "").toString();
            // If there is no token, the screen stays even after earlier consent, and agreeing
            // again leads to login.
            if (!TextUtils.isEmpty(token)) {
                if(ViewTypeUtils.isSchoolmaster()){
                    mystartActivity(XzMainActivity::class.java);
                }else{
                    mystartActivity(MainActivity::class.java);
                }
                // Closing this screen keeps back navigation from returning to the consent page.
                finish();
            }
        }
    }

    override fun addListener() {
        viewBinding.btnAgree.setOnClickListener(object :IClickListener{
            override fun onClickView(view: View) {
               // commit writes synchronously, so the flag is saved before the screen closes; the
               // next launch takes the redirect branch in initView when a token exists.
               editor?.putBoolean("isFirst",false)
                editor?.commit()
                // Within this class, push is started only after the user agrees.
                JPushInterface.setDebugMode(true);
                JPushInterface.init(this@AgreementActivity)
                mystartActivity(LoginActivity::class.java)
                finish()
            }
        })
        // Cancel saves nothing, so the consent screen shows again on the next launch.
        viewBinding.btnCancel.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    private fun initLabel() {
        var tvInfo:TextView = viewBinding.tvInfo
        // The base text is set first; the two links and the joining text are then appended after
        // it in order.
        tvInfo.setText("欢迎来到 美育天使!\n我们将通过《美育天使用户协议》和《隐私政策》帮" +
                "助您了解我们为您提供的服务及收集、处理您个人信息的方式。点击[同意并继续]按钮代表" +
                "您已同意前述协议及以下约定。\n查看完整版");

        val spannableString = SpannableString("《用户协议》")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A transparent highlight hides the tap flash on the link.
                tvInfo.setHighlightColor(ContextCompat.getColor(this@AgreementActivity, android.R.color.transparent));
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("key", "0-sys-userPolicy")
                mystartActivity(WebActivity::class.java, bundle)
            }

            // Draws the link underlined and in orange.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color =
                    ContextCompat.getColor(this@AgreementActivity, R.color.orange)
            }
        }, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvInfo.append(spannableString)
        tvInfo.append(SpannableString(" 和 "))

        val privacy = SpannableString("《隐私政策》")
        privacy.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                tvInfo.setHighlightColor(ContextCompat.getColor(this@AgreementActivity, android.R.color.transparent));
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("key", "0-sys-privacyProtocol")
                mystartActivity(WebActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color =
                    ContextCompat.getColor(this@AgreementActivity, R.color.orange)
            }
        }, 0, privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvInfo.append(privacy)


        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvInfo.movementMethod = LinkMovementMethod.getInstance()
        tvInfo.isLongClickable = false
    }

    /**
     * Layout id that the base class inflates.
     */
    override fun findViewByLayout(): Int {
        return R.layout.activity_layout_agreement
    }
}
