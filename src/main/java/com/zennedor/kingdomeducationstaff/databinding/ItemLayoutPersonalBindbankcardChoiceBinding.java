/*
 * Binds item_layout_personal_bindbankcard_choice, a LinearLayout root containing a RelativeLayout,
 * six TextViews and one CheckedTextView. inflate builds the tree and delegates to bind, which
 * looks up the eight children in field order and throws on the first missing id. Unlike bindings
 * that reuse the root for their layout field, here layout is a separate child found by its own id.
 * The resulting object only holds references to the views it was given.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;

public final class ItemLayoutPersonalBindbankcardChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBankInfo;

  @NonNull
  public final CheckedTextView tvBankName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemLayoutPersonalBindbankcardChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvBankInfo, @NonNull CheckedTextView tvBankName,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.layout = layout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBankInfo = tvBankInfo;
    this.tvBankName = tvBankName;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPersonalBindbankcardChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPersonalBindbankcardChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent's layout params; attachment is done by addView only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_personal_bindbankcard_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPersonalBindbankcardChoiceBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout;
      // The id layout must name a RelativeLayout; a view of another type under that id throws
      // ClassCastException at this assignment.
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvBankInfo;
      TextView tvBankInfo = rootView.findViewById(id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      // tvBankName is a CheckedTextView, which carries a checked state; if this id refers to a
      // plain TextView, the assignment throws ClassCastException instead of the missing-view
      // error.
      CheckedTextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root fails only after all eight children were
      // found.
      return new ItemLayoutPersonalBindbankcardChoiceBinding((LinearLayout) rootView, layout, tv1,
          tv2, tv3, tvBankInfo, tvBankName, tvName, tvNumber);
    }
    // For example, a missing tvBankInfo leaves id at R.id.tvBankInfo, and the message ends with
    // ":id/tvBankInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
