/*
 * Binds the activity_square_feedbackinfo layout (a LinearLayout holding a title bar, a
 * NineGridView and three TextViews) to final fields. inflate builds the tree and hands its root to
 * bind. bind resolves all five children by id in a fixed order and either returns a fully filled
 * instance or throws. As a result, no field of a constructed binding is null.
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
import com.common.myapplibrary.BaseTitleBar;
import com.lzy.ninegrid.NineGridView;

public final class ActivitySquareFeedbackinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NineGridView nineGirdView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ActivitySquareFeedbackinfoBinding(@NonNull LinearLayout rootView,
      @NonNull NineGridView nineGirdView, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvClassName, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.nineGirdView = nineGirdView;
    this.titleBar = titleBar;
    this.tvClassName = tvClassName;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater ignores the root element's layout_ attributes; use the
   * three-argument form when those must apply.
   */
  @NonNull
  public static ActivitySquareFeedbackinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquareFeedbackinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the layout root instead of parent, which bind needs.
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_square_feedbackinfo, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquareFeedbackinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the first missing view
    // in this order. If both tvContent and tvTime were absent, the error would name tvContent.
    missingId: {
      id = R.id.nineGirdView;
      NineGridView nineGirdView = rootView.findViewById(id);
      if (nineGirdView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tvClassName, tvContent and tvTime share a type, so swapping arguments here would still
      // compile but wire the wrong views. The order must match the constructor.
      return new ActivitySquareFeedbackinfoBinding((LinearLayout) rootView, nineGirdView, titleBar,
          tvClassName, tvContent, tvTime);
    }
    // getResourceName returns the full name of the failing id, for example
    // com.zennedor.kingdomeducationstaff:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
