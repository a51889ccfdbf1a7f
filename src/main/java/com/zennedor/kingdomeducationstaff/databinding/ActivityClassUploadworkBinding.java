/*
 * Binds the activity_class_uploadwork screen: a text input, separate image and video lists, a
 * nested score section, chapter and courseware text views, a submit button and a title bar.
 * Callers go through inflate, or through bind when the view already exists. bind looks up all
 * eight children in order and throws a NullPointerException naming the first absent ID. The
 * finished object keeps the root and each child in final fields; getRoot returns the root as a
 * LinearLayout.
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

public final class ActivityClassUploadworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInputContent;

  /**
   * Image list and videoList below are distinct MyRecyclerView instances with their own IDs, so
   * each can carry its own adapter.
   */
  @NonNull
  public final MyRecyclerView imgList;

  /**
   * Nested binding over R.id.layout for the score section; it uses the same
   * LayoutBiaoxianScoreBinding type as the class report screen.
   */
  @NonNull
  public final LayoutBiaoxianScoreBinding layout;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCourseware;

  @NonNull
  public final MyRecyclerView videoList;

  /**
   * Private so construction goes through bind, which guarantees every argument is a non-null view
   * from this layout.
   */
  private ActivityClassUploadworkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etInputContent,
      @NonNull MyRecyclerView imgList, @NonNull LayoutBiaoxianScoreBinding layout,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvChapter, @NonNull TextView tvCourseware,
      @NonNull MyRecyclerView videoList) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInputContent = etInputContent;
    this.imgList = imgList;
    this.layout = layout;
    this.titleBar = titleBar;
    this.tvChapter = tvChapter;
    this.tvCourseware = tvCourseware;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassUploadworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassUploadworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root itself. The parent, when
    // given, only supplies layout params until addView below attaches it on request.
    View root = inflater.inflate(R.layout.activity_class_uploadwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassUploadworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: btnSubmit, etInputContent, imgList, layout, titleBar, tvChapter,
    // tvCourseware, videoList. A layout missing both tvChapter and videoList is reported as
    // missing tvChapter only.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      EditText etInputContent = rootView.findViewById(id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.imgList;
      MyRecyclerView imgList = rootView.findViewById(id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // The included score view is bound at once, so an error inside it stops bind before titleBar
      // and the later views are searched.
      LayoutBiaoxianScoreBinding binding_layout = LayoutBiaoxianScoreBinding.bind(layout);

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

      id = R.id.tvCourseware;
      TextView tvCourseware = rootView.findViewById(id);
      if (tvCourseware == null) {
        break missingId;
      }

      id = R.id.videoList;
      MyRecyclerView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the cast to LinearLayout assumes the
      // layout's root element has that type.
      return new ActivityClassUploadworkBinding((LinearLayout) rootView, btnSubmit, etInputContent,
          imgList, binding_layout, titleBar, tvChapter, tvCourseware, videoList);
    }
    // id still holds the last ID tried, the one that was null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
