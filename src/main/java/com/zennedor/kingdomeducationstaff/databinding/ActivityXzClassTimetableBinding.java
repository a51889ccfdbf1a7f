/*
 * Binds the views of layout activity_xz_class_timetable: the TextViews btnDate and tvStuName, a
 * BaseTitleBar, and an included list layout that gets its own LayoutListviewBinding. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up each id in a
 * fixed order, wraps the included layout, and throws with the name of the first id not found.
 * Instances exist only through bind, since the constructor is private.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.databinding.LayoutListviewBinding;

public final class ActivityXzClassTimetableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDate;

  /**
   * Holds the nested binding of the included list layout rather than a View; its root is the view
   * found under id layout.
   */
  @NonNull
  public final LayoutListviewBinding layout;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvStuName;

  private ActivityXzClassTimetableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDate, @NonNull LayoutListviewBinding layout,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvStuName) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.layout = layout;
    this.titleBar = titleBar;
    this.tvStuName = tvStuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXzClassTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzClassTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the view is added to it below, and only
    // on request.
    View root = inflater.inflate(R.layout.activity_xz_class_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzClassTimetableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnDate;
      TextView btnDate = rootView.findViewById(id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.layout;
      // Looked up as a plain View because only its id matters here; its children are reached
      // through the nested binding built from it.
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // Built before titleBar and tvStuName are checked, so if a later lookup fails this nested
      // binding is dropped along with the rest.
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvStuName;
      TextView tvStuName = rootView.findViewById(id);
      if (tvStuName == null) {
        break missingId;
      }

      return new ActivityXzClassTimetableBinding((LinearLayout) rootView, btnDate,
          binding_layout, titleBar, tvStuName);
    }
    // For example, if tvStuName alone is missing, the exception message is the resource name
    // ending in id/tvStuName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
