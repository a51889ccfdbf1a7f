package com.zennedor.kingdomeducationstaff

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.myapplibrary.gson.GsonUtils
import com.common.myapplibrary.utils.FastDoubleClick
import com.luck.picture.lib.tools.DoubleUtils
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.ClassMembersActivity
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/**
 * Base of the app's tests: the backend stand-in runs in-process on a free port (one per test JVM,
 * back to its seed before each test) and the app is pointed at it through its settings.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        const val TEACHER = "13800000001"
        const val SCHOOLMASTER = "13800000002"

        val backend: BackendServer by lazy { BackendServer.start(0) }
    }

    /** Each test is a fresh start of the app: the seeded backend, and no singleton bound to an earlier test's Application. */
    @Before
    fun freshStart() {
        backend.reset()
        // A test in another Robolectric sandbox has its own stand-in: the app talks to this one.
        val host = "http://127.0.0.1:${backend.port()}"
        System.setProperty("api.host", host)
        System.setProperty("oss.endpoint", host)
        System.setProperty("oss.host", "$host/")
        for ((cls, field) in listOf(RetrofitUtils::class.java to "httpService", OssUtils::class.java to "ossUtils",
                OssUtils::class.java to "ossClient")) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        EventBus.getDefault().removeAllStickyEvents()
        clickGuards.forEach { it.set(null, 0L) }
    }

    private val clickGuards = listOf(FastDoubleClick::class.java, DoubleUtils::class.java)
        .map { it.getDeclaredField("lastClickTime").apply { isAccessible = true } }

    /** A user's tap, which the double-click guards (the app's 650 ms, the picker's 800 ms, in real time) do not swallow. */
    fun tap(view: View) {
        clickGuards.forEach { it.set(null, 0L) }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs in through the app's own HTTP layer and keeps the session as LoginActivity and the home screens do. */
    fun loginAs(account: String): LoginBeanEntity.UserBean {
        val params = hashMapOf<String, Any?>("account" to account, "password" to "123456")
        val user = RetrofitUtils.getApiServer().loginPassword(params)!!.blockingFirst()!!.data!!.user!!
        SharedPreferencesUtils.setParam("token", user.token)
        SharedPreferencesUtils.setParam("userType", user.userType)
        SharedPreferencesUtils.setParam("userInfo", GsonUtils.gsonToString(user))
        ViewTypeUtils.setViewType(if ("subPrincipal" == user.userType) Constants.XZHANG else Constants.JSHI)
        return user
    }

    /** The members screen of the teacher, as the timetable opens it for the lesson [schId]. */
    fun membersOf(schId: String): ClassMembersActivity {
        loginAs(TEACHER)
        val lesson = RetrofitUtils.getApiServer().getTimetabelList(mapOf("pageNum" to "1", "pageSize" to "20"))!!
            .blockingFirst()!!.data!!.list!!.first { it?.id == schId }
        val members = launch(ClassMembersActivity::class.java, Intent().putExtra("data", lesson))
        waitUntil { members.viewBinding.layout.list.adapter!!.itemCount > 0 }
        return members
    }

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Runs the main looper until [done] holds: requests finish on other threads. */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // the app's clock moves on too, so frames (layout) and short delays run as on a device
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Lays [list] out on a tall screen so its rows exist, and gives the row at [position]. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Pulls up for the next page, as at the end of the list, until the page has come and the footer is back. */
    fun loadMore(refresh: SmartRefreshLayout) {
        assertTrue(refresh.autoLoadMore())
        waitUntil { refresh.state == RefreshState.None }
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun latestToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }
}

/** The OSS client is made once the app has its credentials. */
fun ossReady() = OssUtils::class.java.getDeclaredField("ossClient").apply { isAccessible = true }.get(null) != null

/** A field of the push stand-in's state, which it keeps as the SDK would on the device. */
fun jpush(field: String): Any? = cn.jpush.android.api.JPushInterface::class.java.getDeclaredField(field)
    .apply { isAccessible = true }.get(null)
