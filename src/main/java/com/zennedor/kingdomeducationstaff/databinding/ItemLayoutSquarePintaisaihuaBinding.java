/*
 * Gives typed access to the seven identified child views of the item_layout_square_pintaisaihua
 * layout. Both inflate overloads build the view tree and pass its root to bind. bind resolves each
 * id in a fixed order and either returns an instance with every field set or throws. The fields
 * are final and set only through the private constructor, so a returned binding never holds a
 * missing view.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.lzy.ninegrid.NineGridView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLayoutSquarePintaisaihuaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView btnZan;

  @NonNull
  public final ImageView ivHG;

  /**
   * Declared as RelativeLayout, so the view with R.id.layout must be one; otherwise the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final NineGridView nineGirdView;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvNo;

  private ItemLayoutSquarePintaisaihuaBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView btnZan, @NonNull ImageView ivHG, @NonNull RelativeLayout layout,
      @NonNull NineGridView nineGirdView, @NonNull RoundedImageView rivHead,
      @NonNull TextView tvClassName, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.btnZan = btnZan;
    this.ivHG = ivHG;
    this.layout = layout;
    this.nineGirdView = nineGirdView;
    this.rivHead = rivHead;
    this.tvClassName = tvClassName;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSquarePintaisaihuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSquarePintaisaihuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, then attaches by
    // hand. Passing attachToParent true with a null parent makes parent.addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_layout_square_pintaisaihua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSquarePintaisaihuaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its search, so a break leaves id naming the absent view. The search
    // stops at the first gap: if tvClassName and tvNo are both absent, only tvClassName is
    // reported.
    missingId: {
      id = R.id.btnZan;
      CheckedTextView btnZan = rootView.findViewById(id);
      if (btnZan == null) {
        break missingId;
      }

      id = R.id.ivHG;
      ImageView ivHG = rootView.findViewById(id);
      if (ivHG == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nineGirdView;
      NineGridView nineGirdView = rootView.findViewById(id);
      if (nineGirdView == null) {
        break missingId;
      }

      id = R.id.rivHead;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new ItemLayoutSquarePintaisaihuaBinding((LinearLayout) rootView, btnZan, ivHG, layout,
          nineGirdView, rivHead, tvClassName, tvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
