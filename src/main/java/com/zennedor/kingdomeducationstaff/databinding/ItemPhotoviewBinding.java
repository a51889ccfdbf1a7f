/*
 * Binds the item_photoview layout, whose FrameLayout root holds a progress bar, a PinchImageView
 * and a StandardGSYVideoPlayer. inflate builds the tree, and bind finds all three by id, throwing
 * a NullPointerException that names the first one missing.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.view.PinchImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ItemPhotoviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final PinchImageView pv;

  /**
   * Typed as StandardGSYVideoPlayer, so the view with R.id.video must be that class or a subclass;
   * otherwise bind fails with a ClassCastException.
   */
  @NonNull
  public final StandardGSYVideoPlayer video;

  private ItemPhotoviewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pb,
      @NonNull PinchImageView pv, @NonNull StandardGSYVideoPlayer video) {
    this.rootView = rootView;
    this.pb = pb;
    this.pv = pv;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root.
    // The add is then done only if asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pv;
      PinchImageView pv = rootView.findViewById(id);
      if (pv == null) {
        break missingId;
      }

      id = R.id.video;
      StandardGSYVideoPlayer video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all three views are found. The root must be a FrameLayout, unlike the
      // LinearLayout roots of the other item bindings here.
      return new ItemPhotoviewBinding((FrameLayout) rootView, pb, pv, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
