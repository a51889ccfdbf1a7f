/*
 * Keeps typed references to a screen with an expandable list and a title bar. inflate builds the
 * tree from R.layout.activity_personal_kefu and passes it to bind. bind finds exList, then
 * titleBar, and returns the holder, or throws naming the first missing ID. The root must be a
 * LinearLayout.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;

public final class ActivityPersonalKefuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class only looks the list up and sets no adapter on it.
   */
  @NonNull
  public final ExpandableListView exList;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityPersonalKefuBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView exList, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.exList = exList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, since attachToRoot is false. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_personal_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalKefuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // If exList is missing, id stays R.id.exList, titleBar is never searched, and the message
    // names exList.
    missingId: {
      id = R.id.exList;
      ExpandableListView exList = rootView.findViewById(id);
      if (exList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityPersonalKefuBinding((LinearLayout) rootView, exList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
