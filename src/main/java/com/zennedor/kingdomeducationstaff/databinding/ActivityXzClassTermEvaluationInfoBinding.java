/*
 * Gives typed access to the views of layout activity_xz_class_term_evaluation_info: an image, a
 * RadarChart, a BaseTitleBar and three TextViews under a LinearLayout root. Both inflate overloads
 * end in bind, which looks up each view by id and throws if one is absent. The constructor is
 * private, so every instance comes out of bind with all fields set.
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
import com.common.myapplibrary.BaseTitleBar;
import com.github.mikephil.charting.charts.RadarChart;

public final class ActivityXzClassTermEvaluationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Chart view from the MPAndroidChart library; this class only holds the reference and puts no
   * data into it.
   */
  @NonNull
  public final RadarChart radarChart;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup returned a view, which is what backs the
   * NonNull marks on the fields.
   */
  private ActivityXzClassTermEvaluationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg, @NonNull RadarChart radarChart, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.radarChart = radarChart;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXzClassTermEvaluationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzClassTermEvaluationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type. attachToRoot
    // stays false so inflate returns the layout's own root rather than parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_xz_class_term_evaluation_info, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzClassTermEvaluationInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.radarChart;
      RadarChart radarChart = rootView.findViewById(id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityXzClassTermEvaluationInfoBinding((LinearLayout) rootView, ivImg,
          radarChart, titleBar, tvContent, tvTime, tvTitle);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. Lookups run in
    // the order above, so if tvContent and tvTitle are both missing, the message ends in
    // id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
