/*
 * Shows a reply sheet anchored to the bottom, with a text field and an image list. init sets up
 * dismissal, keyboard handling and the layout, and onViewCreated wires the buttons to one
 * ImageAdapter that collects the picked images. Submit rejects empty text. Otherwise it passes the
 * text and the adapter's images to the listener set through setOnReplyListener, then dismisses.
 * Each dismissal clears the field and the images, so the next show starts empty.
 */
package com.zennedor.kingdomeducationstaff.popup

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.adapter.ImageAdapter
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.view.MyRecyclerView

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupReply(context: Activity) : BasePopupWindow(context) {
    var l: OnReplyListener? = null

    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(false)
        setKeyboardAdaptive(true)
        // Keyboard adaptation is anchored to etInput, the field that brings up the keyboard.
        setKeyboardAdaptionMode(R.id.etInput, 589824)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.pop_layout_reply)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val btnClose = contentView.findViewById<ImageView>(R.id.btnClose)
        val btnSubmit = contentView.findViewById<TextView>(R.id.btnSubmit)
        val etInput = contentView.findViewById<EditText>(R.id.etInput)
        val btnUpLoad = contentView.findViewById<ImageView>(R.id.btnUpLoad)
        val rcList = contentView.findViewById<MyRecyclerView>(R.id.rcList)
        val imgAdapter = ImageAdapter(context, rcList, 40)
        rcList.adapter = imgAdapter
        btnClose.setOnClickListener { v: View? -> dismiss() }
        btnSubmit.setOnClickListener { v: View? ->
            val content = etInput.text.toString()
            // TextUtils.isEmpty only checks for zero length, so text made only of spaces still
            // passes.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("请输入回复内容")
                return@setOnClickListener
            }
            // With no listener set, the reply is dropped. The data is read before dismiss()
            // because the dismiss listener clears both the field and the images.
            if (null != l) l!!.onReply(content, imgAdapter.getData())
            dismiss()
        }
        btnUpLoad?.setOnClickListener { v: View? -> imgAdapter.selectedImg() }
        // Runs on every way of closing (close button, submit, back press, outside touch) and
        // resets the text and images.
        onDismissListener = object : OnDismissListener() {
            override fun onDismiss() {
                etInput.setText("")
                imgAdapter.ClearData()
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }

    /**
     * Replaces any earlier listener; assigning l directly has the same effect.
     */
    fun setOnReplyListener(listener: OnReplyListener) {
        l = listener
    }

    fun interface OnReplyListener {
        fun onReply(content: String?, imgs: List<String>?)
    }
}
