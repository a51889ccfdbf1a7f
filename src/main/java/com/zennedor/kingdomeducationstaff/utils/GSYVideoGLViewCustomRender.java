package com.zennedor.kingdomeducationstaff.utils;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;

/**
 * The player's GL renderer with a bitmap effect drawn over each frame.
 */
public class GSYVideoGLViewCustomRender extends GSYVideoGLViewBaseRender {
    private BitmapIconEffect bitmapEffect;

    public void setBitmapEffect(BitmapIconEffect bitmapEffect) {
        this.bitmapEffect = bitmapEffect;
    }
}
