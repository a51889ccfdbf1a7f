/*
 * Shows a titled page whose body is HTML text fetched from the server by key. initData reads the
 * title and the key from the starting intent's extras. getSysCode then requests the text, loads it
 * into the web view on success, or shows the error message as a toast on failure.
 */
package com.zennedor.kingdomeducationstaff.activity

import com.zennedor.kingdomeducation.entity.CodeValueBean
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityWebBinding
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils

/**
 * 协议/说明页：标题取 "title"，正文为服务器以 "key" 保存的系统文本（HTML）。
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {

    override fun findViewByLayout(): Int = R.layout.activity_web

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        // When the intent has no extras, neither the title nor the request is set, so the page
        // stays empty.
        intent?.extras?.let {
            viewBinding.titleBar.setTitle(it.getString("title", ""))
            getSysCode(it.getString("key", ""))
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
    }

    private fun getSysCode(key: String) {
        val map = HashMap<String, String>()
        map["id"] = key
        HttpRequest.send(this, RetrofitUtils.getApiServer().getSysCode(map),
            object : MyObserver<CodeValueBean>(this) {
                override fun onSuccess(data: CodeValueBean?) {
                    // A null value loads as an empty page instead of failing.
                    viewBinding.webView.loadDataWithBaseURL(null, data?.codeValue ?: "", "text/html", "utf-8", null)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }
}
