/*
 * Runs a countdown on a TextView used as the get-code button. Each tick disables the button and
 * shows the seconds left, and finishing restores the label and re-enables it.
 */
package com.zennedor.kingdomeducationstaff.utils

import android.os.CountDownTimer
import android.widget.TextView

class TimerCount(
    private val btnCode: TextView?,
    millisInFuture: Long,
    countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        btnCode?.isEnabled = false
        // Adding 1000 before dividing keeps the label from showing one second too few. With 59400
        // ms left, (59400 + 1000) / 1000 = 60, so the label reads 60秒.
        btnCode?.text = "${(millisUntilFinished + 1000) / 1000}秒"
    }

    override fun onFinish() {
        btnCode?.text = "获取验证码"
        btnCode?.isEnabled = true
    }
}
