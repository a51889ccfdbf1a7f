/*
 * Binds the activity_city_all layout, a LinearLayout root holding a BaseTitleBar, a ListView, a
 * SideBar and a TextView, to typed final fields. inflate creates the tree and delegates to bind,
 * which looks up each child by ID once, so callers read fields instead of calling findViewById. A
 * missing child aborts construction with an exception that names it.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.R;
import com.common.myapplibrary.sortlist.SideBar;

public final class ActivityCityAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final ListView lvCitylist;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityCityAllBinding(@NonNull LinearLayout rootView, @NonNull TextView dialog,
      @NonNull ListView lvCitylist, @NonNull SideBar sideBar,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.lvCitylist = lvCitylist;
    this.sideBar = sideBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view twice;
    // the manual addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_city_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityAllBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.dialog;
      TextView dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.lv_citylist;
      ListView lvCitylist = rootView.findViewById(id);
      if (lvCitylist == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityCityAllBinding((LinearLayout) rootView, dialog, lvCitylist, sideBar,
          titleBar);
    }
    // Converts the failing ID to its resource name for the message; for example, if dialog
    // resolves but lv_citylist does not, the message names lv_citylist and the later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
