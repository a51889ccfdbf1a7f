/*
 * Bottom share sheet with a close button and two share buttons. Each button dismisses the sheet,
 * and the two share buttons then show a toast naming their target. init sets the layout and lets
 * back press and outside touches dismiss it. Show and dismiss slide in from and out to the bottom.
 */
package com.zennedor.kingdomeducationstaff.popup

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import com.zennedor.kingdomeducationstaff.R
import com.common.myapplibrary.utils.ToastUtils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * Holds no state of its own; every button ends in dismiss().
 */
class PopupShare(context: Activity) : BasePopupWindow(context) {
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val btnClose = contentView.findViewById<ImageView>(R.id.btnClose)
        val btnShareWx = contentView.findViewById<TextView>(R.id.btnShareWx)
        val btnShareWxPyq = contentView.findViewById<TextView>(R.id.btnShareWxPyq)
        btnClose.setOnClickListener { v: View? -> dismiss() }
        // dismiss() is called before the toast, and each share button only differs in the toast
        // text it shows.
        btnShareWx.setOnClickListener { v: View? -> dismiss(); ToastUtils.showToast("微信分享") }
        btnShareWxPyq.setOnClickListener { v: View? -> dismiss(); ToastUtils.showToast("朋友圈分享") }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }

    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(false)
        popupGravity = Gravity.BOTTOM
        setContentView(R.layout.pop_layout_share)
    }
}
