/*
 * Binds the activity_guide layout, a RelativeLayout with a Button and an MZBannerView, to final
 * fields built once in bind. inflate creates the tree and forwards it to bind, which fails fast
 * with an exception naming the first required child it cannot find.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.R;
import com.common.myapplibrary.mzbanner.MZBannerView;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button splaseStartBtn;

  @NonNull
  public final MZBannerView splaseViewpager;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull Button splaseStartBtn,
      @NonNull MZBannerView splaseViewpager) {
    this.rootView = rootView;
    this.splaseStartBtn = splaseStartBtn;
    this.splaseViewpager = splaseViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens in the next step, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing child breaks out with id still set to that child's ID; only full
    // success returns from inside.
    missingId: {
      id = R.id.splase_start_btn;
      Button splaseStartBtn = rootView.findViewById(id);
      if (splaseStartBtn == null) {
        break missingId;
      }

      id = R.id.splase_viewpager;
      MZBannerView splaseViewpager = rootView.findViewById(id);
      if (splaseViewpager == null) {
        break missingId;
      }

      return new ActivityGuideBinding((RelativeLayout) rootView, splaseStartBtn, splaseViewpager);
    }
    // Looks up the readable name of the missing ID; a missing splase_viewpager, for example,
    // yields a message ending with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
