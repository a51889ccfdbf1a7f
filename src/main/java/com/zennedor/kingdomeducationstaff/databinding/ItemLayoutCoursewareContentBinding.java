/*
 * Binds item_layout_courseware_content, whose root is a FrameLayout holding three ImageViews and a
 * TextView. inflate creates the tree and delegates to bind, which looks up ivLogo, ivPlay, rivImg
 * and tvInfo by id and throws on the first one absent. The layout field is not looked up at all:
 * it is the root view itself, so getRoot() and layout return the same object.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;

public final class ItemLayoutCoursewareContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView rivImg;

  @NonNull
  public final TextView tvInfo;

  private ItemLayoutCoursewareContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPlay, @NonNull FrameLayout layout,
      @NonNull ImageView rivImg, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivPlay = ivPlay;
    this.layout = layout;
    this.rivImg = rivImg;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCoursewareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCoursewareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps parent's layout params while attaching only on
    // request; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_layout_courseware_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCoursewareContentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // No id is checked for layout, so this step cannot break out of the block. A root that is
      // not a FrameLayout throws ClassCastException here, before rivImg and tvInfo are checked.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.rivImg;
      // rivImg is typed as a plain ImageView, so any ImageView subclass declared under this id
      // satisfies the lookup.
      ImageView rivImg = rootView.findViewById(id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ItemLayoutCoursewareContentBinding((FrameLayout) rootView, ivLogo, ivPlay, layout,
          rivImg, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
