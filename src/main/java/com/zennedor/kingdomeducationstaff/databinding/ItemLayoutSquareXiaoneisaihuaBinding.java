/*
 * Holds typed references to the five identified children of item_xz_layout_square_xiaoneisaihua: a
 * rounded head image, an inner LinearLayout, a nine-grid view and two text views. Callers get an
 * instance from inflate or bind. bind checks the ids in declaration order and builds the instance
 * only when all are present, so every public field is non-null on any returned object.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLayoutSquareXiaoneisaihuaBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView irvHead;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final NineGridView nineGirdView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvScore;

  private ItemLayoutSquareXiaoneisaihuaBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView irvHead, @NonNull LinearLayout layout,
      @NonNull NineGridView nineGirdView, @NonNull TextView tvClassName,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.irvHead = irvHead;
    this.layout = layout;
    this.nineGirdView = nineGirdView;
    this.tvClassName = tvClassName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSquareXiaoneisaihuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSquareXiaoneisaihuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params here. The view joins the parent
    // only through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_square_xiaoneisaihua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSquareXiaoneisaihuaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order affects only the message: the first missing view in this sequence is the one named,
    // even if later ones are also absent.
    missingId: {
      id = R.id.irvHead;
      RoundedImageView irvHead = rootView.findViewById(id);
      if (irvHead == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nineGirdView;
      NineGridView nineGirdView = rootView.findViewById(id);
      if (nineGirdView == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new ItemLayoutSquareXiaoneisaihuaBinding((LinearLayout) rootView, irvHead, layout,
          nineGirdView, tvClassName, tvScore);
    }
    // For example, a layout without tvScore passes the first four checks and leaves id at
    // R.id.tvScore, so the message ends with id/tvScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
