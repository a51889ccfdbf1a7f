/*
 * Wraps the activity_personal_yue layout, whose root is a RelativeLayout. bind resolves the
 * buttons, image, title bar and text views by id. It wraps the view under R.id.layout in a
 * LayoutListviewBinding, so that included layout's views are reached through the nested binding.
 * The root is also exposed as layoutRoot, so getRoot and layoutRoot return the same object.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.databinding.LayoutListviewBinding;

public final class ActivityPersonalYueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnAll, btnShouRu and btnZhiChu are CheckedTextViews and carry a checked state, while
   * btnWithdraw is a plain TextView.
   */
  @NonNull
  public final CheckedTextView btnAll;

  @NonNull
  public final CheckedTextView btnShouRu;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final CheckedTextView btnZhiChu;

  @NonNull
  public final ImageView ivBg;

  /**
   * A nested binding, not a View; its root and children come from LayoutListviewBinding.
   */
  @NonNull
  public final LayoutListviewBinding layout;

  /**
   * Same object as rootView, set from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJinBi;

  private ActivityPersonalYueBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView btnAll, @NonNull CheckedTextView btnShouRu,
      @NonNull TextView btnWithdraw, @NonNull CheckedTextView btnZhiChu, @NonNull ImageView ivBg,
      @NonNull LayoutListviewBinding layout, @NonNull RelativeLayout layoutRoot,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvDate, @NonNull TextView tvJinBi) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnShouRu = btnShouRu;
    this.btnWithdraw = btnWithdraw;
    this.btnZhiChu = btnZhiChu;
    this.ivBg = ivBg;
    this.layout = layout;
    this.layoutRoot = layoutRoot;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvJinBi = tvJinBi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalYueBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalYueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so it happens only when asked; that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_personal_yue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalYueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnAll;
      CheckedTextView btnAll = rootView.findViewById(R.id.btnAll);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnShouRu;
      CheckedTextView btnShouRu = rootView.findViewById(R.id.btnShouRu);
      if (btnShouRu == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      TextView btnWithdraw = rootView.findViewById(R.id.btnWithdraw);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.btnZhiChu;
      CheckedTextView btnZhiChu = rootView.findViewById(R.id.btnZhiChu);
      if (btnZhiChu == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(R.id.ivBg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout;
      // Looked up as a plain View because the nested binding does its own typing; a null here
      // breaks out with id R.id.layout.
      View layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }
      // There is no try around this call, so any exception from LayoutListviewBinding.bind reaches
      // the caller as is, not as this class's missing-view message.
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      // No lookup, so id is left unchanged and the root can never be reported as missing. The cast
      // runs before titleBar is checked, so a non-RelativeLayout root throws ClassCastException
      // first.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvJinBi;
      TextView tvJinBi = rootView.findViewById(R.id.tvJinBi);
      if (tvJinBi == null) {
        break missingId;
      }

      return new ActivityPersonalYueBinding((RelativeLayout) rootView, btnAll, btnShouRu,
          btnWithdraw, btnZhiChu, ivBg, binding_layout, layoutRoot, titleBar, tvDate, tvJinBi);
    }
    // Example: if ivBg is absent, id is R.id.ivBg, the message names it, and the included layout
    // is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
