/*
 * Binds the fragment_class layout: five required views plus a nested LayoutListviewBinding built
 * from the view with id layout, all under a LinearLayout root. inflate creates the tree and
 * optionally attaches it, then passes the root to bind. bind checks each id in turn and throws on
 * the first one that is absent. Because the nested binding is a second object created inside bind,
 * the list layout's views are reached one level down, through the layout field.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.databinding.LayoutListviewBinding;

@SuppressWarnings({"unused", "deprecation"}) public final class FragmentClassBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClass;

  @NonNull
  public final TextView btnDate;

  // Holds a binding rather than a View; its root is the view found under R.id.layout.
  @NonNull
  public final LayoutListviewBinding layout;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvStuClassName;

  @NonNull
  public final TextView tvStuName;

  private FragmentClassBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClass,
      @NonNull TextView btnDate, @NonNull LayoutListviewBinding layout,
      @NonNull RelativeLayout layoutTop, @NonNull TextView tvStuClassName,
      @NonNull TextView tvStuName) {
    this.rootView = rootView;
    this.btnClass = btnClass;
    this.btnDate = btnDate;
    this.layout = layout;
    this.layoutTop = layoutTop;
    this.tvStuClassName = tvStuClassName;
    this.tvStuName = tvStuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is what reaches bind; parent
    // is used only to supply layout params.
    View root = inflater.inflate(R.layout.fragment_class, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.btnClass;
      TextView btnClass = rootView.findViewById(id);
      if (btnClass == null) {
        break missingId;
      }

      id = R.id.btnDate;
      TextView btnDate = rootView.findViewById(id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.layout;
      // Looked up as a plain View, because LayoutListviewBinding.bind takes over from here on the
      // next step.
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // This call runs before layoutTop and the two name TextViews are checked, so it takes place
      // even when a later lookup fails and the method throws.
      LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

      id = R.id.layoutTop;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvStuClassName;
      TextView tvStuClassName = rootView.findViewById(id);
      if (tvStuClassName == null) {
        break missingId;
      }

      id = R.id.tvStuName;
      TextView tvStuName = rootView.findViewById(id);
      if (tvStuName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type raises
      // ClassCastException.
      return new FragmentClassBinding((LinearLayout) rootView, btnClass, btnDate, binding_layout,
          layoutTop, tvStuClassName, tvStuName);
    }
    // If, for example, only tvStuName is missing, every earlier lookup passes and the message
    // carries the resource name of R.id.tvStuName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
