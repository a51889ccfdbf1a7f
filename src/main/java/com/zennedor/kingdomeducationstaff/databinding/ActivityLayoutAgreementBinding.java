/*
 * Holds the LinearLayout root and four TextViews of R.layout.activity_layout_agreement. The
 * inflate overloads inflate that layout and defer to bind, which looks up btnAgree, btnCancel, tv1
 * and tvInfo in that order and fails on the first one that is absent.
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

public final class ActivityLayoutAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private; bind calls it only after every argument has been found non-null.
   */
  private ActivityLayoutAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAgree, @NonNull TextView btnCancel, @NonNull TextView tv1,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.tv1 = tv1;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view returned is the layout's own root; attachment is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_layout_agreement, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutAgreementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported below.
    int id;
    // Example: with btnAgree and btnCancel present but tv1 absent, the break runs with id equal to
    // R.id.tv1, and tvInfo is never looked up.
    missingId: {
      id = R.id.btnAgree;
      TextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLayoutAgreementBinding((LinearLayout) rootView, btnAgree, btnCancel, tv1,
          tvInfo);
    }
    // The message carries the resource name of the missing ID, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
