/*
 * Gives typed, final references to the root and eight child views of
 * R.layout.activity_courseware_training_chapterinfo. Both inflate overloads build the tree and
 * pass its root to bind. bind resolves each child by ID and hands them, with the root cast to
 * LinearLayout, to the private constructor, so bind is the only path that creates an instance.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityCoursewareTrainingChapterinfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type must match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once, from a lookup that bind has already checked for null.
   */
  @NonNull
  public final TextView btnStudy;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final StandardGSYVideoPlayer video;

  private ActivityCoursewareTrainingChapterinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnStudy, @NonNull EditText etInput, @NonNull MyRecyclerView rcList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvChapter, @NonNull TextView tvCourseName,
      @NonNull StandardGSYVideoPlayer video) {
    this.rootView = rootView;
    this.btnStudy = btnStudy;
    this.etInput = etInput;
    this.rcList = rcList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvChapter = tvChapter;
    this.tvCourseName = tvCourseName;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursewareTrainingChapterinfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursewareTrainingChapterinfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always this layout's
    // root rather than the parent; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_courseware_training_chapterinfo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursewareTrainingChapterinfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported below.
    int id;
    // Example: if btnStudy and etInput resolve but rcList does not, the third check breaks out
    // with id equal to R.id.rcList, and the later five views are never looked up.
    missingId: {
      id = R.id.btnStudy;
      TextView btnStudy = rootView.findViewById(id);
      if (btnStudy == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.video;
      StandardGSYVideoPlayer video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityCoursewareTrainingChapterinfoBinding((LinearLayout) rootView, btnStudy,
          etInput, rcList, refreshLayout, titleBar, tvChapter, tvCourseName, video);
    }
    // getResourceName gives the full package:type/entry name of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
