/*
 * Binds the activity_video layout, a FrameLayout holding a title bar and a StandardGSYVideoPlayer,
 * to final fields. inflate creates the tree and passes its root to bind. bind looks up both ids in
 * order and throws if either is missing. Unlike the LinearLayout-rooted bindings, getRoot returns
 * a FrameLayout.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The root is cast to FrameLayout in bind, so the layout's top element must be a FrameLayout.
 */
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final StandardGSYVideoPlayer video;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull BaseTitleBar titleBar,
      @NonNull StandardGSYVideoPlayer video) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // A null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // titleBar is checked before video, so if both are missing, the error names titleBar.
    missingId: {
      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video;
      StandardGSYVideoPlayer video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws a ClassCastException here.
      return new ActivityVideoBinding((FrameLayout) rootView, titleBar, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
