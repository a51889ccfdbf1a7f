/*
 * Stand-in for MultiStatePage (com.zy.multistatepage), which Maven Central does not serve here:
 * a FrameLayout whose children (from the layout) are the content; show() puts a state's view in
 * their place, and SuccessState brings the content back.
 */
package com.zy.multistatepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zy.multistatepage.state.SuccessState

class MultiStateContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var stateView: View? = null

    // content children this container hid, shown again on SuccessState
    private val hidden = ArrayList<View>()

    fun <T : MultiState> show(clazz: Class<T>, enableAnimator: Boolean = true, onNotifyListener: OnNotifyListener<T>? = null) {
        show(clazz.getDeclaredConstructor().newInstance(), enableAnimator, onNotifyListener)
    }

    inline fun <reified T : MultiState> show(enableAnimator: Boolean = true, onNotifyListener: OnNotifyListener<T>? = null) {
        show(T::class.java, enableAnimator, onNotifyListener)
    }

    fun <T : MultiState> show(multiState: T, enableAnimator: Boolean = true, onNotifyListener: OnNotifyListener<T>? = null) {
        stateView?.let { removeView(it) }
        stateView = null
        val shown: View?
        if (multiState is SuccessState) {
            hidden.forEach { it.visibility = View.VISIBLE }
            shown = if (hidden.isEmpty()) null else this
            hidden.clear()
        } else {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility != View.GONE) {
                    child.visibility = View.GONE
                    hidden.add(child)
                }
            }
            shown = multiState.onCreateMultiStateView(context, LayoutInflater.from(context), this)
            addView(shown, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            stateView = shown
            multiState.onMultiStateViewCreate(shown)
        }
        if (enableAnimator && shown != null) {
            shown.alpha = 0f
            shown.animate().alpha(1f).setDuration(MultiStatePage.config.alphaDuration).start()
        }
        onNotifyListener?.onNotify(multiState)
    }
}
