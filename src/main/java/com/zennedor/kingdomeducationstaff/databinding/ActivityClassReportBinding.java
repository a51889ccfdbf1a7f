/*
 * Gives typed access to the activity_class_report views: an image with a delete button, a text
 * input, a submit button, a nested score section and a title bar. inflate creates the view tree
 * and delegates to bind. bind resolves each child by ID in a fixed order and throws on the first
 * one it cannot find, so a returned instance always has every field set. getRoot returns the outer
 * LinearLayout.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;

public final class ActivityClassReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final ImageView ivImg;

  /**
   * Nested binding for the R.id.layout include, built during bind, so a missing view inside that
   * include also stops construction.
   */
  @NonNull
  public final LayoutBiaoxianScoreBinding layout;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityClassReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDel,
      @NonNull TextView btnSubmit, @NonNull EditText etInputContent, @NonNull ImageView ivImg,
      @NonNull LayoutBiaoxianScoreBinding layout, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnSubmit = btnSubmit;
    this.etInputContent = etInputContent;
    this.ivImg = ivImg;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach lets the root pick up the
    // parent's layout params. Attaching is then done by hand, so bind always receives the inflated
    // root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_class_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btnDel, btnSubmit, etInputContent, ivImg, layout, titleBar. Only
    // the first missing ID is reported, so a layout lacking both ivImg and titleBar gives a
    // message naming ivImg alone.
    missingId: {
      id = R.id.btnDel;
      ImageView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      EditText etInputContent = rootView.findViewById(id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // The nested bind runs before titleBar is checked, so an error inside the included layout
      // surfaces first even if titleBar is also missing.
      LayoutBiaoxianScoreBinding binding_layout = LayoutBiaoxianScoreBinding.bind(layout);

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityClassReportBinding((LinearLayout) rootView, btnDel, btnSubmit,
          etInputContent, ivImg, binding_layout, titleBar);
    }
    // getResourceName turns the int ID into its full package:id/name form for the exception text,
    // e.g. ending in id/btnDel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
