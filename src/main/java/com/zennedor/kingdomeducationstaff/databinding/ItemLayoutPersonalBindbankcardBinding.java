/*
 * Binds item_layout_personal_bindbankcard, a LinearLayout root with two ImageViews and seven
 * TextViews. inflate creates the tree and hands it to bind, which checks the nine children in
 * field order and throws a NullPointerException naming the first absent one. Every lookup is
 * mandatory, so dropping any of these ids from the layout makes bind fail on every call. The
 * fields are public and final, so each view reference is fixed once the binding is built.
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

public final class ItemLayoutPersonalBindbankcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBankInfo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked non-null.
   */
  private ItemLayoutPersonalBindbankcardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDel, @NonNull ImageView btnEdit, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvBankInfo,
      @NonNull TextView tvBankName, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnEdit = btnEdit;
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
  public static ItemLayoutPersonalBindbankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPersonalBindbankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still applies parent's layout params; addView then attaches only on
    // request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_layout_personal_bindbankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPersonalBindbankcardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDel;
      // Lookups run in field order, so the reported id is the first missing one in this sequence,
      // not necessarily the first in the layout file.
      ImageView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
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
      TextView tvBankName = rootView.findViewById(id);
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

      // A root that is not a LinearLayout throws ClassCastException here, after all nine children
      // have been found.
      return new ItemLayoutPersonalBindbankcardBinding((LinearLayout) rootView, btnDel, btnEdit,
          tv1, tv2, tv3, tvBankInfo, tvBankName, tvName, tvNumber);
    }
    // If tv2 and tvNumber are both missing, id holds R.id.tv2 when the break fires, so the message
    // names tv2 and the later gap stays unreported until tv2 is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
