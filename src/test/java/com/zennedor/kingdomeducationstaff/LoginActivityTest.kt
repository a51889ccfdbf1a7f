/*
 * Drives the login screen end to end against the backend used in tests. It covers code and
 * password login for the two staff roles, the input checks and their toasts, turning away a
 * non-staff account, password reset by texted code, and logout when the session expires. Each test
 * fills the binding's fields, ticks the agreement and clicks. It then waits for the activity to
 * finish or a toast to appear before reading the next started intent and the saved preferences.
 * The verification code is read from backend.sentCode, so a send must have gone out first.
 */
package com.zennedor.kingdomeducationstaff

import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.zennedor.kingdomeducationstaff.activity.LoginActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.UpdataPswActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginActivityTest : AppTest() {

    @Test
    fun loginByTheTextedCodeOpensTheTeachersHome() {
        val activity = launch(LoginActivity::class.java)
        val b = activity.viewBinding
        b.etInputTel.setText(TEACHER)
        b.btnSend.performClick()
        // Once a code has gone out, the send button is disabled and the code field is left empty,
        // so the code has to be typed in.
        waitUntil { !b.btnSend.isEnabled }
        assertEquals("", b.etInputCode.text.toString())
        b.etInputCode.setText(backend.sentCode(TEACHER))
        // The click ticks the agreement; without it, login stops at the agreement toast.
        b.tvAgreement.performClick()
        b.btnLogin.performClick()
        waitUntil { activity.isFinishing }
        // A teacher login opens MainActivity and saves the role, the profile and the push alias
        // 101.
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals("teacher", SharedPreferencesUtils.getParam("userType", ""))
        assertTrue(SharedPreferencesUtils.getParam("userInfo", "").toString().contains("李老师"))
        assertEquals("101", jpush("alias"))
    }

    @Test
    fun loginByPasswordOpensTheSchoolmastersHome() {
        val activity = launch(LoginActivity::class.java)
        val b = activity.viewBinding
        // Switches the form to password login, which reads etInputTel2 and etInputPsw instead.
        b.btnPswLogin.performClick()
        b.etInputTel2.setText(SCHOOLMASTER)
        b.etInputPsw.setText("123456")
        b.tvAgreement.performClick()
        b.btnLogin.performClick()
        waitUntil { activity.isFinishing }
        // A schoolmaster login opens XzMainActivity and saves a non-empty token.
        assertEquals(XzMainActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(SharedPreferencesUtils.getParam("token", "").toString().isNotEmpty())
    }

    @Test
    fun theChecksBeforeLoggingIn() {
        val b = launch(LoginActivity::class.java).viewBinding
        // The checks run in this order: empty phone, a seven-digit phone, missing code, agreement
        // not ticked. Each stops at its own toast.
        b.btnSend.performClick()
        assertEquals("请输入手机号", latestToast())
        b.etInputTel.setText("1380000")
        b.btnSend.performClick()
        assertEquals("请输入正确的手机号", latestToast())
        b.etInputTel.setText(TEACHER)
        b.btnLogin.performClick()
        assertEquals("请输入验证码", latestToast())
        b.etInputCode.setText("123456")
        b.btnLogin.performClick()
        assertEquals("请仔细阅读并同意相关协议", latestToast())

        b.btnPswLogin.performClick()
        // The agreement is ticked here, so the password path fails only on its own checks.
        b.tvAgreement.performClick()
        b.etInputTel2.setText(TEACHER)
        b.btnLogin.performClick()
        assertEquals("请输入登录密码", latestToast())
        b.etInputPsw.setText("654321")
        b.btnLogin.performClick()
        // A wrong password is refused only after the request returns, so the test waits for the
        // toast; no screen is opened.
        waitUntil { latestToast() == "账号或密码错误" }
        assertNull(nextStarted())
    }

    @Test
    fun onlyStaffMayLogIn() {
        val activity = launch(LoginActivity::class.java)
        val b = activity.viewBinding
        b.btnPswLogin.performClick()
        // A number other than the two staff accounts gets the identity-mismatch toast, and nothing
        // opens.
        b.etInputTel2.setText("13800000009")
        b.etInputPsw.setText("123456")
        b.tvAgreement.performClick()
        b.btnLogin.performClick()
        waitUntil { latestToast() == "当前登录者身份不匹配" }
        assertNull(nextStarted())
    }

    @Test
    fun aForgottenPasswordIsReplacedByCode() {
        val login = launch(LoginActivity::class.java)
        login.viewBinding.btnPswLogin.performClick()
        login.viewBinding.btnForgetPsw.performClick()
        // Forget-password starts UpdataPswActivity; launching it with that same intent gives it
        // the forgotten-password title.
        val intent = nextStarted()!!
        assertEquals(UpdataPswActivity::class.java.name, intent.component?.className)
        val activity = launch(UpdataPswActivity::class.java, intent)
        val b = activity.viewBinding
        assertEquals("忘记密码", b.titleBar.getTitleText().text.toString())
        b.etInputTel.setText(TEACHER)
        b.btnSend.performClick()
        waitUntil { !b.btnSend.isEnabled }
        assertEquals("", b.etInputCode.text.toString())
        b.etInputCode.setText(backend.sentCode(TEACHER))
        // Five characters fail the 6 to 18 letters-and-digits rule; next, the two entries differ
        // only in their last digit.
        b.etInputPsw.setText("12345")
        b.btnSubmit.performClick()
        assertEquals("请输入6-18位字母数字组合密码", latestToast())
        b.etInputPsw.setText("abc12345")
        b.etInputPsw2.setText("abc12346")
        b.btnSubmit.performClick()
        assertEquals("密码输入不一致，请重新输入", latestToast())
        b.etInputPsw2.setText("abc12345")
        b.btnSubmit.performClick()
        waitUntil { activity.isFinishing }

        // The new password must now work on a fresh login screen and reach the teacher's home.
        val again = launch(LoginActivity::class.java)
        again.viewBinding.btnPswLogin.performClick()
        again.viewBinding.etInputTel2.setText(TEACHER)
        again.viewBinding.etInputPsw.setText("abc12345")
        again.viewBinding.tvAgreement.performClick()
        again.viewBinding.btnLogin.performClick()
        waitUntil { again.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun anExpiredSessionLogsOut() {
        // Logs in and sets alias 101, then resets the backend so the saved token is no longer
        // recognized when the home starts.
        loginAs(TEACHER)
        jpushAlias("101")
        backend.reset()
        launch(MainActivity::class.java)
        waitUntil { SharedPreferencesUtils.getParam("token", "") == "" }
        var started = nextStarted()
        // Skips any screens started before the login screen, for example those the home opens when
        // it launches.
        while (started != null && started.component?.className != LoginActivity::class.java.name) started = nextStarted()
        assertEquals(LoginActivity::class.java.name, started?.component?.className)
        // Logging out also clears the push alias.
        assertNull(jpush("alias"))
    }

    /**
     * Sets the push alias directly, passing a null context and sequence 1001.
     */
    private fun jpushAlias(alias: String) =
        cn.jpush.android.api.JPushInterface.setAlias(null, 1001, alias)
}
