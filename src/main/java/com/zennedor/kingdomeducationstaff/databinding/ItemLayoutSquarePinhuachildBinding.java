/*
 * Binds the item_layout_square_pinhuachild layout under its LinearLayout root: the btnOption and
 * tvClassName TextViews, the layout RelativeLayout, a NineGridView and a RoundedImageView. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the five ids in
 * the order the fields are declared and reaches the private constructor only when all are found;
 * otherwise it throws with the name of the first absent id.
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
import com.lzy.ninegrid.NineGridView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLayoutSquarePinhuachildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOption;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final NineGridView nineGirdView;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvClassName;

  private ItemLayoutSquarePinhuachildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOption, @NonNull RelativeLayout layout,
      @NonNull NineGridView nineGirdView, @NonNull RoundedImageView rivHead,
      @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.layout = layout;
    this.nineGirdView = nineGirdView;
    this.rivHead = rivHead;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSquarePinhuachildBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSquarePinhuachildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root itself rather than parent, which
    // is what bind and getRoot expect.
    View root = inflater.inflate(R.layout.item_layout_square_pinhuachild, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSquarePinhuachildBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnOption;
      TextView btnOption = rootView.findViewById(id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nineGirdView;
      // Example: if btnOption and layout are found but nineGirdView is absent, the break leaves id
      // at R.id.nineGirdView, and rivHead and tvClassName are skipped.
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

      // Reached only after five successful lookups, and the cast of the root to LinearLayout must
      // also hold.
      return new ItemLayoutSquarePinhuachildBinding((LinearLayout) rootView, btnOption, layout,
          nineGirdView, rivHead, tvClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
