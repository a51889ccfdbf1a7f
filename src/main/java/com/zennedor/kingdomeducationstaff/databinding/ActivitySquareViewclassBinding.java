/*
 * Exposes the activity_square_viewclass layout as typed fields: a title bar and an included list
 * wrapped in LayoutListviewBinding. inflate builds the view tree and hands its root to bind. bind
 * resolves both ids in order and throws, naming the first id it cannot find. The list's inner
 * views are reached through the nested binding.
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
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.databinding.LayoutListviewBinding;

public final class ActivitySquareViewclassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Created by binding the included view with id layout, so its children are accessed through this
   * object.
   */
  @NonNull
  public final LayoutListviewBinding layout;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Private, so instances exist only after a successful bind.
   */
  private ActivitySquareViewclassBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListviewBinding layout, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, which leaves the root's layout_ attributes unapplied.
   */
  @NonNull
  public static ActivitySquareViewclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquareViewclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind needs. Attaching happens below.
    View root = inflater.inflate(R.layout.activity_square_viewclass, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquareViewclassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // The include's own children are bound by LayoutListviewBinding.bind.
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySquareViewclassBinding((LinearLayout) rootView, binding_layout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
