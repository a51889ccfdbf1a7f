/*
 * Keeps typed references to a screen with a status container, four CheckedTextView items, a
 * NoScrollViewPager and a title bar. inflate builds the tree from
 * R.layout.activity_personal_recordinfo and passes it to bind. bind finds the seven children by ID
 * in a set order and returns the holder, or throws naming the first missing ID. The root must be a
 * LinearLayout, and it is cast only when the holder is built.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.zennedor.kingdomeducationstaff.view.NoScrollViewPager;
import com.common.myapplibrary.BaseTitleBar;

public final class ActivityPersonalRecordinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Each CheckedTextView keeps a checked flag, and this class leaves it as the layout set it.
   */
  @NonNull
  public final CheckedTextView tvStatus1;

  @NonNull
  public final CheckedTextView tvStatus2;

  @NonNull
  public final CheckedTextView tvStatus3;

  @NonNull
  public final CheckedTextView tvStatus4;

  /**
   * NoScrollViewPager comes from the app's own view package, and bind looks it up last.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private; only bind calls it, after all seven views are found.
   */
  private ActivityPersonalRecordinfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutStatus, @NonNull BaseTitleBar titleBar,
      @NonNull CheckedTextView tvStatus1, @NonNull CheckedTextView tvStatus2,
      @NonNull CheckedTextView tvStatus3, @NonNull CheckedTextView tvStatus4,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.titleBar = titleBar;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvStatus3 = tvStatus3;
    this.tvStatus4 = tvStatus4;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalRecordinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalRecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_personal_recordinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalRecordinfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // id is set before each lookup, so a break leaves it on the failure. If tvStatus3 is missing,
    // id is R.id.tvStatus3, and tvStatus4 and viewPager are not searched.
    missingId: {
      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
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

      id = R.id.tvStatus4;
      CheckedTextView tvStatus4 = rootView.findViewById(id);
      if (tvStatus4 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a root that is not a LinearLayout gives
      // ClassCastException rather than a missing-ID error.
      return new ActivityPersonalRecordinfoBinding((LinearLayout) rootView, layoutStatus, titleBar,
          tvStatus1, tvStatus2, tvStatus3, tvStatus4, viewPager);
    }
    // The message is the prefix followed by this resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
