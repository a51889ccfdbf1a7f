/*
 * Like WatermarkTransformation, but it first center-crops the bitmap to the requested size, so the
 * watermark is laid over the cropped bitmap.
 */
package com.zennedor.kingdomeducationstaff.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide 变换：先居中裁剪充满目标大小，再平铺水印文字
 */
class WatermarkTransformation2(private val context: Context, private val markerString: String) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // When setWatermark returns null, the fallback is the cropped bitmap, not the original.
        return WatermarkUtils.setWatermark(context, markerString, cropped) ?: cropped
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The prefix differs from WatermarkTransformation's, which keeps their cache entries apart
        // for the same text, since their outputs differ.
        messageDigest.update("WatermarkTransformation2$markerString".toByteArray(Key.CHARSET))
    }
}
