/*
 * Binds the lib_update_app_dialog layout, a LinearLayout root with ten required child views: a
 * button, two image views, a plain View, two nested LinearLayouts, a NumberProgressBar and three
 * text views. Both inflate overloads create the layout and call bind, which resolves each id in a
 * fixed order. It builds the instance only once all ten are found. The first id that finds nothing
 * stops the search and is reported by resource name in a NullPointerException; ids after it are
 * not checked, so fixing one missing view can expose the next.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.R;
import com.common.myapplibrary.update.update_app.view.NumberProgressBar;

public final class LibUpdateAppDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed only as View, so a view of any class with id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llTop;

  /**
   * bind fails with ClassCastException if the npb id belongs to a view that is not a
   * NumberProgressBar.
   */
  @NonNull
  public final NumberProgressBar npb;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfo;

  private LibUpdateAppDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull View line,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llTop, @NonNull NumberProgressBar npb,
      @NonNull TextView tvIgnore, @NonNull TextView tvTitle, @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.line = line;
    this.llClose = llClose;
    this.llTop = llTop;
    this.npb = npb;
    this.tvIgnore = tvIgnore;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibUpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibUpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the dialog root is returned; a true attachToParent then calls
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_update_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibUpdateAppDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // Lookups start at rootView and include its descendants; a view with this id but of another
      // type throws ClassCastException on assignment.
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.npb;
      NumberProgressBar npb = rootView.findViewById(id);
      if (npb == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = rootView.findViewById(id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = rootView.findViewById(id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the root cast throws
      // ClassCastException unless the root is a LinearLayout.
      return new LibUpdateAppDialogBinding((LinearLayout) rootView, btnOk, ivClose, ivTop, line,
          llClose, llTop, npb, tvIgnore, tvTitle, tvUpdateInfo);
    }
    // Example: a layout missing both tv_ignore and tv_update_info stops at tv_ignore, since it is
    // checked first, and the message ends in id/tv_ignore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
