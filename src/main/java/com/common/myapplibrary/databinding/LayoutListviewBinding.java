/*
 * Binds the layout_listview layout: a SmartRefreshLayout root containing a MyRecyclerView list and
 * a MultiStateContainer. inflate delegates to bind, which requires list and then
 * multiStateContainer, throwing a NullPointerException with the name of the first missing id. The
 * root itself becomes refreshLayout, so refreshLayout and getRoot refer to one object.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.R;
import com.common.myapplibrary.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public final class LayoutListviewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MyRecyclerView list;

  @NonNull
  public final MultiStateContainer multiStateContainer;

  /**
   * Same instance as rootView, set from the cast root rather than from a lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutListviewBinding(@NonNull SmartRefreshLayout rootView, @NonNull MyRecyclerView list,
      @NonNull MultiStateContainer multiStateContainer, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.multiStateContainer = multiStateContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; the root is added to it afterwards when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      // A view with id list that is not a MyRecyclerView causes a ClassCastException on this
      // assignment.
      MyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.multiStateContainer;
      MultiStateContainer multiStateContainer = rootView.findViewById(id);
      if (multiStateContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new LayoutListviewBinding((SmartRefreshLayout) rootView, list, multiStateContainer,
          refreshLayout);
    }
    // Example: a layout with list but no multiStateContainer leaves id at multiStateContainer, so
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
