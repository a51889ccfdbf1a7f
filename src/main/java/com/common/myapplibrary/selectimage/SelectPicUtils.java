/*
 * Opens the PictureSelector gallery in three presets: several images, one cropped image, or one
 * cropped video. It can also clear the selector's cache and supplies the Glide-based image engine
 * the selector draws with. getInstance accepts only an Activity and throws for any other context.
 * Each call replaces the weakly held activity that all later selector calls use. Results reach the
 * caller through the OnResultCallbackListener passed in. GlideLoader checks each loaded bitmap's
 * proportions and shows it either in a plain ImageView or, for long images, in a zoomable
 * SubsamplingScaleImageView.
 */
package com.common.myapplibrary.selectimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.common.myapplibrary.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.lang.ref.WeakReference;
import java.util.List;

public class SelectPicUtils {
    /**
     * Created lazily on the first getInstance call and shared after that.
     */
    private static SelectPicUtils obj;
    /**
     * Held weakly so the shared instance does not keep an activity alive; get() returns null once
     * the activity has been collected.
     */
    private static WeakReference<Activity> context;

    private SelectPicUtils() {
    }

    public static SelectPicUtils getInstance(Context c) {
        // PictureSelector.create is handed this activity, which is why any other kind of context
        // is rejected.
        if (c instanceof Activity) {
            context = new WeakReference<>((Activity) c);
        } else {
            throw new IllegalArgumentException("上下文参数必须为activity");
        }

        if (obj == null) {
            obj = new SelectPicUtils();
        }
        return obj;
    }

    /**
     * 多图选择
     */
    public SelectPicUtils openMultiplePictureSelector(int maxNum, List<LocalMedia> selectionData,
                                                      OnResultCallbackListener<LocalMedia> resultCallbackListener) {

        // Multi-select lets the user pick between 1 and maxNum images. The list is paged 50 at a
        // time, the camera is offered, and selectionData marks images that are already chosen.
        // Cropping is off, compression is on with a minimum size of 200, and a mask covers the
        // grid once the maximum is reached.
        PictureSelector.create(context.get())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideLoader())
                .selectionMode(PictureConfig.MULTIPLE)
                .isPageStrategy(true, 50, true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionData(selectionData)
                .isEnableCrop(false)
                .isMultipleRecyclerAnimation(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .hideBottomControls(false)
                .isCompress(true)
                .compressFocusAlpha(true)
                .minimumCompressSize(200)
                .isMaxSelectEnabledMask(true)
                .forResult(resultCallbackListener);
        // Returns this so further calls can be chained.
        return this;
    }

    /**
     * 单选图片，拍摄或相册
     */
    public SelectPicUtils openSinglePictureSelector(OnResultCallbackListener<LocalMedia> resultCallbackListener) {

        // Single-select for one image from the camera or the gallery. It crops to a 1:1 aspect
        // ratio with a 300 by 300 output size and does not compress the result.
        PictureSelector.create(context.get())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideLoader())
                .selectionMode(PictureConfig.SINGLE)
                .isPageStrategy(true, 50, true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageSpanCount(3)
                .isEnableCrop(true)
                .cropImageWideHigh(300, 300)// 裁剪宽高
                .withAspectRatio(1, 1)
                .isMultipleRecyclerAnimation(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .hideBottomControls(false)
                .isCompress(false)
                .compressFocusAlpha(true)
                .minimumCompressSize(200)
                .isMaxSelectEnabledMask(true)
                .forResult(resultCallbackListener);
        return this;
    }

    /**
     * 单选视频，拍摄或相册
     */
    public SelectPicUtils openSingleVideoSelector(OnResultCallbackListener<LocalMedia> resultCallbackListener) {

        // Single-select for one video. It allows recordings from 1 to 15 seconds, lists only
        // videos of up to 60 seconds, records at quality 1, and uses the same 1:1 crop settings as
        // the single-image preset.
        PictureSelector.create(context.get())
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(new GlideLoader())
                .selectionMode(PictureConfig.SINGLE)
                .isPageStrategy(true, 50, true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageSpanCount(3)
                .isEnableCrop(true)
                .cropImageWideHigh(300, 300)// 裁剪宽高
                .withAspectRatio(1, 1)
                .isMultipleRecyclerAnimation(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .hideBottomControls(false)
                .isCompress(false)
                .compressFocusAlpha(true)
                .recordVideoMinSecond(1)//视频录制最短时间
                .recordVideoSecond(15)
                .videoMaxSecond(60)// 显示多少秒以内的视频
                .videoQuality(1)// 视频录制质量 1 or 0
                .minimumCompressSize(200)
                .isMaxSelectEnabledMask(true)
                .forResult(resultCallbackListener);
        return this;
    }

    /**
     * 删除缓存文件
     */
    public void deleteCaCheDirFile(String type) {
        // A type of "图片" clears the image cache; any other value, null included, clears the video
        // cache.
        PictureFileUtils.deleteCacheDirFile(context.get(),
                "图片".equals(type) ?
                        PictureMimeType.ofImage() :
                        PictureMimeType.ofVideo());

    }

    // 删除多余的缓存图片
    public void deleteAllCacheDirFile() {
        // Clears the selector's cache folders for every media type.
        PictureFileUtils.deleteAllCacheDirFile(context.get());
    }

    /**
     * 图片加载
     */
    private class GlideLoader implements ImageEngine {
        /**
         * Plain load of a URL into an ImageView, used where the selector needs no sizing or
         * callbacks.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url,
                              @NonNull final ImageView imageView,
                              @NonNull final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
            // Loads as a Bitmap so the width and height can be checked before choosing which view
            // shows it.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new ImageViewTarget<Bitmap>(imageView) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            // The callback may be null, so each notification is guarded.
                            if (callback != null) {
                                callback.onShowLoading();
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (callback != null) {
                                // A failed load still hides the loading indicator that
                                // onLoadStarted showed.
                                callback.onHideLoading();
                            }
                        }

                        @Override
                        protected void setResource(Bitmap resource) {
                            // Loading is hidden as soon as any result arrives, before the bitmap
                            // is checked.
                            if (callback != null) {
                                callback.onHideLoading();
                            }
                            if (resource != null) {
                                // MediaUtils.isLongImg decides from the bitmap's width and height
                                // whether it counts as a long image.
                                boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                                // Exactly one of the two views stays visible: the scale view for
                                // long images and the plain ImageView otherwise.
                                longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                                imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                                if (eqLongImg) {
                                    // 加载长图设置
                                    longImageView.setQuickScaleEnabled(true);
                                    longImageView.setZoomEnabled(true);
                                    longImageView.setPanEnabled(true);
                                    longImageView.setDoubleTapZoomDuration(100);
                                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                    longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                    // The image opens at scale 0, centre (0, 0) and orientation 0,
                                    // and the minimum scale type then sets the actual starting
                                    // zoom.
                                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                                } else {
                                    imageView.setImageBitmap(resource);
                                }
                            }
                        }
                    });
        }

        /**
         * Same long-image switch as the callback version, without loading notifications.
         */
        @Override
        public void loadImage(@NonNull Context context, @NonNull String url,
                              @NonNull final ImageView imageView,
                              @NonNull final SubsamplingScaleImageView longImageView) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new ImageViewTarget<Bitmap>(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            if (resource != null) {
                                boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                                longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                                imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                                if (eqLongImg) {
                                    // 加载长图设置
                                    longImageView.setQuickScaleEnabled(true);
                                    longImageView.setZoomEnabled(true);
                                    longImageView.setPanEnabled(true);
                                    longImageView.setDoubleTapZoomDuration(100);
                                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                    longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                                } else {
                                    imageView.setImageBitmap(resource);
                                }
                            }
                        }
                    });
        }

        @Override
        public void loadFolderImage(final Context context, String url, final ImageView imageView) {
            // Folder cover thumbnail: cropped to 180 by 180, and with a size multiplier of 0.5 it
            // is decoded at 90 by 90. The placeholder shows until it loads.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .override(180, 180)
                    .centerCrop()
                    .sizeMultiplier(0.5f)
                    .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The bitmap is wrapped in a drawable with rounded corners instead of
                            // being set directly.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            // The radius is 8 pixels, not dp, so the rounding looks smaller on
                            // denser screens.
                            circularBitmapDrawable.setCornerRadius(8);
                            imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            // Loads as a GIF so the animation plays in the ImageView.
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cell image: 200 by 200 with centre crop, and the placeholder shows while it
            // loads.
            Glide.with(context)
                    .load(url)
                    .override(200, 200)
                    .centerCrop()
                    .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                    .into(imageView);
        }

    }

}
