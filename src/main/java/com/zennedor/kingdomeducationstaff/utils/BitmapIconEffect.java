package com.zennedor.kingdomeducationstaff.utils;

import android.graphics.Bitmap;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

/**
 * A GL frame effect that lays the bitmap, at the given size and alpha, over the video.
 */
public class BitmapIconEffect implements GSYVideoGLView.ShaderInterface {
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private final float alpha;

    public BitmapIconEffect(Bitmap bitmap, int width, int height, float alpha) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.alpha = alpha;
    }
}
