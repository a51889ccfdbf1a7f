/*
 * Gives typed access to the views of the activity_xz_shucai_info layout: a copy button, a cover
 * image, a title bar, a content TextView and an UnderlineTextView for a download address. inflate
 * loads the layout and calls bind. bind looks up each of the five children by id under a root that
 * must be a LinearLayout, then builds the immutable instance. If any child is absent, bind throws,
 * naming the first missing id.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.zennedor.kingdomeducationstaff.view.UnderlineTextView;
import com.common.myapplibrary.BaseTitleBar;

public final class ActivityXzShucaiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  /**
   * Stored with its project-specific type, so callers can use UnderlineTextView methods without
   * casting.
   */
  @NonNull
  public final UnderlineTextView tvDownloadUrl;

  /**
   * Private, so instances exist only after bind has checked all five children.
   */
  private ActivityXzShucaiInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull ImageView ivCover, @NonNull BaseTitleBar titleBar, @NonNull TextView tvContent,
      @NonNull UnderlineTextView tvDownloadUrl) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivCover = ivCover;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvDownloadUrl = tvDownloadUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, never a child.
    return rootView;
  }

  @NonNull
  public static ActivityXzShucaiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzShucaiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets the root pick up layout params, while
    // addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_xz_shucai_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzShucaiInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btnCopy;
      TextView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDownloadUrl;
      // The assignment infers UnderlineTextView from the variable, so a view of another class
      // under this id would throw ClassCastException here rather than return null.
      UnderlineTextView tvDownloadUrl = rootView.findViewById(id);
      if (tvDownloadUrl == null) {
        break missingId;
      }

      return new ActivityXzShucaiInfoBinding((LinearLayout) rootView, btnCopy, ivCover, titleBar,
          tvContent, tvDownloadUrl);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
