/*
 * Wraps layout_parental_evaluation, a LinearLayout root with fifteen exposed fields. The layout
 * field is the root itself, and the other fourteen are child views found by ID. inflate builds the
 * tree and passes the root to bind. bind searches for the fourteen children in declaration order
 * and stops at the first one that is absent. The holder is created only after every lookup
 * succeeds, and all its fields are final, so they always point into one inflated tree.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.view.MyRecyclerView;
import com.lzy.ninegrid.NineGridView;
import com.willy.ratingbar.ScaleRatingBar;

import me.chensir.expandabletextview.ExpandableTextView;

public final class LayoutParentalEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView btnUpLoad;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ExpandableTextView expandTextview2;

  /**
   * This field refers to the same object as rootView, because bind fills it from the root rather
   * than from a lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutContentBg;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final NineGridView nineGirdView;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final MyRecyclerView recList;

  @NonNull
  public final TextView tvScore;

  /**
   * The arguments arrive in field declaration order. rootView and layout receive the same view.
   */
  private LayoutParentalEvaluationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDel,
      @NonNull TextView btnSubmit, @NonNull ImageView btnUpLoad, @NonNull EditText etInput,
      @NonNull ExpandableTextView expandTextview2, @NonNull LinearLayout layout,
      @NonNull RelativeLayout layoutBg, @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout layoutContentBg, @NonNull LinearLayout layoutInput,
      @NonNull NineGridView nineGirdView, @NonNull ScaleRatingBar ratingBar,
      @NonNull MyRecyclerView rcList, @NonNull MyRecyclerView recList, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnSubmit = btnSubmit;
    this.btnUpLoad = btnUpLoad;
    this.etInput = etInput;
    this.expandTextview2 = expandTextview2;
    this.layout = layout;
    this.layoutBg = layoutBg;
    this.layoutContent = layoutContent;
    this.layoutContentBg = layoutContentBg;
    this.layoutInput = layoutInput;
    this.nineGirdView = nineGirdView;
    this.ratingBar = ratingBar;
    this.rcList = rcList;
    this.recList = recList;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LayoutParentalEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParentalEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that addView below can attach the root only on request.
    // Requesting it needs a non-null parent, or addView cannot be called.
    View root = inflater.inflate(R.layout.layout_parental_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParentalEvaluationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each search. When a break happens, id names the exact child that was
    // not found, so the resource name reported below matches it.
    missingId: {
      id = R.id.btnDel;
      TextView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnUpLoad;
      ImageView btnUpLoad = rootView.findViewById(id);
      if (btnUpLoad == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.expandTextview2;
      ExpandableTextView expandTextview2 = rootView.findViewById(id);
      if (expandTextview2 == null) {
        break missingId;
      }

      // No lookup or ID change happens here. id still holds R.id.expandTextview2 until layoutBg
      // assigns it again, so a failure can never name this view.
      LinearLayout layout = (LinearLayout) rootView;

      // From this point the lookups resume in field order. A missing layoutBg, for example, exits
      // with id equal to R.id.layoutBg before layoutContent is searched.
      id = R.id.layoutBg;
      RelativeLayout layoutBg = rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutContentBg;
      FrameLayout layoutContentBg = rootView.findViewById(id);
      if (layoutContentBg == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      LinearLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      // The nineGirdView ID is used exactly as it is spelled in the layout resource.
      id = R.id.nineGirdView;
      NineGridView nineGirdView = rootView.findViewById(id);
      if (nineGirdView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // rcList and recList are separate IDs and must both be present. One list's presence does not
      // satisfy the other's lookup.
      id = R.id.rcList;
      MyRecyclerView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.recList;
      MyRecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The constructor takes sixteen arguments in order. The root appears twice, first cast as
      // rootView and then as layout. The cast throws ClassCastException when the root is not a
      // LinearLayout.
      return new LayoutParentalEvaluationBinding((LinearLayout) rootView, btnDel, btnSubmit,
          btnUpLoad, etInput, expandTextview2, layout, layoutBg, layoutContent, layoutContentBg,
          layoutInput, nineGirdView, ratingBar, rcList, recList, tvScore);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
