/*
 * Wraps layout_xz_screen, whose root is a single TextView with no bound children. bind therefore
 * does no ID lookups and only checks and casts the root.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;

public final class LayoutXzScreenBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutXzScreenBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LayoutXzScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXzScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xz_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXzScreenBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named rootView. Without it, casting null
    // would succeed and the holder would store null.
    if (rootView == null) {
       throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException when the root is any view other than a TextView.
    return new LayoutXzScreenBinding((TextView) rootView);
  }
}
