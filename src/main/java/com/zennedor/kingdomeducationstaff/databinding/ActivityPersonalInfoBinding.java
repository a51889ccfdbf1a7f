/*
 * Keeps typed references to the personal info layout: four RelativeLayout rows, a job row, text
 * views, a rounded image, a plain View, an exit button and a title bar. inflate builds the tree
 * from R.layout.activity_personal_info and passes its root to bind. bind finds twelve children by
 * ID in a set order and builds the holder, or throws naming the first ID it could not find. The
 * root must be a RelativeLayout, because bind casts it for both the private root and layoutRoot,
 * so the two hold the same object.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExit;

  /**
   * btnName, btnPassword and btnTel are typed as RelativeLayout containers rather than Button
   * widgets.
   */
  @NonNull
  public final RelativeLayout btnName;

  @NonNull
  public final RelativeLayout btnPassword;

  @NonNull
  public final RelativeLayout btnTel;

  @NonNull
  public final RelativeLayout layoutJob;

  /**
   * Same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvTel;

  /**
   * Typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View vjob;

  /**
   * Private, so holders exist only once bind has found all twelve views.
   */
  private ActivityPersonalInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExit,
      @NonNull RelativeLayout btnName, @NonNull RelativeLayout btnPassword,
      @NonNull RelativeLayout btnTel, @NonNull RelativeLayout layoutJob,
      @NonNull RelativeLayout layoutRoot, @NonNull RoundedImageView rivHead,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvChangePassword, @NonNull TextView tvName,
      @NonNull TextView tvRelation, @NonNull TextView tvTel, @NonNull View vjob) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnName = btnName;
    this.btnPassword = btnPassword;
    this.btnTel = btnTel;
    this.layoutJob = layoutJob;
    this.layoutRoot = layoutRoot;
    this.rivHead = rivHead;
    this.titleBar = titleBar;
    this.tvChangePassword = tvChangePassword;
    this.tvName = tvName;
    this.tvRelation = tvRelation;
    this.tvTel = tvTel;
    this.vjob = vjob;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A true attachToParent requires
    // a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // id is assigned before every lookup, so a break leaves it on the failure. With btnTel
    // missing, id is R.id.btnTel, and layoutJob through vjob are not searched.
    missingId: {
      id = R.id.btnExit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnName;
      RelativeLayout btnName = rootView.findViewById(id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.btnPassword;
      RelativeLayout btnPassword = rootView.findViewById(id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.btnTel;
      RelativeLayout btnTel = rootView.findViewById(id);
      if (btnTel == null) {
        break missingId;
      }

      id = R.id.layoutJob;
      RelativeLayout layoutJob = rootView.findViewById(id);
      if (layoutJob == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first five
      // lookups and before rivHead.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.rivHead;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.vjob;
      View vjob = rootView.findViewById(id);
      if (vjob == null) {
        break missingId;
      }

      // rootView and layoutRoot are passed as the same object.
      return new ActivityPersonalInfoBinding((RelativeLayout) rootView, btnExit, btnName,
          btnPassword, btnTel, layoutJob, layoutRoot, rivHead, titleBar, tvChangePassword, tvName,
          tvRelation, tvTel, vjob);
    }
    // getResourceName turns the failed integer ID into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
