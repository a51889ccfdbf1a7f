/*
 * Runs OkHttpManager and UploadMultiFile against a local HttpServer. The server records every
 * request with its body and answers "reply N", N being the number of requests so far; the path
 * /gone gets a 401 instead. Tests check the token header, the query and form encoding, GET caching
 * controlled by setCacheTime, upload progress, and the message reported for a 401. The manager is
 * a shared instance, so stop restores its cache time and shuts the server after each test.
 */
package com.zennedor.kingdomeducationstaff

import com.common.myapplibrary.httpclient.HttpCallBack
import com.common.myapplibrary.httpclient.OkHttpManager
import com.common.myapplibrary.httpclient.UploadMultiFile
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress

class OkHttpManagerTest : AppTest() {

    /**
     * Written by the server's handler and read by the test; each append is made under the list's
     * own lock.
     */
    private val requests = mutableListOf<Pair<HttpExchange, String>>()
    /**
     * Port 0 lets the system pick a free port, which url reads back from the server's address.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.ISO_8859_1)
            synchronized(requests) { requests += ex to body }
            val code = if (ex.requestURI.path == "/gone") 401 else 200
            // The count already includes this request, so the first answer is "reply 1".
            val reply = "reply ${requests.size}".toByteArray()
            ex.sendResponseHeaders(code, reply.size.toLong()); ex.responseBody.use { it.write(reply) }
        }
        start()
    }
    private val url: String get() = "http://127.0.0.1:${server.address.port}"
    private val http get() = OkHttpManager.getInstance(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        // Puts the cache time back to 60*60*24*5 = 432000 for later tests, since setCacheTime(0)
        // changes the shared instance.
        http.setCacheTime(60 * 60 * 24 * 5)
        server.stop(0)
    }

    /**
     * Runs one GET and turns its callback into a value: the body, the exception's message, or
     * "notNet".
     */
    private fun get(path: String, params: Map<String, String>? = null): String {
        var result: String? = null
        http.executGet(url + path, params, object : HttpCallBack<String> {
            override fun onSuccess(t: String) { result = t }
            override fun onError(e: Exception) { result = e.message }
            override fun notNet() { result = "notNet" }
        })
        // The callback arrives later, so the test waits until one of the three branches has set
        // result.
        waitUntil { result != null }
        return result!!
    }

    @Test
    fun requestsCarryTheTokenAndAGetIsAnsweredFromTheCacheWhileItMayBeStale() {
        val token = loginAs(TEACHER).token
        assertEquals("reply 1", get("/list", mapOf("pageNum" to "1")))
        val (first, _) = requests.single()
        assertEquals("pageNum=1", first.requestURI.query)
        assertEquals(token, first.requestHeaders.getFirst("token"))

        // The same URL again is answered from the cache: the server still has one request and the
        // text is unchanged.
        assertEquals("reply 1", get("/list", mapOf("pageNum" to "1")))
        assertEquals(1, requests.size)
        // With a cache time of 0, the stored reply is no longer used, so the third call reaches
        // the server as request 2.
        http.setCacheTime(0)
        assertEquals("reply 2", get("/list", mapOf("pageNum" to "1")))

        var posted: String? = null
        http.executPost("$url/save", mapOf("name" to "李老师"), object : HttpCallBack<String> {
            override fun onSuccess(t: String) { posted = t }
            override fun onError(e: Exception) { posted = e.message }
            override fun notNet() {}
        })
        waitUntil { posted != null }
        assertEquals("reply 3", posted)
        // The POST body is the form field URL-encoded as UTF-8 bytes.
        assertEquals("name=%E6%9D%8E%E8%80%81%E5%B8%88", requests.last().second)
        // A 401 reaches onError with this message instead of the reply body.
        assertEquals("账号异地登录!", get("/gone"))
    }

    @Test
    fun anUploadReportsItsProgressAndTheServersReply() {
        val token = loginAs(TEACHER).token
        // 200 000 bytes makes the upload long enough to report progress more than once.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "works.png").apply { writeBytes(ByteArray(200_000) { 7 }) }
        val progress = mutableListOf<Triple<Long, Long, Boolean>>()
        var reply: String? = null
        val upload = UploadMultiFile(RuntimeEnvironment.getApplication())
        upload.setUploadProgressLisener { current, total, done -> progress += Triple(current, total, done) }
        upload.setOnResultLisener(object : UploadMultiFile.OnResultLisener {
            override fun UploadSuccess(result: String) { reply = result }
            override fun UoloadFail(e: IOException) { reply = e.message }
        })
        upload.SingleUploadFile("$url/upload", hashMapOf("stuId" to "s1"), file, "file")
        waitUntil { reply != null }
        assertEquals("reply 1", reply)
        val (request, body) = requests.single()
        assertEquals(token, request.requestHeaders.getFirst("token"))
        assertTrue(body.contains("name=\"file\"; filename=\"works.png\"") && body.contains("name=\"stuId\""))
        val last = progress.last()
        // The last report has current equal to total and done true. Total exceeds 200 000 because
        // the multipart headers and the stuId part are counted too.
        assertEquals(Triple(last.second, last.second, true), last)
        // Current strictly increases from one report to the next.
        assertTrue(last.second > 200_000 && progress.size > 1 && progress.zipWithNext().all { (a, b) -> a.first < b.first })

        reply = null
        // The multi-file upload to /gone, with null params, reports the same 401 message.
        upload.MultiUploadfile("$url/gone", null, "file", listOf(file.path))
        waitUntil { reply != null }
        assertEquals("账号异地登录!", reply)
    }
}
