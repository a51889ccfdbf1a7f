/*
 * Wraps selcet_opition_layout, a LinearLayout root with cancel and select text views, three
 * WheelView columns inside an optionspicker container, and a selectShow text view. inflate builds
 * the tree and passes the root to bind. bind searches for each child by ID in field order and
 * stops at the first one that is absent. rootLayout is the root itself rather than a child found
 * by lookup. The holder exists only once every required view has been found.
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
import com.contrarywind.view.WheelView;

public final class SelcetOpitionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  /**
   * This field holds the same object as rootView, because bind fills it by casting the root
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView selectShow;

  /**
   * The arguments follow field order, and the root is passed twice, as rootView and as rootLayout.
   */
  private SelcetOpitionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull LinearLayout rootLayout,
      @NonNull TextView select, @NonNull TextView selectShow) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.rootLayout = rootLayout;
    this.select = select;
    this.selectShow = selectShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelcetOpitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelcetOpitionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to resolve layout params only. Attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.selcet_opition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelcetOpitionLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its ID in id first. A missing options2, for example, exits with id equal
    // to R.id.options2, and options3 is not searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      // This step does no lookup, so id keeps R.id.optionspicker until select is searched, and a
      // failure can never name this view.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.select;
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // The field selectShow is found under the resource ID select_show, so renaming either the
      // field or the ID means the two must still match here.
      id = R.id.select_show;
      TextView selectShow = rootView.findViewById(id);
      if (selectShow == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new SelcetOpitionLayoutBinding((LinearLayout) rootView, cancel, options1, options2,
          options3, optionspicker, rootLayout, select, selectShow);
    }
    // getResourceName turns the failed ID into the resource name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
