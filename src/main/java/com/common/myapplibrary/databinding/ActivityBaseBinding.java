/*
 * Wraps the activity_base layout, whose root must be a SwipeBackLayout, and exposes that root
 * through getRoot; inflate builds the view tree and then hands it to bind.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.R;
import com.common.myapplibrary.SwipeBackLayout;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final SwipeBackLayout rootView;

  private ActivityBaseBinding(@NonNull SwipeBackLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params; attaching is done
    // separately below, so when attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SwipeBackLayout fails here with a ClassCastException.
    return new ActivityBaseBinding((SwipeBackLayout) rootView);
  }
}
