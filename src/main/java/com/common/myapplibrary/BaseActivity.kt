package com.common.myapplibrary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.common.myapplibrary.loading.Wating
import com.common.myapplibrary.statusbar.StatuBarUtils
import com.common.myapplibrary.utils.ActivityCollector
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import java.lang.reflect.ParameterizedType

/**
 * T is found by reflection on the subclass's generic superclass (for BaseMvpActivity<P, T>, its
 * ViewBinding argument), and its static inflate(LayoutInflater) gives the content. A subclass that
 * extends this raw sets its content through findViewByLayout, or itself before super.onCreate.
 */
abstract class BaseActivity<T : ViewBinding?> : RxAppCompatActivity() {
    private var binding: T? = null
    private val wating = Wating()//转圈圈

    /**
     * 绑定的布局；不带泛型的子类为 null
     */
    @Suppress("UNCHECKED_CAST")
    val viewBinding: T
        get() = binding as T

    /**
     * 布局 id，只在没有 ViewBinding 时使用；0 为不设置
     */
    protected open fun findViewByLayout(): Int = 0

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun addListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCollector.addActivity(this)
        // Called before any setContentView: a subclass may request window features in it.
        val layout = findViewByLayout()
        binding = inflateBinding()
        val root = binding?.root
        if (root != null) {
            setContentView(root)
        } else if (layout != 0) {
            setContentView(layout)
        }
        initView()
        initData()
        addListener()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): T? {
        val type = javaClass.genericSuperclass as? ParameterizedType ?: return null
        val bindingClass = type.actualTypeArguments.firstOrNull {
            it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
        } as Class<*>? ?: return null
        return bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as T
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }

    protected fun startLoading() {
        wating.startProgressDialog(this)
    }

    protected fun startLoading(message: String?) {
        wating.startProgressDialog(this, message)
    }

    protected fun stopLoading() {
        wating.stopProgressDialog()
    }

    /**
     * @param activityClass 实现Activity切换
     */
    fun mystartActivity(activityClass: Class<*>) {
        mystartActivity(activityClass, null)
    }

    fun mystartActivity(activityClass: Class<*>, bd: Bundle?) {
        val intent = Intent(this, activityClass)
        if (bd != null) {
            intent.putExtras(bd)
        }
        startActivity(intent)
    }

    /**
     * 有返回值的跳转
     */
    fun mystartActivityForResult(activityClass: Class<*>, requestCode: Int) {
        mystartActivityForResult(activityClass, null, requestCode)
    }

    fun mystartActivityForResult(activityClass: Class<*>, bd: Bundle?, requestCode: Int) {
        val intent = Intent(this, activityClass)
        if (bd != null) {
            intent.putExtras(bd)
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * 设置沉浸式
     *
     * @param needOffsetView 需要向下移动的布局，可为 null
     * @param isBlackIcon    状态栏是否黑色字体
     */
    protected fun setImmerseLayout(needOffsetView: View?, isBlackIcon: Boolean) {
        StatuBarUtils.setImmerseLayout(this, needOffsetView, isBlackIcon)
    }

    protected fun setImmerseLayout(isBlackIcon: Boolean) {
        StatuBarUtils.setImmerseLayout(this, isBlackIcon)
    }

    /**
     * 纯色状态栏
     *
     * @param color 状态栏颜色
     */
    protected fun setImmerseLayout(isBlackIcon: Boolean, color: Int) {
        StatuBarUtils.setImmerseLayout(this, isBlackIcon, color)
    }

    /**
     * Same as BaseFrament: false only for a null layout; a refresh or load-more in progress is
     * finished after 800ms.
     */
    protected fun closeRefresh(refreshLayout: SmartRefreshLayout?): Boolean {
        if (refreshLayout == null) {
            return false
        }
        when (refreshLayout.state) {
            RefreshState.Refreshing -> refreshLayout.finishRefresh(800)
            RefreshState.Loading -> refreshLayout.finishLoadMore(800)
            else -> {}
        }
        return true
    }
}
