/*
 * Binds the views of layout activity_xz_class_viewcourseware_edit: an ImageView btnDel, an
 * EditText etSearch, a BaseTitleBar and an included list layout with its own
 * LayoutListviewBinding. Both inflate overloads route to bind, which looks up the ids in a fixed
 * order and throws with the resource name of the first one it cannot find. Because the constructor
 * is private, any instance holds non-null references to all four views.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.databinding.LayoutListviewBinding;

public final class ActivityXzClassViewcoursewareEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an ImageView, so only ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView btnDel;

  /**
   * EditText, so callers can read and change its text and attach text-change listeners to it.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Wrapper for the included list layout found under id layout, created in bind before the title
   * bar lookup.
   */
  @NonNull
  public final LayoutListviewBinding layout;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityXzClassViewcoursewareEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDel, @NonNull EditText etSearch, @NonNull LayoutListviewBinding layout,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.etSearch = etSearch;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXzClassViewcoursewareEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzClassViewcoursewareEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.activity_xz_class_viewcourseware_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzClassViewcoursewareEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnDel;
      ImageView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // The nested binding is created only after the included view was found, so a null view never
      // reaches it.
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, btnDel, etSearch, the nested binding, then
      // titleBar.
      return new ActivityXzClassViewcoursewareEditBinding((LinearLayout) rootView, btnDel, etSearch,
          binding_layout, titleBar);
    }
    // For example, a layout without etSearch stops after the btnDel lookup succeeds and names
    // id/etSearch here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
