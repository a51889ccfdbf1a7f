/*
 * Gives typed references to the views of item_layout_reply under its LinearLayout root: the
 * btnReply and tvName TextViews, an ExpandableTextView, the layoutContentBg FrameLayout and a
 * NineGridView. inflate creates the tree and calls bind, which resolves the five ids one after
 * another. The instance is built only when all five are found, and because the fields are final,
 * one binding stays tied to one view tree.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.lzy.ninegrid.NineGridView;

import me.chensir.expandabletextview.ExpandableTextView;

public final class ItemLayoutReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReply;

  @NonNull
  public final ExpandableTextView expandTextview;

  @NonNull
  public final FrameLayout layoutContentBg;

  @NonNull
  public final NineGridView nineGirdView;

  @NonNull
  public final TextView tvName;

  private ItemLayoutReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReply,
      @NonNull ExpandableTextView expandTextview, @NonNull FrameLayout layoutContentBg,
      @NonNull NineGridView nineGirdView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.expandTextview = expandTextview;
    this.layoutContentBg = layoutContentBg;
    this.nineGirdView = nineGirdView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so adding getRoot to a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the inflater assign layout params suited to that
    // parent. A null parent combined with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.item_layout_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutReplyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnReply;
      TextView btnReply = rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.expandTextview;
      // findViewById is assigned to an ExpandableTextView here. The view at this id must be of
      // that type, or the implicit cast throws a ClassCastException instead of the missing-view
      // exception.
      ExpandableTextView expandTextview = rootView.findViewById(id);
      if (expandTextview == null) {
        break missingId;
      }

      id = R.id.layoutContentBg;
      FrameLayout layoutContentBg = rootView.findViewById(id);
      if (layoutContentBg == null) {
        break missingId;
      }

      id = R.id.nineGirdView;
      // Example: if the first three ids resolve but nineGirdView does not, id is R.id.nineGirdView
      // at the break, and tvName is never looked up.
      NineGridView nineGirdView = rootView.findViewById(id);
      if (nineGirdView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLayoutReplyBinding((LinearLayout) rootView, btnReply, expandTextview,
          layoutContentBg, nineGirdView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
