/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve here:
 * follows the device turning to turn the player; the player never goes full screen here, so the
 * screen stays portrait.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
    }

    public int getScreenType() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void releaseListener() {
    }

    /** The screen is always portrait here, so nothing turns back. */
    public int backToProtVideo() {
        return 0;
    }
}
