/*
 * Binds the title bar of R.layout.activity_news_list and the layout included under R.id.layout,
 * exposing the included layout as a nested LayoutListviewBinding rather than a plain view. bind
 * finds the included root and binds it at once, then finds the title bar, and throws naming the
 * first ID it cannot resolve.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.databinding.LayoutListviewBinding;

public final class ActivityNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding object, so callers reach the included views through it rather than through
   * this class.
   */
  @NonNull
  public final LayoutListviewBinding layout;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityNewsListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListviewBinding layout, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported below.
    int id;
    missingId: {
      id = R.id.layout;
      // Typed as plain View because it is only handed to LayoutListviewBinding.bind.
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // Runs before titleBar is looked up, so anything this call throws surfaces even if titleBar
      // is also missing.
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw included view.
      return new ActivityNewsListBinding((LinearLayout) rootView, binding_layout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
