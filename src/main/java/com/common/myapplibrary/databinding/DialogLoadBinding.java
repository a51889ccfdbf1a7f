/*
 * Binds the dialog_load layout, a LinearLayout root with a loading-message TextView and an
 * ImageView, to public final fields. inflate produces the tree and passes it to bind, which
 * resolves id_tv_loadingmsg, then loadingImageView, and throws naming the first one it cannot
 * find.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.R;

public final class DialogLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvLoadingmsg;

  @NonNull
  public final ImageView loadingImageView;

  private DialogLoadBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvLoadingmsg,
      @NonNull ImageView loadingImageView) {
    this.rootView = rootView;
    this.idTvLoadingmsg = idTvLoadingmsg;
    this.loadingImageView = loadingImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; attaching is done manually and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, skipping the return.
    missingId: {
      id = R.id.id_tv_loadingmsg;
      TextView idTvLoadingmsg = rootView.findViewById(id);
      if (idTvLoadingmsg == null) {
        break missingId;
      }

      id = R.id.loadingImageView;
      ImageView loadingImageView = rootView.findViewById(id);
      if (loadingImageView == null) {
        break missingId;
      }

      return new DialogLoadBinding((LinearLayout) rootView, idTvLoadingmsg, loadingImageView);
    }
    // For example, a missing loadingImageView leaves id at R.id.loadingImageView, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
