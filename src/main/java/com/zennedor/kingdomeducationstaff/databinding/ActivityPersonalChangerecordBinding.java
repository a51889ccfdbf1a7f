/*
 * Keeps typed references to a screen with a title bar and an included list layout. inflate builds
 * the tree from R.layout.activity_personal_changerecord and hands it to bind. bind wraps the view
 * with ID layout in a LayoutListviewBinding, then finds titleBar, and throws with the name of the
 * first missing ID. The root must be a LinearLayout.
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

public final class ActivityPersonalChangerecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested holder for the included list; the list's own views are reached through it.
   */
  @NonNull
  public final LayoutListviewBinding layout;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityPersonalChangerecordBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityPersonalChangerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalChangerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_changerecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalChangerecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The two steps run in order. If layout is missing, id is R.id.layout and titleBar is not
    // searched. If only titleBar is missing, id is R.id.titleBar.
    missingId: {
      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPersonalChangerecordBinding((LinearLayout) rootView, binding_layout,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
