/*
 * Binds the views of layout activity_xz_main: a LinearLayout bbl, four CheckedTextViews, one
 * ImageButton and a FrameLayout, all under a ConstraintLayout root. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each id in turn and either returns an
 * instance with every field set or throws naming the first missing id. Unlike the list screens in
 * this package, no nested binding is built here; id layout is held as a plain FrameLayout.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;

public final class ActivityXzMainBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, not a LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bbl;

  /**
   * CheckedTextView keeps a checked state that can be set and read through setChecked and
   * isChecked.
   */
  @NonNull
  public final CheckedTextView btnNavCourse;

  @NonNull
  public final CheckedTextView btnNavHotline;

  /**
   * An ImageButton, so unlike the four CheckedTextView fields it has no checked state of its own.
   */
  @NonNull
  public final ImageButton btnNavNews;

  @NonNull
  public final CheckedTextView btnNavPersonal;

  @NonNull
  public final CheckedTextView btnNavTimetable;

  /**
   * A FrameLayout found by id, held directly rather than wrapped in a nested binding.
   */
  @NonNull
  public final FrameLayout layout;

  private ActivityXzMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bbl,
      @NonNull CheckedTextView btnNavCourse, @NonNull CheckedTextView btnNavHotline,
      @NonNull ImageButton btnNavNews, @NonNull CheckedTextView btnNavPersonal,
      @NonNull CheckedTextView btnNavTimetable, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.bbl = bbl;
    this.btnNavCourse = btnNavCourse;
    this.btnNavHotline = btnNavHotline;
    this.btnNavNews = btnNavNews;
    this.btnNavPersonal = btnNavPersonal;
    this.btnNavTimetable = btnNavTimetable;
    this.layout = layout;
  }

  /**
   * Returns the narrower ConstraintLayout type, so callers can use its methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXzMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built for any container and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind will cast, not
    // parent.
    View root = inflater.inflate(R.layout.activity_xz_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bbl;
      LinearLayout bbl = rootView.findViewById(id);
      if (bbl == null) {
        break missingId;
      }

      id = R.id.btnNavCourse;
      CheckedTextView btnNavCourse = rootView.findViewById(id);
      if (btnNavCourse == null) {
        break missingId;
      }

      id = R.id.btnNavHotline;
      CheckedTextView btnNavHotline = rootView.findViewById(id);
      if (btnNavHotline == null) {
        break missingId;
      }

      id = R.id.btnNavNews;
      ImageButton btnNavNews = rootView.findViewById(id);
      if (btnNavNews == null) {
        break missingId;
      }

      id = R.id.btnNavPersonal;
      CheckedTextView btnNavPersonal = rootView.findViewById(id);
      if (btnNavPersonal == null) {
        break missingId;
      }

      id = R.id.btnNavTimetable;
      CheckedTextView btnNavTimetable = rootView.findViewById(id);
      if (btnNavTimetable == null) {
        break missingId;
      }

      // Unlike the included list layouts in the other bindings, this id is taken as a FrameLayout
      // and no nested binding is made from it.
      id = R.id.layout;
      FrameLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a root of another
      // type.
      return new ActivityXzMainBinding((ConstraintLayout) rootView, bbl, btnNavCourse, btnNavHotline,
          btnNavNews, btnNavPersonal, btnNavTimetable, layout);
    }
    // For example, if btnNavNews is absent, the lookups of bbl, btnNavCourse and btnNavHotline
    // succeed first, and the message then ends in id/btnNavNews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
