/*
 * Binds the LinearLayout root of R.layout.activity_news_info with a title bar, four TextViews, a
 * WebView, a NineGridView and an expandable list class from this app. Both inflate overloads pass
 * the inflated root to bind, which finds the eight children by ID and stops at the first absent
 * one, reporting its resource name. Otherwise bind builds the instance through the private
 * constructor.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.zennedor.kingdomeducationstaff.view.MyExpandableListView;
import com.common.myapplibrary.BaseTitleBar;
import com.lzy.ninegrid.NineGridView;

public final class ActivityNewsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element with ID exList must be MyExpandableListView or a subclass of it, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MyExpandableListView exList;

  @NonNull
  public final NineGridView nineGirdView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvClassName;

  /**
   * tvContent is declared as WebView, so its content is loaded as web content rather than set as
   * text, and the layout element with this ID must be a WebView.
   */
  @NonNull
  public final WebView tvContent;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after checking every argument.
   */
  private ActivityNewsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MyExpandableListView exList, @NonNull NineGridView nineGirdView,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvClassName, @NonNull WebView tvContent,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exList = exList;
    this.nineGirdView = nineGirdView;
    this.titleBar = titleBar;
    this.tvClassName = tvClassName;
    this.tvContent = tvContent;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_news_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported below.
    int id;
    // Example: if titleBar is missing, exList and nineGirdView are already found, and id equals
    // R.id.titleBar when the break runs.
    missingId: {
      id = R.id.exList;
      MyExpandableListView exList = rootView.findViewById(id);
      if (exList == null) {
        break missingId;
      }

      id = R.id.nineGirdView;
      NineGridView nineGirdView = rootView.findViewById(id);
      if (nineGirdView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      WebView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityNewsInfoBinding((LinearLayout) rootView, exList, nineGirdView, titleBar,
          tvClassName, tvContent, tvTeacherName, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
