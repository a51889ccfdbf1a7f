/*
 * Binds the layout_gridview layout, whose root is a SmartRefreshLayout wrapping a GridView.
 * inflate delegates to bind, which requires the list id and otherwise reports its name in a
 * NullPointerException. refreshLayout and getRoot return the same root object.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutGridviewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final GridView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutGridviewBinding(@NonNull SmartRefreshLayout rootView, @NonNull GridView list,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the refresh layout itself; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      GridView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // No lookup here: the root is reused as refreshLayout, and the cast throws
      // ClassCastException if the root is some other type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new LayoutGridviewBinding((SmartRefreshLayout) rootView, list, refreshLayout);
    }
    // Reached only when list is missing, since it is the single id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
