/*
 * Binds the ConstraintLayout root of R.layout.activity_main with seven children: a LinearLayout,
 * five navigation-named controls and a FrameLayout. inflate builds the tree, and bind resolves the
 * children by ID in a fixed order, throwing on the first absent one. The private constructor then
 * stores them in final fields.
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

public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot's return type and the cast in bind both depend on this being a ConstraintLayout, so
   * changing the layout's root element means changing all three.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bbl;

  @NonNull
  public final CheckedTextView btnNavHome;

  @NonNull
  public final CheckedTextView btnNavHotline;

  /**
   * btnNavNews is an ImageButton while the other four navigation-named views are CheckedTextView;
   * a mismatch with the layout element fails in bind with ClassCastException.
   */
  @NonNull
  public final ImageButton btnNavNews;

  @NonNull
  public final CheckedTextView btnNavPersonal;

  @NonNull
  public final CheckedTextView btnNavTimetable;

  /**
   * Uses R.id.layout, the same ID that ActivityNewsListBinding binds as a nested
   * LayoutListviewBinding; here it must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout layout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bbl,
      @NonNull CheckedTextView btnNavHome, @NonNull CheckedTextView btnNavHotline,
      @NonNull ImageButton btnNavNews, @NonNull CheckedTextView btnNavPersonal,
      @NonNull CheckedTextView btnNavTimetable, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.bbl = bbl;
    this.btnNavHome = btnNavHome;
    this.btnNavHotline = btnNavHotline;
    this.btnNavNews = btnNavNews;
    this.btnNavPersonal = btnNavPersonal;
    this.btnNavTimetable = btnNavTimetable;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root;
    // attachment, if asked for, follows explicitly.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported below.
    int id;
    // Example: if btnNavNews is missing, bbl, btnNavHome and btnNavHotline are already found, and
    // id equals R.id.btnNavNews when the break runs.
    missingId: {
      id = R.id.bbl;
      LinearLayout bbl = rootView.findViewById(id);
      if (bbl == null) {
        break missingId;
      }

      id = R.id.btnNavHome;
      CheckedTextView btnNavHome = rootView.findViewById(id);
      if (btnNavHome == null) {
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

      id = R.id.layout;
      FrameLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // All seven lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bbl, btnNavHome, btnNavHotline,
          btnNavNews, btnNavPersonal, btnNavTimetable, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
