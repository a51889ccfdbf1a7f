/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve here:
 * a player that plays nothing. It shows the cover (the thumb view) under a top bar with the back
 * button and the title and a bottom bar with the full-screen button, and keeps the url set up.
 * The progress and dialog drawables and the GL renderer belong to playback, so they are only taken.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumb;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView fullscreenButton;
    private View thumbImageView;
    private String url;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(backButton);
        top.addView(titleTextView);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumbImageView = view;
        if (view != null) thumb.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The full-screen button shows this image; the player never leaves its window here. */
    public void setEnlargeImageRes(int res) {
        fullscreenButton.setImageResource(res);
    }

    public void setShrinkImageRes(int res) {
    }

    public void setBottomProgressBarDrawable(Drawable drawable) {
    }

    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
    }

    public void setDialogProgressBar(Drawable drawable) {
    }

    public void setDialogProgressColor(int highLightColor, int normalColor) {
    }

    public void setDialogVolumeProgressBar(Drawable drawable) {
    }

    public void setCustomGLRenderer(GSYVideoGLViewBaseRender renderer) {
    }

    public void setGLRenderMode(int mode) {
    }

    /** Nothing plays, so there are no events to call it with. */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
    }

    /** Would start playing the url; nothing plays here, so the cover stays. */
    public void startPlayLogic() {
    }

    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }
}
