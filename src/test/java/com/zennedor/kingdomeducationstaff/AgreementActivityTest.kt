/*
 * Robolectric tests of the agreement screen shown at first start. Agreeing writes isFirst=false to
 * the "yctx" preferences, initialises push, opens login and finishes; cancelling finishes without
 * starting anything. Once isFirst is false, a stored session sends the screen on to the home of
 * the session's role, and without a session it stays. The last test clicks the agreement link in
 * the text and follows the started intent into WebActivity until the backend's text has loaded.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import com.zennedor.kingdomeducationstaff.activity.AgreementActivity
import com.zennedor.kingdomeducationstaff.activity.LoginActivity
import com.zennedor.kingdomeducationstaff.activity.WebActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

class AgreementActivityTest : AppTest() {

    /**
     * commit writes synchronously, so the next launch already sees a returning user.
     */
    private fun firstRunDone() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("yctx", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()

    @Test
    fun agreeingStoresTheChoiceAndOpensLogin() {
        val activity = launch(AgreementActivity::class.java)
        activity.viewBinding.btnAgree.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(activity.isFinishing)
        assertFalse(activity.getSharedPreferences("yctx", Context.MODE_PRIVATE).getBoolean("isFirst", true))
        assertEquals(true, jpush("inited"))
    }

    @Test
    fun cancelCloses() {
        val activity = launch(AgreementActivity::class.java)
        activity.viewBinding.btnCancel.performClick()
        assertTrue(activity.isFinishing)
        assertNull(nextStarted())
    }

    @Test
    fun aStoredSessionGoesToItsRolesHome() {
        firstRunDone()
        loginAs(SCHOOLMASTER)
        launch(XzMainActivity::class.java)
        // Drains the home screen's own start, so the following nextStarted returns what the
        // agreement screen started.
        nextStarted()
        launch(AgreementActivity::class.java)
        assertEquals(XzMainActivity::class.java.name, nextStarted()?.component?.className)

        loginAs(TEACHER)
        launch(MainActivity::class.java)
        nextStarted()
        launch(AgreementActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun afterAgreeingWithoutSessionTheAgreementStays() {
        firstRunDone()
        val activity = launch(AgreementActivity::class.java)
        assertFalse(activity.isFinishing)
        assertNull(nextStarted())
    }

    @Test
    fun theAgreementLinkShowsTheServersText() {
        val activity = launch(AgreementActivity::class.java)
        val text = activity.viewBinding.tvInfo.text as Spanned
        // The first ClickableSpan in the info text is the agreement link; calling onClick directly
        // takes the place of a tap.
        text.getSpans(0, text.length, ClickableSpan::class.java)[0].onClick(activity.viewBinding.tvInfo)
        val intent = nextStarted()!!
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        val web = launch(WebActivity::class.java, intent)
        assertEquals("用户协议", web.viewBinding.titleBar.getTitleText().text.toString())
        val shadow: ShadowWebView = shadowOf(web.viewBinding.webView)
        // The page text comes from an HTTP request, so the looper runs until loadDataWithBaseURL
        // has been called.
        waitUntil { shadow.lastLoadDataWithBaseURL != null }
        assertTrue(shadow.lastLoadDataWithBaseURL.data.contains("欢迎使用本应用"))
    }
}
