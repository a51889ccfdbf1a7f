/*
 * Wraps the activity_preview layout, exposing the btnDownload ImageButton, the title bar and a
 * ViewPagerCompat beneath a RelativeLayout root. bind verifies the three ids in order and throws
 * on the first missing one.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.view.ViewPagerCompat;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * Private field backing getRoot; despite the names, it holds the same object as the public
   * rootView field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageButton btnDownload;

  /**
   * Public alias of the root: bind passes the same RelativeLayout for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ViewPagerCompat viewPager;

  private ActivityPreviewBinding(@NonNull RelativeLayout root, @NonNull ImageButton btnDownload,
      @NonNull RelativeLayout rootView, @NonNull BaseTitleBar titleBar,
      @NonNull ViewPagerCompat viewPager) {
    this.root = root;
    this.btnDownload = btnDownload;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only through addView below, which requires a non-null parent when
    // it is true.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnDownload;
      ImageButton btnDownload = rootView.findViewById(R.id.btnDownload);
      if (btnDownload == null) {
        break missingId;
      }

      // The root needs no lookup, so id is untouched. The cast runs before titleBar is checked, so
      // a non-RelativeLayout root throws ClassCastException even if later views are missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerCompat viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPreviewBinding(rootLayout, btnDownload, rootLayout, titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
