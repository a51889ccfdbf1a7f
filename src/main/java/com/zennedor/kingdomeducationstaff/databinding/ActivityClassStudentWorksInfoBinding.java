/*
 * Binds the activity_class_student_works_info screen: an image Banner, a RadarChart, an
 * ExpandableTextView for comments, text views for creation time, performance and teacher name, a
 * title bar and a nested parental-evaluation section. inflate builds the tree and bind resolves
 * the eight children by ID in field order. bind throws on the first one missing, so the
 * constructor only ever sees non-null views. getRoot returns the outer LinearLayout.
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
import com.github.mikephil.charting.charts.RadarChart;
import com.youth.banner.Banner;

import me.chensir.expandabletextview.ExpandableTextView;

public final class ActivityClassStudentWorksInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Binding for the included parental-evaluation layout, spelled incudeLayout to match its ID in
   * the layout.
   */
  @NonNull
  public final LayoutParentalEvaluationBinding incudeLayout;

  @NonNull
  public final RadarChart radarChart;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ExpandableTextView tvComment;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final TextView tvPerformance;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private; bind is the only caller and passes views it has already found and null-checked.
   */
  private ActivityClassStudentWorksInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull LayoutParentalEvaluationBinding incudeLayout,
      @NonNull RadarChart radarChart, @NonNull BaseTitleBar titleBar,
      @NonNull ExpandableTextView tvComment, @NonNull TextView tvCreatTime,
      @NonNull TextView tvPerformance, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.banner = banner;
    this.incudeLayout = incudeLayout;
    this.radarChart = radarChart;
    this.titleBar = titleBar;
    this.tvComment = tvComment;
    this.tvCreatTime = tvCreatTime;
    this.tvPerformance = tvPerformance;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassStudentWorksInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassStudentWorksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached to. addView below
    // attaches only when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_class_student_works_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassStudentWorksInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups in the order banner, incudeLayout, radarChart, titleBar, tvComment,
    // tvCreatTime, tvPerformance, tvTeacherName. Checking stops at the first null, so later views
    // are never searched once one is missing.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.incudeLayout;
      View incudeLayout = rootView.findViewById(id);
      if (incudeLayout == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding here, whose bind may throw for views
      // missing inside the include before radarChart is even looked up.
      LayoutParentalEvaluationBinding binding_incudeLayout = LayoutParentalEvaluationBinding.bind(incudeLayout);

      id = R.id.radarChart;
      // findViewById is generic, so a view with this ID but another class throws
      // ClassCastException on assignment instead of yielding null.
      RadarChart radarChart = rootView.findViewById(id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvComment;
      ExpandableTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCreatTime;
      TextView tvCreatTime = rootView.findViewById(id);
      if (tvCreatTime == null) {
        break missingId;
      }

      id = R.id.tvPerformance;
      TextView tvPerformance = rootView.findViewById(id);
      if (tvPerformance == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // All eight checks passed; the root is cast to LinearLayout, which throws ClassCastException
      // if the layout's root element is another type.
      return new ActivityClassStudentWorksInfoBinding((LinearLayout) rootView, banner,
          binding_incudeLayout, radarChart, titleBar, tvComment, tvCreatTime, tvPerformance,
          tvTeacherName);
    }
    // Turns the failing int ID into its full resource name, e.g. one ending in id/tvComment, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
