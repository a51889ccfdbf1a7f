/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve here:
 * only the type of a GL frame effect; nothing renders frames here.
 */
package com.shuyu.gsyvideoplayer.render.view;

public class GSYVideoGLView {
    private GSYVideoGLView() {
    }

    public interface ShaderInterface {
    }
}
