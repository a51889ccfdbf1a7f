/*
 * Binds the layout_nodata layout, whose only exposed view is its LinearLayout root. inflate passes
 * the new root to bind, which does no child lookups, just a null check and a cast.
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

public final class LayoutNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both come from the single cast in bind.
   */
  @NonNull
  public final LinearLayout layoutNodata;

  private LayoutNodataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutNodata) {
    this.rootView = rootView;
    this.layoutNodata = layoutNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNodataBinding bind(@NonNull View rootView) {
    // With no ids to look up there is no missing-id path; a null argument is the only case
    // reported, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a LinearLayout.
    LinearLayout layoutNodata = (LinearLayout) rootView;

    return new LayoutNodataBinding((LinearLayout) rootView, layoutNodata);
  }
}
