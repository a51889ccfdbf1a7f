/*
 * Binds the activity_xz_square_choose layout: an ImageView delete button, a search EditText, a
 * title bar, and a LayoutListviewBinding for an included list layout. inflate creates the root and
 * passes it to bind. bind finds each child, binds the included layout, and returns the immutable
 * instance, or throws naming the first missing id.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.databinding.LayoutListviewBinding;

public final class ActivityXzSquareChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final EditText etSearch;

  /**
   * A nested binding rather than a view; its children are reached through it.
   */
  @NonNull
  public final LayoutListviewBinding layout;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Called only from bind once all four children are found.
   */
  private ActivityXzSquareChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDel,
      @NonNull EditText etSearch, @NonNull LayoutListviewBinding layout,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.etSearch = etSearch;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ActivityXzSquareChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzSquareChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment happens below.
    View root = inflater.inflate(R.layout.activity_xz_square_choose, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzSquareChooseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btnDel;
      ImageView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout;
      // Kept as a plain View because only the nested binding built from it is stored.
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // Binds the included list layout's children before titleBar is looked up, so a failure
      // inside it comes first.
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityXzSquareChooseBinding((LinearLayout) rootView, btnDel, etSearch,
          binding_layout, titleBar);
    }
    // id still names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
