/*
 * Holds typed references to the rivHead RoundedImageView and to the tvContent, tvGrade, tvName and
 * tvScore TextViews of item_layout_square_pinhua_content, plus its LinearLayout root. inflate
 * builds the layout and calls bind, which looks up the five ids in order. The binding is
 * constructed only if none is missing, and getRoot returns the root for adding to a container.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLayoutSquarePinhuaContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  private ItemLayoutSquarePinhuaContentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivHead, @NonNull TextView tvContent, @NonNull TextView tvGrade,
      @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvContent = tvContent;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSquarePinhuaContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSquarePinhuaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs.
    // Attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_square_pinhua_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSquarePinhuaContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.rivHead;
      // rivHead is looked up first, so when several views are absent the exception names rivHead.
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvName;
      // Example: if rivHead, tvContent and tvGrade are found but tvName is missing, id is
      // R.id.tvName at the break, and tvScore is never checked.
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemLayoutSquarePinhuaContentBinding((LinearLayout) rootView, rivHead, tvContent,
          tvGrade, tvName, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
