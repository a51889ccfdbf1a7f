/*
 * Binds item_layout_courseware_training_chapter, a LinearLayout root with one TextView named
 * tvName. inflate creates the tree and delegates to bind. The layout field is the root view
 * itself, not a child found by id, so only tvName can be reported missing.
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

public final class ItemLayoutCoursewareTrainingChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvName;

  private ItemLayoutCoursewareTrainingChapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCoursewareTrainingChapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCoursewareTrainingChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent's layout params; attachment happens through addView only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_courseware_training_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCoursewareTrainingChapterBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a root of another type throws
      // ClassCastException here. Since the only break follows the tvName assignment, the error
      // path can only ever report tvName.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // layout and the first argument are the same root object, cast twice.
      return new ItemLayoutCoursewareTrainingChapterBinding((LinearLayout) rootView, layout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
