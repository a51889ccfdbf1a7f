/*
 * Inflates the activity_xz_square_studentworks_tuixuan layout and holds typed references to its
 * thirteen required child views and its LinearLayout root. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order. bind either builds the object or throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once by
 * the private constructor, so a binding stays tied to the view tree it was built from.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.view.MyRecyclerView;

@SuppressWarnings({"unused", "deprecation"}) public final class ActivityXzSquareStudentworksTuixuanBinding implements ViewBinding {

  // The same object that was passed to bind, cast to LinearLayout; getRoot hands it back.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExpan;

  @NonNull
  public final RelativeLayout btnScore;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInput;

  // list and rcPjList are both MyRecyclerView and differ only by id, so swapping R.id.list and
  // R.id.rcPjList in bind would still compile and bind the wrong lists.
  @NonNull
  public final MyRecyclerView list;

  // rbIn and rbOut share a type as well, so only the ids used in bind keep them apart.
  @NonNull
  public final RadioButton rbIn;

  @NonNull
  public final RadioButton rbOut;

  @NonNull
  public final MyRecyclerView rcPjList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  // Six parameters are TextView and two are MyRecyclerView, so the argument order in bind's
  // constructor call must match this list exactly or views land in the wrong fields without a
  // compile error.
  private ActivityXzSquareStudentworksTuixuanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExpan, @NonNull RelativeLayout btnScore, @NonNull TextView btnSubmit,
      @NonNull EditText etInput, @NonNull MyRecyclerView list, @NonNull RadioButton rbIn,
      @NonNull RadioButton rbOut, @NonNull MyRecyclerView rcPjList, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tv1, @NonNull TextView tvLevel, @NonNull TextView tvScore,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnExpan = btnExpan;
    this.btnScore = btnScore;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.list = list;
    this.rbIn = rbIn;
    this.rbOut = rbOut;
    this.rcPjList = rcPjList;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvLevel = tvLevel;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXzSquareStudentworksTuixuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzSquareStudentworksTuixuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: with true the inflater would return
    // parent instead of the new view, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_xz_square_studentworks_tuixuan, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzSquareStudentworksTuixuanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so if both tv1 and tvTime are absent the exception names tv1,
      // the earlier of the two.
      id = R.id.btnExpan;
      TextView btnExpan = rootView.findViewById(id);
      if (btnExpan == null) {
        break missingId;
      }

      id = R.id.btnScore;
      RelativeLayout btnScore = rootView.findViewById(id);
      if (btnScore == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.list;
      MyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rbIn;
      RadioButton rbIn = rootView.findViewById(id);
      if (rbIn == null) {
        break missingId;
      }

      id = R.id.rbOut;
      RadioButton rbOut = rootView.findViewById(id);
      if (rbOut == null) {
        break missingId;
      }

      id = R.id.rcPjList;
      MyRecyclerView rcPjList = rootView.findViewById(id);
      if (rcPjList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has already passed.
      return new ActivityXzSquareStudentworksTuixuanBinding((LinearLayout) rootView, btnExpan,
          btnScore, btnSubmit, etInput, list, rbIn, rbOut, rcPjList, titleBar, tv1, tvLevel,
          tvScore, tvTime);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
