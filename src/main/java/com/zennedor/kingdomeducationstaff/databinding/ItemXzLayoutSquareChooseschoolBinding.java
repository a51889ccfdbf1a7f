/*
 * Binds item_xz_layout_square_chooseschool, a LinearLayout row holding a RelativeLayout and a
 * school-name text view. inflate builds the row, and bind looks up both ids, returning a binding
 * only when both exist.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;

public final class ItemXzLayoutSquareChooseschoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvSchoolName;

  private ItemXzLayoutSquareChooseschoolBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXzLayoutSquareChooseschoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXzLayoutSquareChooseschoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but nothing is attached here. The addView below attaches
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xz_layout_square_chooseschool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXzLayoutSquareChooseschoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups in order: if layout is missing, tvSchoolName is never searched and the message
    // names layout. If only tvSchoolName is missing, it is named instead.
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      return new ItemXzLayoutSquareChooseschoolBinding((LinearLayout) rootView, layout,
          tvSchoolName);
    }
    // getResourceName turns the id int into a readable resource name, so the exception shows an
    // entry such as tvSchoolName rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
