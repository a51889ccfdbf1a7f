/*
 * Hides the soft keyboard through the input method service, using the window token of a view in
 * that window.
 */
package com.zennedor.kingdomeducationstaff.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftInputUtils {
    /**
     * 隐藏软键盘
     */
    fun hideSoftInput(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
