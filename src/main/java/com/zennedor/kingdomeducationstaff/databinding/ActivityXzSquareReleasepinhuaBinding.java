/*
 * Provides typed references to the views of the activity_xz_square_releasepinhua layout, whose
 * root is a FrameLayout rather than the LinearLayout used by similar bindings. The fields cover
 * time pickers, a submit button, title and percent inputs, a radio group with two buttons, judge
 * sections, a list, and several labels. inflate loads the layout and calls bind. bind resolves
 * twenty children by id, reuses the root itself as layoutRoot, and returns an immutable instance
 * with twenty-one public fields. If any id is missing, bind throws, naming the first one.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.view.MyRecyclerView;

public final class ActivityXzSquareReleasepinhuaBinding implements ViewBinding {
  /**
   * The layout's top-level FrameLayout, also exposed publicly as layoutRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A RelativeLayout, not a Button, so a click handler set here covers the whole row.
   */
  @NonNull
  public final RelativeLayout btnEndTime;

  @NonNull
  public final LinearLayout btnKj;

  @NonNull
  public final RelativeLayout btnStartTime;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInputTitle;

  @NonNull
  public final EditText etPercent;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final LinearLayout layoutJudges;

  @NonNull
  public final LinearLayout layoutMainJudges;

  /**
   * Always the same object as rootView, because bind casts the root instead of looking this id up.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  /**
   * Kept as a plain View since no subclass behaviour is needed.
   */
  @NonNull
  public final View line;

  /**
   * rbAverage and rbMain are found by id from the root independently of group; nothing in this
   * class links them to it.
   */
  @NonNull
  public final RadioButton rbAverage;

  @NonNull
  public final RadioButton rbMain;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvJudges;

  @NonNull
  public final TextView tvKjName;

  @NonNull
  public final TextView tvMainJudges;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; bind passes rootView twice, once as the root and once as layoutRoot.
   */
  private ActivityXzSquareReleasepinhuaBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnEndTime, @NonNull LinearLayout btnKj,
      @NonNull RelativeLayout btnStartTime, @NonNull TextView btnSubmit,
      @NonNull EditText etInputTitle, @NonNull EditText etPercent, @NonNull RadioGroup group,
      @NonNull LinearLayout layoutJudges, @NonNull LinearLayout layoutMainJudges,
      @NonNull FrameLayout layoutRoot, @NonNull View line, @NonNull RadioButton rbAverage,
      @NonNull RadioButton rbMain, @NonNull MyRecyclerView rcList, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvEndTime, @NonNull TextView tvJudges, @NonNull TextView tvKjName,
      @NonNull TextView tvMainJudges, @NonNull TextView tvStartTime, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnEndTime = btnEndTime;
    this.btnKj = btnKj;
    this.btnStartTime = btnStartTime;
    this.btnSubmit = btnSubmit;
    this.etInputTitle = etInputTitle;
    this.etPercent = etPercent;
    this.group = group;
    this.layoutJudges = layoutJudges;
    this.layoutMainJudges = layoutMainJudges;
    this.layoutRoot = layoutRoot;
    this.line = line;
    this.rbAverage = rbAverage;
    this.rbMain = rbMain;
    this.rcList = rcList;
    this.titleBar = titleBar;
    this.tvEndTime = tvEndTime;
    this.tvJudges = tvJudges;
    this.tvKjName = tvKjName;
    this.tvMainJudges = tvMainJudges;
    this.tvStartTime = tvStartTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, matching the ViewBinding contract with a narrower type.
    return rootView;
  }

  @NonNull
  public static ActivityXzSquareReleasepinhuaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzSquareReleasepinhuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent, and
    // leaves attachment to addView.
    View root = inflater.inflate(R.layout.activity_xz_square_releasepinhua, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzSquareReleasepinhuaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btnEndTime;
      RelativeLayout btnEndTime = rootView.findViewById(id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btnKj;
      LinearLayout btnKj = rootView.findViewById(id);
      if (btnKj == null) {
        break missingId;
      }

      id = R.id.btnStartTime;
      RelativeLayout btnStartTime = rootView.findViewById(id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInputTitle;
      EditText etInputTitle = rootView.findViewById(id);
      if (etInputTitle == null) {
        break missingId;
      }

      id = R.id.etPercent;
      EditText etPercent = rootView.findViewById(id);
      if (etPercent == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.layoutJudges;
      LinearLayout layoutJudges = rootView.findViewById(id);
      if (layoutJudges == null) {
        break missingId;
      }

      id = R.id.layoutMainJudges;
      LinearLayout layoutMainJudges = rootView.findViewById(id);
      if (layoutMainJudges == null) {
        break missingId;
      }

      // No findViewById here: the root stands in for layoutRoot, so id is not updated and no null
      // check is needed. If the next lookup fails, id already names that lookup.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.line;
      // Looked up as a plain View, so any view class under this id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rbAverage;
      // An id that resolves to a view that is not a RadioButton throws ClassCastException here
      // rather than reaching the null check.
      RadioButton rbAverage = rootView.findViewById(id);
      if (rbAverage == null) {
        break missingId;
      }

      id = R.id.rbMain;
      RadioButton rbMain = rootView.findViewById(id);
      if (rbMain == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvJudges;
      TextView tvJudges = rootView.findViewById(id);
      if (tvJudges == null) {
        break missingId;
      }

      id = R.id.tvKjName;
      TextView tvKjName = rootView.findViewById(id);
      if (tvKjName == null) {
        break missingId;
      }

      id = R.id.tvMainJudges;
      TextView tvMainJudges = rootView.findViewById(id);
      if (tvMainJudges == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; layoutRoot and the first argument are the
      // same object.
      return new ActivityXzSquareReleasepinhuaBinding((FrameLayout) rootView, btnEndTime, btnKj,
          btnStartTime, btnSubmit, etInputTitle, etPercent, group, layoutJudges, layoutMainJudges,
          layoutRoot, line, rbAverage, rbMain, rcList, titleBar, tvEndTime, tvJudges, tvKjName,
          tvMainJudges, tvStartTime, tvTips);
    }
    // Translates the failing id, for example the one for tvTips, into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
