/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve here:
 * the player's event callback; nothing plays here, so it is never called.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
