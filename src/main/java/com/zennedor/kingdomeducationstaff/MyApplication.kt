/*
 * Sets up process-wide services when the application starts. It installs the image loader for
 * nine-grid galleries and starts push messaging on launches after the first agreement. It also
 * installs a crash handler that opens an error screen in a fresh task and then kills the process.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.os.Process
import cn.jpush.android.api.JPushInterface
import com.common.myapplibrary.BaseApplication
import com.common.myapplibrary.ErrorActivity
import com.common.myapplibrary.imageload.ImageLoadUtils
import com.lzy.ninegrid.NineGridView

class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // 九宫格图片加载
        NineGridView.setImageLoader { context, imageView, url ->
            ImageLoadUtils.showImageView(context, url, imageView)
        }
        // AgreementActivity starts push when the user first agrees; on later launches it starts here.
        if (!getSharedPreferences("yctx", MODE_PRIVATE).getBoolean("isFirst", true)) {
            JPushInterface.setDebugMode(true)
            JPushInterface.init(this)
        }
        // 崩溃时打开错误页，由它重启应用
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            e.printStackTrace()
            startActivity(Intent(this, ErrorActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            // Killing the process keeps the crashed state from staying alive behind the error
            // screen, which was started with its task cleared.
            Process.killProcess(Process.myPid())
        }
    }
}
