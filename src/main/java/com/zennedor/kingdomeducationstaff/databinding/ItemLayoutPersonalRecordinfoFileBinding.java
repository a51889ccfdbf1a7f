/*
 * Exposes the fileList MyRecyclerView and the tvTitle TextView of the
 * item_layout_personal_recordinfo_file layout, together with its LinearLayout root. inflate builds
 * the view tree and passes the root to bind. bind resolves both ids in order and constructs the
 * binding only if neither is missing; otherwise it throws with the missing id's name.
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
import com.common.myapplibrary.view.MyRecyclerView;

public final class ItemLayoutPersonalRecordinfoFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView fileList;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutPersonalRecordinfoFileBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView fileList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fileList = fileList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPersonalRecordinfoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPersonalRecordinfoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given here only so the inflater can produce layout params for the root; attachment
    // is left to the following lines.
    View root = inflater.inflate(R.layout.item_layout_personal_recordinfo_file, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPersonalRecordinfoFileBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.fileList;
      // fileList is checked first, so if both ids are absent the exception reports fileList rather
      // than tvTitle.
      MyRecyclerView fileList = rootView.findViewById(id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLayoutPersonalRecordinfoFileBinding((LinearLayout) rootView, fileList,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
