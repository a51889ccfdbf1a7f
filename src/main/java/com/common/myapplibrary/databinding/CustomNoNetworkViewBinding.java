/*
 * Binds the custom_no_network_view layout, a RelativeLayout root with an ImageView and a TextView,
 * to typed fields. bind resolves the two children by ID and reuses the root itself as
 * noNetworkView, so that field and getRoot return the same object. A missing child throws with its
 * resource name.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.R;

public final class CustomNoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noNetworkRetryView;

  @NonNull
  public final RelativeLayout noNetworkView;

  @NonNull
  public final TextView noNetworkViewTv;

  private CustomNoNetworkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noNetworkRetryView, @NonNull RelativeLayout noNetworkView,
      @NonNull TextView noNetworkViewTv) {
    this.rootView = rootView;
    this.noNetworkRetryView = noNetworkRetryView;
    this.noNetworkView = noNetworkView;
    this.noNetworkViewTv = noNetworkViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only sets layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNoNetworkViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and only a missing child breaks out, so the throw below
    // names whichever child was absent.
    missingId: {
      id = R.id.no_network_retry_view;
      ImageView noNetworkRetryView = rootView.findViewById(id);
      if (noNetworkRetryView == null) {
        break missingId;
      }

      // The root layout itself is the no-network view
      RelativeLayout noNetworkView = (RelativeLayout) rootView;

      id = R.id.no_network_view_tv;
      TextView noNetworkViewTv = rootView.findViewById(id);
      if (noNetworkViewTv == null) {
        break missingId;
      }

      // The same root reference fills both rootView and noNetworkView; a root that is not a
      // RelativeLayout throws ClassCastException at the casts.
      return new CustomNoNetworkViewBinding((RelativeLayout) rootView, noNetworkRetryView,
          noNetworkView, noNetworkViewTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
