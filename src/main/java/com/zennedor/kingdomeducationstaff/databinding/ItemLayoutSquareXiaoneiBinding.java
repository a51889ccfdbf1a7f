/*
 * Binds the item_layout_square_xiaonei layout: a LinearLayout root plus a text view, a rounded
 * head image, an inner layout, a nine-grid view and a class-name text. inflate builds the tree and
 * delegates to bind. bind finds the five required ids one after another and throws on the first
 * one absent, so callers get either a complete binding or an exception.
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

public final class ItemLayoutSquareXiaoneiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final RoundedImageView irvHead;

  /**
   * Unlike the layout field of the pintaisaihua binding, this one is a LinearLayout; the view with
   * R.id.layout must match that type or bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final NineGridView nineGirdView;

  @NonNull
  public final TextView tvClassName;

  private ItemLayoutSquareXiaoneiBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull RoundedImageView irvHead, @NonNull LinearLayout layout,
      @NonNull NineGridView nineGirdView, @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.irvHead = irvHead;
    this.layout = layout;
    this.nineGirdView = nineGirdView;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSquareXiaoneiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, since the inflater has no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSquareXiaoneiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_square_xiaonei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSquareXiaoneiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and id
    // always holds the id being searched when that jump happens.
    missingId: {
      id = R.id.btnMore;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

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

      return new ItemLayoutSquareXiaoneiBinding((LinearLayout) rootView, btnMore, irvHead, layout,
          nineGirdView, tvClassName);
    }
    // For example, with irvHead absent the lookups stop there, id equals R.id.irvHead, and the
    // message ends with id/irvHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
