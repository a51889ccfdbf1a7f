/*
 * Binds item_layout_personal_changerecord, a LinearLayout root containing a RelativeLayout, a
 * RoundedImageView and two TextViews. inflate builds the tree and passes it to bind, which finds
 * the four children by id in field order and throws a NullPointerException naming the first one
 * absent. layout here is a child found by id, not the root itself.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLayoutPersonalChangerecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutPersonalChangerecordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layout, @NonNull RoundedImageView rivCover, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.rivCover = rivCover;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPersonalChangerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPersonalChangerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still applies parent's layout params; addView attaches only when asked
    // and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_layout_personal_changerecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPersonalChangerecordBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout;
      // A view under the id layout that is not a RelativeLayout throws ClassCastException at this
      // assignment rather than the missing-view error.
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rivCover;
      // The RoundedImageView type is enforced by the assignment; a plain ImageView under this id
      // throws ClassCastException.
      RoundedImageView rivCover = rootView.findViewById(id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs after all four lookups succeed, so a non-LinearLayout root throws
      // ClassCastException only at this point.
      return new ItemLayoutPersonalChangerecordBinding((LinearLayout) rootView, layout, rivCover,
          tvTime, tvTitle);
    }
    // If tvTime is missing, id holds R.id.tvTime when the break fires, so the message ends with
    // ":id/tvTime" even if tvTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
