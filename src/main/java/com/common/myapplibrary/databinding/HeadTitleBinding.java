/*
 * Wraps the head_title layout so callers get its title-bar views as typed fields instead of
 * repeated lookups. Either inflate overload creates the layout and hands the new root to bind,
 * which resolves each required child by id, casts the root to FrameLayout and builds the instance.
 * bind can also be called directly on a view that was already inflated elsewhere. A lookup that
 * finds nothing stops the build and throws a NullPointerException naming the missing id, so an
 * instance exists only when all four looked-up views are present.
 */
package com.common.myapplibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.R;

public final class HeadTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnTitleLeft;

  @NonNull
  public final ImageView btnTitleRight;

  @NonNull
  public final TextView btnTitleRight2;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking it up, so changes
   * made through layoutTitle affect the view getRoot returns.
   */
  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final TextView titleText;

  private HeadTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnTitleLeft,
      @NonNull ImageView btnTitleRight, @NonNull TextView btnTitleRight2,
      @NonNull FrameLayout layoutTitle, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRight2 = btnTitleRight2;
    this.layoutTitle = layoutTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root keeps only the layout parameters from its own XML
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the view returned is the layout root itself, not the
    // parent; parent only supplies layout parameters. When attachToParent is true, parent must be
    // non-null or the addView call throws.
    View root = inflater.inflate(R.layout.head_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_title_left;
      ImageView btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      ImageView btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.btn_title_right2;
      TextView btnTitleRight2 = rootView.findViewById(id);
      if (btnTitleRight2 == null) {
        break missingId;
      }

      // The root doubles as layoutTitle; if the layout's root is not a FrameLayout this cast
      // throws ClassCastException.
      FrameLayout layoutTitle = (FrameLayout) rootView;

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new HeadTitleBinding((FrameLayout) rootView, btnTitleLeft, btnTitleRight,
          btnTitleRight2, layoutTitle, titleText);
    }
    // getResourceName returns package:type/entry, so a missing title_text yields a message ending
    // in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
