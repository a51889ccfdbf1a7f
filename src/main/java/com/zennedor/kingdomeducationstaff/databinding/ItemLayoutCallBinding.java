/*
 * Wraps the item_layout_call layout, whose LinearLayout root must contain a TextView with id
 * tvTel, and exposes that view as a field. The inflate overloads create the tree and pass it to
 * bind, which performs the single lookup and throws if it fails.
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

public final class ItemLayoutCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTel;

  private ItemLayoutCallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent's layout params while leaving attachment to the caller's flag; a
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_layout_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCallBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvTel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      // Only tvTel is checked by id; the root is cast, so a non-LinearLayout root throws
      // ClassCastException instead of the missing-view error.
      return new ItemLayoutCallBinding((LinearLayout) rootView, tvTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
