/*
 * Binds item_xz_layout_opinionhandling_info, whose LinearLayout root holds a nine-grid view and
 * three text views. Both inflate overloads end in bind, which checks the four ids in order and
 * returns a complete instance or throws naming the first missing view.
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
import com.lzy.ninegrid.NineGridView;

public final class ItemXzLayoutOpinionhandlingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.nineGirdView; the field name matches that id as spelled.
   */
  @NonNull
  public final NineGridView nineGirdView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemXzLayoutOpinionhandlingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull NineGridView nineGirdView, @NonNull TextView tvContent, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.nineGirdView = nineGirdView;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXzLayoutOpinionhandlingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no container layout params; list rows should use the
    // overload that takes their parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXzLayoutOpinionhandlingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_xz_layout_opinionhandling_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXzLayoutOpinionhandlingInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces nested ifs: any break lands at the throw below with id holding
    // the last id tried. Success cannot fall through to the throw because the block ends in a
    // return.
    missingId: {
      id = R.id.nineGirdView;
      NineGridView nineGirdView = rootView.findViewById(id);
      if (nineGirdView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root cast throws a ClassCastException if the
      // top element is not a LinearLayout.
      return new ItemXzLayoutOpinionhandlingInfoBinding((LinearLayout) rootView, nineGirdView,
          tvContent, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
