/*
 * Binds the fragment_course_list layout, whose LinearLayout root holds one required child: the
 * view with id layout, wrapped in a nested LayoutListviewBinding. inflate produces the root and
 * passes it to bind. bind either returns the wrapper or throws a NullPointerException naming the
 * layout id.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.databinding.LayoutListviewBinding;

@SuppressWarnings({"unused", "deprecation"}) public final class FragmentCourseListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  // The list layout's own views are reached through this nested binding's fields, not directly
  // from this class.
  @NonNull
  public final LayoutListviewBinding layout;

  private FragmentCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListviewBinding layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated view; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // Runs only after the null check passes, so the nested bind always receives a view that was
      // actually found.
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentCourseListBinding((LinearLayout) rootView, binding_layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
