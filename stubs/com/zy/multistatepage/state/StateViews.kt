/*
 * Stand-in for MultiStatePage (com.zy.multistatepage), which Maven Central does not serve here:
 * the icon-over-message page the empty and error states show.
 */
package com.zy.multistatepage.state

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

internal fun iconMessageView(context: Context, icon: Int, msg: String): View =
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        if (icon != 0) addView(ImageView(context).apply { setImageResource(icon) })
        addView(TextView(context).apply {
            text = msg
            setTextColor(Color.GRAY)
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 0)
        })
    }
