/*
 * Glide transformation that passes the decoded bitmap, at whatever size Glide delivers, to
 * WatermarkUtils.setWatermark and returns the result.
 */
package com.zennedor.kingdomeducationstaff.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide 变换：在整张图片上平铺水印文字
 */
class WatermarkTransformation(private val context: Context, private val markerString: String) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // When setWatermark returns null, the original bitmap is returned, so the image still
        // shows without the mark.
        return WatermarkUtils.setWatermark(context, markerString, toTransform) ?: toTransform
    }

    /**
     * The key includes the text, so images cached with one watermark are not reused for another.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("WatermarkTransformation$markerString".toByteArray(Key.CHARSET))
    }
}
