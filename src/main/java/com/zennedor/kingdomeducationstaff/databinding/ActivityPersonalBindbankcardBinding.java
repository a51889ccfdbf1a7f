/*
 * Keeps typed references to a screen made of a title bar, an add button and an included list
 * layout. bind finds the three children by ID in order. The view with ID layout is wrapped in its
 * own LayoutListviewBinding, so its inner views are reached through the layout field. The first
 * missing ID ends the lookup and is reported in a NullPointerException.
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

public final class ActivityPersonalBindbankcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * Nested holder for the included list layout, built by LayoutListviewBinding.bind inside this
   * class's bind.
   */
  @NonNull
  public final LayoutListviewBinding layout;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityPersonalBindbankcardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdd, @NonNull LayoutListviewBinding layout,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBindbankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBindbankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_bindbankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBindbankcardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // This runs before titleBar is searched, so if this call fails, titleBar is never checked.
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting here requires the root to be a LinearLayout.
      return new ActivityPersonalBindbankcardBinding((LinearLayout) rootView, btnAdd,
          binding_layout, titleBar);
    }
    // id still holds the last ID assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
