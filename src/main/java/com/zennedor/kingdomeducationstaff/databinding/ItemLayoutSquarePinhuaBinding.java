/*
 * Gives typed references to the item_layout_square_pinhua layout under its LinearLayout root: the
 * btnOption and tvClassName TextViews, the layout RelativeLayout, a NineGridView and a
 * RoundedImageView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks the five ids in declaration order and calls the private constructor only when every one
 * is found.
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

public final class ItemLayoutSquarePinhuaBinding implements ViewBinding {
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

  private ItemLayoutSquarePinhuaBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOption,
      @NonNull RelativeLayout layout, @NonNull NineGridView nineGirdView,
      @NonNull RoundedImageView rivHead, @NonNull TextView tvClassName) {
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
  public static ItemLayoutSquarePinhuaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSquarePinhuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params come from the parent. The
    // explicit addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_layout_square_pinhua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSquarePinhuaBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnOption;
      TextView btnOption = rootView.findViewById(id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.layout;
      // Example: with btnOption present and this view absent, id stays R.id.layout. The break
      // skips the remaining three lookups, and the message names layout.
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
      // The view at R.id.rivHead has to be a RoundedImageView; any other type makes this
      // assignment throw a ClassCastException instead of the missing-view exception.
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      return new ItemLayoutSquarePinhuaBinding((LinearLayout) rootView, btnOption, layout,
          nineGirdView, rivHead, tvClassName);
    }
    // getResourceName gives the package:id/name form, so the message shows which entry of this
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
