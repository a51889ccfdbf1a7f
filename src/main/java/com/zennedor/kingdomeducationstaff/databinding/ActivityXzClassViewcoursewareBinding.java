/*
 * Binds the views of layout activity_xz_class_viewcourseware: a Button btnSubmit, a BaseTitleBar,
 * and an included list layout wrapped in LayoutListviewBinding, all under a LinearLayout root. The
 * inflate overloads inflate the layout and hand the root to bind. bind checks each id in turn and
 * either returns a fully filled instance or throws naming the first missing id.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.databinding.LayoutListviewBinding;

public final class ActivityXzClassViewcoursewareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Nested binding for the included list layout; the list's own views are reached through this
   * field, not through fields of this class.
   */
  @NonNull
  public final LayoutListviewBinding layout;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityXzClassViewcoursewareBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull LayoutListviewBinding layout,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXzClassViewcoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzClassViewcoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root only because attachToRoot is false; with true it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_xz_class_viewcourseware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzClassViewcoursewareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // Wraps the included view so callers get its child views typed, without further id lookups
      // of their own.
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when btnSubmit, the included layout and titleBar were all found; the root
      // cast needs a LinearLayout.
      return new ActivityXzClassViewcoursewareBinding((LinearLayout) rootView, btnSubmit,
          binding_layout, titleBar);
    }
    // The int id still holds whichever lookup failed last, so the message names that view, for
    // example one ending in id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
