/*
 * Gives typed references to the ivIcon ImageView and the tvFileName TextView of the
 * item_layout_personal_recordinfo_file2 layout, plus its LinearLayout root. The inflate overloads
 * create the tree and delegate to bind, which finds both children by id and builds the instance
 * only when both exist.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;

public final class ItemLayoutPersonalRecordinfoFile2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFileName;

  private ItemLayoutPersonalRecordinfoFile2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPersonalRecordinfoFile2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment, so the
    // root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPersonalRecordinfoFile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_personal_recordinfo_file2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPersonalRecordinfoFile2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      // Example: when ivIcon exists but this lookup is null, id is R.id.tvFileName at the break,
      // and the thrown message names tvFileName.
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a LinearLayout.
      return new ItemLayoutPersonalRecordinfoFile2Binding((LinearLayout) rootView, ivIcon,
          tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
