/*
 * Binds the layout_item_selected_img layout, exposing two ImageViews, btnDel and ivImg, and a
 * LinearLayout beneath a LinearLayout root. inflate hands the new tree to bind, which looks up
 * btnDel, ivImg and layout in that order. It throws a NullPointerException naming the first one
 * missing.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.R;

public final class LayoutItemSelectedImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView ivImg;

  /**
   * Holds the view with id layout; the field name differs from the id, so search for R.id.layout,
   * not layout_2, when renaming the view in XML.
   */
  @NonNull
  public final LinearLayout layout_2;

  private LayoutItemSelectedImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDel,
      @NonNull ImageView ivImg, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.ivImg = ivImg;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSelectedImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSelectedImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the item root is returned; attachToParent adds it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_selected_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSelectedImgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDel;
      ImageView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout;
      // findViewById also checks rootView itself, so this could match the root if it carries this
      // id; a view with this id that is not a LinearLayout throws ClassCastException.
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new LayoutItemSelectedImgBinding((LinearLayout) rootView, btnDel, ivImg, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
