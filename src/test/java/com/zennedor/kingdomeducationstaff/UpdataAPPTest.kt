/*
 * Runs UpdataAPP.checkUpdata against a JDK HttpServer on localhost that serves a version document
 * and an APK. The /version handler records the query string and appends an apkFileUrl pointing
 * back at this server, so the dialog's download fetches /staff.apk from it. One test accepts the
 * offer and checks the progress bar, the saved file and the install intent. The other checks that
 * the callback gets the reason, with no dialog shown, when there is no newer version or the
 * request fails.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.common.myapplibrary.ErrorActivity
import com.common.myapplibrary.update.UpdataAPP
import com.common.myapplibrary.update.update_app.UpdateAppBean
import com.common.myapplibrary.update.update_app.UpdateAppManager
import com.common.myapplibrary.update.update_app.UpdateCallback
import com.common.myapplibrary.update.update_app.view.NumberProgressBar
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.InetSocketAddress

class UpdataAPPTest : AppTest() {

    /**
     * 300,000 bytes of a repeating pattern, so the saved APK can be compared byte for byte.
     */
    private val apk = ByteArray(300_000) { (it % 251).toByte() }
    /**
     * A var so a test can swap the document before calling checkUpdata; the handler reads it on
     * each request.
     */
    private var version = """{"isUpdate":"Yes","newVersion":"2.1.0","targetSize":"0.3M","updateLog":"修复已知问题","isConstraint":false}"""
    private var query: String? = null
    /**
     * Port 0 lets the system choose a free port, which url reads back from server.address.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/version") { ex ->
            query = ex.requestURI.query
            // replace inserts apkFileUrl before every closing brace, so in a nested document each
            // object gets the field.
            val body = version.replace("}", ""","apkFileUrl":"$url/staff.apk"}""").toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        createContext("/staff.apk") { ex -> ex.sendResponseHeaders(200, apk.size.toLong()); ex.responseBody.use { it.write(apk) } }
        start()
    }
    private val url: String get() = "http://127.0.0.1:${server.address.port}"

    /**
     * Stopping with no delay frees the port after each test.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun aNewerVersionIsOfferedDownloadedWithProgressAndInstalled() {
        val host = launch(ErrorActivity::class.java)
        UpdataAPP.checkUpdata(host, "$url/version")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // checkUpdata sends updatePort=teaPri as the query of the version request.
        assertEquals("updatePort=teaPri", query)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("是否升级到2.1.0版本？", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tv_update_info).text.contains("修复已知问题"))

        dialog.findViewById<View>(R.id.btn_ok).performClick()
        val bar = dialog.findViewById<NumberProgressBar>(R.id.npb)
        assertEquals(View.VISIBLE, bar.visibility)
        waitUntil { !dialog.isShowing }
        // progress is private in NumberProgressBar and read by reflection; 100 shows the download
        // ran to the end before the dialog closed.
        assertEquals(100, NumberProgressBar::class.java.getDeclaredField("progress").apply { isAccessible = true }.get(bar))
        val install = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(File(host.cacheDir, "staff.apk").readBytes().contentEquals(apk))
    }

    @Test
    fun noDialogWithoutANewVersionAndTheReasonGoesToTheCaller() {
        val host = launch(ErrorActivity::class.java)
        // The same fields wrapped in state, msg and data, with isUpdate No.
        version = """{"state":"200","msg":"ok","data":{"isUpdate":"No","newVersion":"2.0.0"}}"""
        var reason: String? = null
        UpdataAPP.checkUpdata(host, "$url/version", object : UpdateCallback() {
            override fun hasNewApp(updateApp: UpdateAppBean, updateAppManager: UpdateAppManager) { reason = "new" }
            override fun noNewApp(error: String) { reason = error }
        })
        waitUntil { reason != null }
        assertEquals("没有新版本", reason)
        reason = null
        // /missing has no handler, so the server answers 404 and the reason carries that code.
        UpdataAPP.checkUpdata(host, "$url/missing", object : UpdateCallback() {
            override fun noNewApp(error: String) { reason = error }
        })
        waitUntil { reason != null }
        assertEquals("请求错误code=404", reason)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
