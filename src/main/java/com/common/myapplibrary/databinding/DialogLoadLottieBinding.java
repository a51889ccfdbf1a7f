/*
 * Binds the dialog_load_lottie layout, a LinearLayout root holding a LottieAnimationView and a
 * message TextView, to typed fields. bind looks up those two children by ID and reuses the root as
 * loadBg, so loadBg and getRoot return the same object. It throws naming the first missing child.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.common.myapplibrary.R;

public final class DialogLoadLottieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView idTvLoadingmsg;

  @NonNull
  public final LinearLayout loadBg;

  private DialogLoadLottieBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView idTvLoadingmsg,
      @NonNull LinearLayout loadBg) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.idTvLoadingmsg = idTvLoadingmsg;
    this.loadBg = loadBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation; the addView below runs only when
    // attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_load_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadLottieBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves the missing ID for the message below.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.id_tv_loadingmsg;
      TextView idTvLoadingmsg = rootView.findViewById(id);
      if (idTvLoadingmsg == null) {
        break missingId;
      }

      // The root layout itself is the loading background
      LinearLayout loadBg = (LinearLayout) rootView;

      return new DialogLoadLottieBinding((LinearLayout) rootView, animationView, idTvLoadingmsg,
          loadBg);
    }
    // For example, if animation_view resolves but id_tv_loadingmsg does not, the message ends with
    // the resource name of id_tv_loadingmsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
