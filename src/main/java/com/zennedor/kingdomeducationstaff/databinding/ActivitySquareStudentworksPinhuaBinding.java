/*
 * Binds activity_square_studentworks_pinhua to twelve typed view fields under a LinearLayout root.
 * The views are a title bar, an EditText, two MyRecyclerView lists, a RelativeLayout, a nested
 * LinearLayout and several TextViews. inflate builds the tree and passes its root to bind. bind
 * checks the twelve ids in a fixed order and returns an instance only when every view is present;
 * otherwise it throws with the name of the first missing id.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.view.MyRecyclerView;

public final class ActivitySquareStudentworksPinhuaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExpan;

  /**
   * Declared as a RelativeLayout. The view with this id must be a RelativeLayout or a subclass, or
   * the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnScore;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Typed as EditText, so a plain TextView under this id would fail the assignment in bind.
   */
  @NonNull
  public final EditText etInput;

  /**
   * A LinearLayout distinct from rootView, found by its own id layoutPj.
   */
  @NonNull
  public final LinearLayout layoutPj;

  /**
   * list and rcPjList are both MyRecyclerView but come from different ids, so each must be looked
   * up by its own id and kept apart.
   */
  @NonNull
  public final MyRecyclerView list;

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

  /**
   * Private, so every instance comes from bind with all twelve references non-null.
   */
  private ActivitySquareStudentworksPinhuaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExpan, @NonNull RelativeLayout btnScore, @NonNull TextView btnSubmit,
      @NonNull EditText etInput, @NonNull LinearLayout layoutPj, @NonNull MyRecyclerView list,
      @NonNull MyRecyclerView rcPjList, @NonNull BaseTitleBar titleBar, @NonNull TextView tv1,
      @NonNull TextView tvLevel, @NonNull TextView tvScore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnExpan = btnExpan;
    this.btnScore = btnScore;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.layoutPj = layoutPj;
    this.list = list;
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

  /**
   * With no parent, the root element's layout_ attributes are dropped by LayoutInflater.
   */
  @NonNull
  public static ActivitySquareStudentworksPinhuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquareStudentworksPinhuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent, so bind receives the view it
    // expects. parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_square_studentworks_pinhua, parent, false);
    // Needs a non-null parent when true; a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquareStudentworksPinhuaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first miss. If etInput and tvTime were both
    // absent, id would still hold R.id.etInput at the break, so only etInput is reported.
    missingId: {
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

      id = R.id.layoutPj;
      LinearLayout layoutPj = rootView.findViewById(id);
      if (layoutPj == null) {
        break missingId;
      }

      id = R.id.list;
      MyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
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

      // Seven arguments are TextViews or share a type with a neighbour, so a swapped order would
      // compile yet bind the wrong views. Keep it matching the constructor.
      return new ActivitySquareStudentworksPinhuaBinding((LinearLayout) rootView, btnExpan,
          btnScore, btnSubmit, etInput, layoutPj, list, rcPjList, titleBar, tv1, tvLevel, tvScore,
          tvTime);
    }
    // Reached only by a break, with id holding the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
