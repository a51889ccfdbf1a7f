/*
 * Binds the mz_banner_effect_layout layout: a LinearLayout root holding a nested LinearLayout and
 * a CustomViewPager. inflate creates the tree and calls bind, which looks up
 * banner_indicator_container and then mzbanner_vp. The instance is built only when both exist;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.R;
import com.common.myapplibrary.mzbanner.CustomViewPager;

public final class MzBannerEffectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerIndicatorContainer;

  @NonNull
  public final CustomViewPager mzbannerVp;

  private MzBannerEffectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerIndicatorContainer, @NonNull CustomViewPager mzbannerVp) {
    this.rootView = rootView;
    this.bannerIndicatorContainer = bannerIndicatorContainer;
    this.mzbannerVp = mzbannerVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MzBannerEffectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MzBannerEffectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; the root is added to it afterwards
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mz_banner_effect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MzBannerEffectLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_indicator_container;
      LinearLayout bannerIndicatorContainer = rootView.findViewById(id);
      if (bannerIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.mzbanner_vp;
      // A view with this id that is not a CustomViewPager makes this assignment throw
      // ClassCastException.
      CustomViewPager mzbannerVp = rootView.findViewById(id);
      if (mzbannerVp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new MzBannerEffectLayoutBinding((LinearLayout) rootView, bannerIndicatorContainer,
          mzbannerVp);
    }
    // Example: with the container present but the pager absent, id is left at mzbanner_vp and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
