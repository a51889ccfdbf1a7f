/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve here:
 * the process-wide render type; nothing renders here, it is only kept.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int GLSURFACE = 2;

    private static int renderType;

    public static void setRenderType(int type) {
        renderType = type;
    }
}
