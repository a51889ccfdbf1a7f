/*
 * Binds the activity_logo layout, a FrameLayout root with a TextView, a RelativeLayout and two
 * ImageViews, to public final fields. The inflate overloads create the tree and delegate to bind,
 * which checks the four children in a fixed order and throws naming the first one absent. A
 * binding object therefore exists only when all four were found.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.R;

public final class ActivityLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final ImageView startLogo;

  @NonNull
  public final ImageView welcomeAd;

  private ActivityLogoBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSkip,
      @NonNull RelativeLayout layoutBanner, @NonNull ImageView startLogo,
      @NonNull ImageView welcomeAd) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.layoutBanner = layoutBanner;
    this.startLogo = startLogo;
    this.welcomeAd = welcomeAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so parent only shapes layout params; attachToParent true with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnSkip, layoutBanner, startLogo, then welcomeAd; id tracks the current one so
    // the error below reports exactly where the sequence stopped.
    missingId: {
      id = R.id.btnSkip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      RelativeLayout layoutBanner = rootView.findViewById(id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.startLogo;
      ImageView startLogo = rootView.findViewById(id);
      if (startLogo == null) {
        break missingId;
      }

      id = R.id.welcomeAd;
      ImageView welcomeAd = rootView.findViewById(id);
      if (welcomeAd == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityLogoBinding((FrameLayout) rootView, btnSkip, layoutBanner, startLogo,
          welcomeAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
