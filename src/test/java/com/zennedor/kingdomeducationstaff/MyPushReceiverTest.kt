/*
 * Checks how a tapped push notification is routed: the userType and msgType in its message pick
 * the screen and the type extra it gets. openNotification broadcasts the opened event with the
 * given extras and idles the main looper, so any activity the receiver starts is already recorded
 * when it returns. extras nests the message as a JSON string under msg. The first test also checks
 * that login registers the profile id as the alias and that the push service runs in its own
 * process.
 */
package com.zennedor.kingdomeducationstaff

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.zennedor.kingdomeducationstaff.activity.LoginActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.news.NewsListActivity
import com.zennedor.kingdomeducationstaff.jpush.PushService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MyPushReceiverTest : AppTest() {

    /** What the push service does when the user taps a notification with these extras. */
    private fun openNotification(extras: String) {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.packageName)
            .putExtra("event", "opened").putExtra("cn.jpush.android.EXTRA", extras))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * msg holds a string, not an object. For example, "msgType" to 4 gives an outer object whose
     * msg field is the text of {"msgType":4}, so the receiver must parse twice.
     */
    private fun extras(vararg msg: Pair<String, Any>) =
        JSONObject().put("msg", JSONObject(msg.toMap()).toString()).toString()

    @Test
    fun loginSetsTheAliasAndATappedNoticeOpensItsList() {
        val login = launch(LoginActivity::class.java)
        login.viewBinding.btnPswLogin.performClick()
        login.viewBinding.etInputTel2.setText(TEACHER)
        login.viewBinding.etInputPsw.setText("123456")
        // Sets the agreement checked directly instead of clicking it.
        login.viewBinding.tvAgreement.isChecked = true
        login.viewBinding.btnLogin.performClick()
        waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        // The alias registered at login equals the id in the saved profile.
        val userId = JSONObject(SharedPreferencesUtils.getParam("userInfo", "") as String).getString("id")
        assertEquals(userId, jpush("alias"))

        // A teacher's msgType 4, given here as a number, opens the notice list with type "2".
        openNotification(extras("userType" to "teacher", "msgType" to 4, "msgId" to "9"))
        val opened = nextStarted()!!
        assertEquals(NewsListActivity::class.java.name, opened.component?.className)
        assertEquals("2", opened.getStringExtra("type"))
        // the service the push SDK binds to is declared, in its own process
        val app = RuntimeEnvironment.getApplication()
        assertEquals("${app.packageName}:pushcore",
            app.packageManager.getServiceInfo(ComponentName(app, PushService::class.java), 0).processName)
    }

    @Test
    fun theMessageTypeAndRolePickTheScreen() {
        openNotification(extras("userType" to "teacher", "msgType" to "9", "msgId" to "1"))
        // A teacher's msgType "9" opens a list with type "4".
        assertEquals("4", nextStarted()!!.getStringExtra("type"))
        openNotification(extras("userType" to "subPrincipal", "msgType" to "2", "msgId" to "1"))
        // A subPrincipal with msgType "2" opens the schoolmaster home.
        assertEquals(XzMainActivity::class.java.name, nextStarted()?.component?.className)
        // msgId is read but not needed
        openNotification(extras("userType" to "teacher", "msgType" to "1"))
        assertEquals("1", nextStarted()!!.getStringExtra("type"))
        // unknown types, a missing role and extras without a message open nothing
        openNotification(extras("userType" to "teacher", "msgType" to "5", "msgId" to "1"))
        openNotification(extras("msgType" to "1", "msgId" to "1"))
        openNotification("{}")
        assertNull(nextStarted())
    }
}
