/*
 * Reads its ImageInfo from the arguments in initView. In initData it either hands the url to the
 * video player and hides the image views, or shows a progress bar while the image loads. The load
 * goes through Glide, or through the watermark helper when a tag is set. One listener hides the
 * progress bar on both success and failure. Playback is paused when the page stops being visible
 * and again in onPause, so a page swiped away does not keep playing.
 */
package com.zennedor.kingdomeducationstaff.preview;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zennedor.kingdomeducationstaff.R;
import com.zennedor.kingdomeducationstaff.databinding.ItemPhotoviewBinding;
import com.zennedor.kingdomeducationstaff.utils.Urlutils;
import com.zennedor.kingdomeducationstaff.utils.WatermarkUtils;
import com.common.myapplibrary.BaseFrament;
import com.lzy.ninegrid.ImageInfo;

/**
 * One page of ImagePreviewActivity, for the ImageInfo under "data": the video when its url names
 * one, else the image, with a non-empty tag drawn over it as a watermark.
 */
public class ImagePreviewFragment extends BaseFrament<ItemPhotoviewBinding> {

    private ImageInfo imageInfo;

    @Override
    protected int findViewByLayout() {
        return R.layout.item_photoview;
    }

    @Override
    protected void initView() {
        // Throws NullPointerException when the fragment has no arguments. A missing "data" key
        // leaves imageInfo null, and initData then fails on it.
        imageInfo = (ImageInfo) getArguments().getSerializable("data");
    }

    @Override
    protected void initData() {
        String url = imageInfo.bigImageUrl;
        // Video urls return early, so the image branch and its listener never run for them.
        if (Urlutils.INSTANCE.isVideo(url)) {
            getViewBinding().pb.setVisibility(View.GONE);
            getViewBinding().pv.setVisibility(View.GONE);
            getViewBinding().video.setVisibility(View.VISIBLE);
            getViewBinding().video.getBackButton().setVisibility(View.GONE);
            getViewBinding().video.setUp(url, true, "");
            return;
        }
        getViewBinding().video.setVisibility(View.GONE);
        getViewBinding().pb.setVisibility(View.VISIBLE);
        // 加载结束后隐藏进度条
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                getViewBinding().pb.setVisibility(View.GONE);
                // Returning false lets Glide carry on with its default handling, so the target
                // still gets its failure or resource as usual.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                getViewBinding().pb.setVisibility(View.GONE);
                return false;
            }
        };
        // TextUtils.isEmpty treats a null tag and an empty tag alike, and both skip the watermark.
        if (TextUtils.isEmpty(imageInfo.getTag())) {
            Glide.with(this).load(url).listener(listener).into(getViewBinding().pv);
        } else {
            // The listener is passed on so this path can hide the progress bar too.
            WatermarkUtils.INSTANCE.showWaterMarkImageView(requireActivity(), url, imageInfo.getTag(), getViewBinding().pv, false, listener);
        }
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // 翻到别的页时暂停视频
        if (!isVisible) {
            getViewBinding().video.onVideoPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getViewBinding().video.onVideoPause();
    }
}
