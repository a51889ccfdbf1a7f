/*
 * Holds typed references to the views of the activity_xz_opinionhandling_info layout so callers
 * reach them without repeated lookups. Either inflate overload loads the layout and passes its
 * root to bind. bind resolves thirteen child views by id and hands them, with the root, to the
 * private constructor. Callers that already have an inflated view can call bind directly. Every
 * field is final and set once, so an instance never changes after bind returns, and bind throws
 * rather than return one with a view missing.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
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

public final class ActivityXzOpinionhandlingInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot so it satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNoShow;

  @NonNull
  public final TextView btnShow;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final MyRecyclerView imgList;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final MyRecyclerView recList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvLabel;

  /**
   * tvStatus1 to tvStatus3 are found independently by id; nothing in this class links their
   * checked states.
   */
  @NonNull
  public final CheckedTextView tvStatus1;

  @NonNull
  public final CheckedTextView tvStatus2;

  @NonNull
  public final CheckedTextView tvStatus3;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private ActivityXzOpinionhandlingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNoShow, @NonNull TextView btnShow, @NonNull EditText etInput,
      @NonNull MyRecyclerView imgList, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutReply, @NonNull RelativeLayout layoutStatus,
      @NonNull MyRecyclerView recList, @NonNull BaseTitleBar titleBar, @NonNull TextView tvLabel,
      @NonNull CheckedTextView tvStatus1, @NonNull CheckedTextView tvStatus2,
      @NonNull CheckedTextView tvStatus3) {
    this.rootView = rootView;
    this.btnNoShow = btnNoShow;
    this.btnShow = btnShow;
    this.etInput = etInput;
    this.imgList = imgList;
    this.layoutButton = layoutButton;
    this.layoutReply = layoutReply;
    this.layoutStatus = layoutStatus;
    this.recList = recList;
    this.titleBar = titleBar;
    this.tvLabel = tvLabel;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvStatus3 = tvStatus3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXzOpinionhandlingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzOpinionhandlingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_xz_opinionhandling_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzOpinionhandlingInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btnNoShow;
      TextView btnNoShow = rootView.findViewById(id);
      if (btnNoShow == null) {
        break missingId;
      }

      id = R.id.btnShow;
      TextView btnShow = rootView.findViewById(id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.imgList;
      MyRecyclerView imgList = rootView.findViewById(id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutReply;
      LinearLayout layoutReply = rootView.findViewById(id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.recList;
      MyRecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus1;
      CheckedTextView tvStatus1 = rootView.findViewById(id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      CheckedTextView tvStatus2 = rootView.findViewById(id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tvStatus3;
      CheckedTextView tvStatus3 = rootView.findViewById(id);
      if (tvStatus3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityXzOpinionhandlingInfoBinding((LinearLayout) rootView, btnNoShow, btnShow,
          etInput, imgList, layoutButton, layoutReply, layoutStatus, recList, titleBar, tvLabel,
          tvStatus1, tvStatus2, tvStatus3);
    }
    // Maps the integer id of the failed lookup to its resource name, in the form
    // package:id/btnShow, so the message names the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
