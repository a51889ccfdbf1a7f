/*
 * Binds the views of layout activity_xz_home_opinionhandling: three LinearLayouts (btnGrade,
 * btnStatus, layoutScreen), two TextViews (tvGrade, tvStatus), a BaseTitleBar and an included list
 * layout wrapped in LayoutListviewBinding. Inflating through either inflate overload ends in bind,
 * which is also the entry point for a root that is already inflated. bind looks up the seven ids
 * one by one and stops at the first miss with a NullPointerException naming it. Otherwise it
 * builds the instance through the private constructor, so no field is ever null.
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

public final class ActivityXzHomeOpinionhandlingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnGrade and btnStatus are looked up as LinearLayout, so the fields expose the containers, not
   * a Button.
   */
  @NonNull
  public final LinearLayout btnGrade;

  @NonNull
  public final LinearLayout btnStatus;

  /**
   * Nested binding of the included list layout; the list's own child views live behind this field.
   */
  @NonNull
  public final LayoutListviewBinding layout;

  /**
   * Another LinearLayout container, kept as its own field separate from btnGrade and btnStatus.
   */
  @NonNull
  public final LinearLayout layoutScreen;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameter order matches the order of the lookups in bind, which also matches the order of the
   * fields.
   */
  private ActivityXzHomeOpinionhandlingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGrade, @NonNull LinearLayout btnStatus,
      @NonNull LayoutListviewBinding layout, @NonNull LinearLayout layoutScreen,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvGrade, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnGrade = btnGrade;
    this.btnStatus = btnStatus;
    this.layout = layout;
    this.layoutScreen = layoutScreen;
    this.titleBar = titleBar;
    this.tvGrade = tvGrade;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXzHomeOpinionhandlingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzHomeOpinionhandlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params. Keeping attachToRoot false makes
    // inflate return the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_xz_home_opinionhandling, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzHomeOpinionhandlingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnGrade;
      LinearLayout btnGrade = rootView.findViewById(id);
      if (btnGrade == null) {
        break missingId;
      }

      id = R.id.btnStatus;
      LinearLayout btnStatus = rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // Created as soon as the included view is found, before layoutScreen and the rest are
      // checked.
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      // Lookups continue in a fixed order, so a failure here leaves id set to R.id.layoutScreen
      // for the message below.
      id = R.id.layoutScreen;
      LinearLayout layoutScreen = rootView.findViewById(id);
      if (layoutScreen == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind was handed some other root
      // type.
      return new ActivityXzHomeOpinionhandlingBinding((LinearLayout) rootView, btnGrade, btnStatus,
          binding_layout, layoutScreen, titleBar, tvGrade, tvStatus);
    }
    // For example, if both tvGrade and tvStatus are missing, tvGrade is checked first, so the
    // message ends in id/tvGrade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
