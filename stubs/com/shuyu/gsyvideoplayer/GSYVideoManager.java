/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve here:
 * the shared media player; nothing plays here, so there is nothing to release.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {
    public static void releaseAllVideos() {
    }

    /** No player is ever full screen here, so there is nothing to leave. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
