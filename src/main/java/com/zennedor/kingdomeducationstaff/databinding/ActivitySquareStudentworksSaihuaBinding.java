/*
 * Binds the activity_square_studentworks_saihua layout to typed fields under a LinearLayout root:
 * a MyRecyclerView, a title bar and three TextViews. inflate builds the tree and passes its root
 * to bind. bind checks five ids in order and either returns an instance with all fields set or
 * throws an exception naming the first missing id. Callers get views straight from the fields,
 * with no further findViewById calls.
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
import com.common.myapplibrary.view.MyRecyclerView;

public final class ActivitySquareStudentworksSaihuaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView list;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * tv1, tvReason and tvScore are all TextViews, each tied to its own id.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvScore;

  /**
   * Private; only bind constructs instances, after all five views are found.
   */
  private ActivitySquareStudentworksSaihuaBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView list, @NonNull BaseTitleBar titleBar, @NonNull TextView tv1,
      @NonNull TextView tvReason, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.list = list;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvReason = tvReason;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root element's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivitySquareStudentworksSaihuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquareStudentworksSaihuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the layout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_square_studentworks_saihua, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquareStudentworksSaihuaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run list, titleBar, tv1, tvReason, tvScore. For example, if tvReason and tvScore were
    // both missing, id would equal R.id.tvReason at the break, and that name would be reported.
    missingId: {
      id = R.id.list;
      MyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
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

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The three TextViews share a type, so a wrong argument order would compile and silently
      // wire the wrong views.
      return new ActivitySquareStudentworksSaihuaBinding((LinearLayout) rootView, list, titleBar,
          tv1, tvReason, tvScore);
    }
    // id holds whichever lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
