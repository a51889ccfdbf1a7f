/*
 * Holds typed references to the btnMore ImageView, the line View and the tvTime and tvTitle
 * TextViews of item_layout_square_pinhuagruop, plus its LinearLayout root. inflate builds the
 * layout and calls bind, which finds the four ids in order. The binding is constructed only when
 * none of them is missing.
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

public final class ItemLayoutSquarePinhuagruopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutSquarePinhuagruopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMore, @NonNull View line, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.line = line;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSquarePinhuagruopBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSquarePinhuagruopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding the root is left to the explicit addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_layout_square_pinhuagruop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSquarePinhuagruopBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as a plain View, so a view of any type at this id passes; only its absence
      // fails.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      // Example: if the first three ids are found and tvTitle is missing, id is left at
      // R.id.tvTitle, so the message ends in id/tvTitle.
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLayoutSquarePinhuagruopBinding((LinearLayout) rootView, btnMore, line, tvTime,
          tvTitle);
    }
    // On every path that reaches here, id holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
