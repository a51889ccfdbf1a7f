/*
 * Wraps layout_banner_image, whose root must be a FrameLayout holding two ImageViews found by ID.
 * inflate builds the tree and hands the root to bind. bind fails on the first absent image view.
 * The same root object is exposed both by getRoot() and by the layout field.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;

public final class LayoutBannerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final FrameLayout layout;

  private LayoutBannerImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconPlay, @NonNull ImageView ivImg, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.ivImg = ivImg;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params here. Attaching happens separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iconPlay;
      ImageView iconPlay = rootView.findViewById(id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // This view is the root itself rather than the result of a lookup. layout and rootView
      // therefore hold one object, and no ID check applies to it.
      FrameLayout layout = (FrameLayout) rootView;

      return new LayoutBannerImageBinding((FrameLayout) rootView, iconPlay, ivImg, layout);
    }
    // id still holds the lookup that returned null, either R.id.iconPlay or R.id.ivImg, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
