/*
 * Binds the loading_lottie layout, a RelativeLayout root holding a LottieAnimationView. inflate
 * passes the new tree to bind, which requires animation_view and reports it by name in a
 * NullPointerException if it is absent. bind reuses the root as loadBg.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.common.myapplibrary.R;

public final class LoadingLottieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same instance as rootView and getRoot, so changing its background or visibility changes the
   * root.
   */
  @NonNull
  public final RelativeLayout loadBg;

  private LoadingLottieBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout loadBg) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.loadBg = loadBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is the loading root; attachToParent adds it afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLottieBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animation_view;
      // If the animation_view id belongs to a view that is not a LottieAnimationView, this
      // assignment throws ClassCastException.
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout loadBg = (RelativeLayout) rootView;

      return new LoadingLottieBinding((RelativeLayout) rootView, animationView, loadBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
