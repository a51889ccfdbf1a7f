/*
 * Loads images into an ImageView through Glide with a watermark transformation, and stamps
 * comma-separated text as a tiled watermark onto a bitmap. Both showWaterMarkImageView overloads
 * build the same RequestOptions. They differ only in placeholder and error colour and in whether a
 * RequestListener is attached. In both, isCutting picks WatermarkTransformation2 instead of
 * WatermarkTransformation. Nothing is loaded when the ImageView is null or when
 * ImageLoadUtils.isDestroy returns true for the context.
 */
package com.zennedor.kingdomeducationstaff.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.zennedor.kingdomeducationstaff.R
import com.common.myapplibrary.imageload.ImageLoadUtils
import com.watermark.androidwm_light.WatermarkBuilder
import com.watermark.androidwm_light.bean.WatermarkText

/**
 * 生成水印图片的工具类
 */
object WatermarkUtils {
    /**
     * 显示带有水印的图片
     *
     * @param context 上下文
     * @param url 图片资源
     * @param markerString 水印文字
     * @param imageView 显示图片的 imageView
     * @param isCutting 是否裁剪居中充满 imageView
     */
    fun showWaterMarkImageView(
        context: Context, url: String?, markerString: String, imageView: ImageView?,
        isCutting: Boolean
    ) {
        // Returning here, before any options are built, means a null target never reaches Glide's
        // into call.
        if (imageView == null) {
            return
        }
        // With DiskCacheStrategy.NONE, neither the source nor the watermarked result is written to
        // disk. So every load that is not served from memory fetches the image again and reruns
        // the transformation.
        val options = RequestOptions()
            .placeholder(R.color.bgColor)
            .error(R.color.bgColor)
            .priority(Priority.HIGH)
            .transform(
                if (!isCutting) WatermarkTransformation(
                    context,
                    markerString
                ) else WatermarkTransformation2(context, markerString)
            ) // 设置水印
            .diskCacheStrategy(DiskCacheStrategy.NONE)

        // 加载图片
        if (ImageLoadUtils.isDestroy(context)) {
            return
        }
        // The 500 ms cross-fade with setCrossFadeEnabled(true) blends the loaded image over the
        // placeholder colour instead of drawing it on top.
        val factory = DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build()
        Glide.with(context)
            .load(url)
            .apply(options)
            .transition(DrawableTransitionOptions.with(factory)) // 过渡动画
            .into(imageView)
    }

    /**
     * This does the same load as the overload above, but uses black placeholder and error colours.
     * It also attaches the listener, which Glide calls when the request succeeds or fails.
     */
    fun showWaterMarkImageView(context: Context, url: String?, markerString: String, imageView: ImageView?,
                               isCutting: Boolean,listener: RequestListener<Drawable>) {
        if (imageView == null) {
            return
        }
        val options = RequestOptions()
            .placeholder(R.color.black)
            .error(R.color.black)
            .priority(Priority.HIGH)
            .transform(
                if (!isCutting) WatermarkTransformation(
                    context,
                    markerString
                ) else WatermarkTransformation2(context, markerString)
            ) // 设置水印
            .diskCacheStrategy(DiskCacheStrategy.NONE)

        // 加载图片
        if (ImageLoadUtils.isDestroy(context)) {
            return
        }
        val factory = DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build()
        Glide.with(context)
            .load(url)
            .apply(options)
            .transition(DrawableTransitionOptions.with(factory)) // 过渡动画
            .listener(listener)
            .into(imageView)
    }

    /**
     * Makes one WatermarkText for each comma-separated piece of marker. Every text gets the same
     * position, colour, shadow, alpha of 165, 30-degree rotation and size. For example, "A,B"
     * gives two texts placed at the same relative point, 0.1 across and 0.5 down.
     */
    fun setWatermark(context: Context,marker: String,backgroundBitmap:Bitmap): Bitmap? {
        val watermarkTextList = ArrayList<WatermarkText>().apply {
            val split = marker.split(",")
            for (s in split) {
                add(WatermarkText(s).setPositionX(0.1)
                    .setPositionY(0.5)
                    .setTextColor(Color.parseColor("#F7F7F7"))
                    .setTextShadow(0.1f, 1f, 1f, Color.parseColor("#F7F7F7"))
                    .setTextAlpha(165)
                    .setRotation(30.0)
                    .setTextSize(10.0))
            }
        }
        // The texts are loaded and tile mode is turned on before .watermark builds the result. The
        // bitmap returned is that result's outputImage.
        return WatermarkBuilder
            .create(context,backgroundBitmap)
            .loadWatermarkTexts(watermarkTextList)
            .setTileMode(true)
            .watermark
            .outputImage

    }
}
