/*
 * Measures and lays out a view at an exact size, then draws it into a new bitmap, so the view need
 * not be on screen.
 */
package com.zennedor.kingdomeducationstaff.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ViewBitmapUtils {
    /**
     * 把未显示的 view 按给定宽高测量、布局后画成 Bitmap
     */
    fun createBitmapFormviewSize(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        // ARGB_8888 uses four bytes per pixel, so 1000 by 500 takes about 2 MB.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
