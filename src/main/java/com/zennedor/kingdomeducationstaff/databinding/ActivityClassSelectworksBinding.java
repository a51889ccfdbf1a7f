/*
 * Wraps the activity_class_selectworks layout, made of a title bar and an included list section,
 * in typed final fields. The path is inflate, then bind, then the private constructor. bind stops
 * at the first required ID it cannot find and reports that ID's name in a NullPointerException.
 * getRoot exposes the outer LinearLayout for use as the screen's view.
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

public final class ActivityClassSelectworksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapper from LayoutListviewBinding.bind over the view with ID R.id.layout, giving access to
   * the included list's own children.
   */
  @NonNull
  public final LayoutListviewBinding layout;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityClassSelectworksBinding(@NonNull LinearLayout rootView,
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
  public static ActivityClassSelectworksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root then has no parent-derived layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassSelectworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed to false, inflate returns the new root rather than the parent, which
    // is what bind needs. The attachToParent flag alone decides whether it is added to the parent.
    View root = inflater.inflate(R.layout.activity_class_selectworks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassSelectworksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any null lookup breaks out with id still holding the ID that failed, and the
    // code after the block builds the error from it.
    missingId: {
      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // The nested bind can throw by itself if the included list layout lacks one of its own
      // required views.
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast to LinearLayout, which throws
      // ClassCastException if the layout's top element has another type.
      return new ActivityClassSelectworksBinding((LinearLayout) rootView, binding_layout,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
