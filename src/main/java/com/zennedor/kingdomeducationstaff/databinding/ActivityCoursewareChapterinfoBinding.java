/*
 * Collects the twelve views of the activity_courseware_chapterinfo screen into final fields. The
 * screen holds a collapsing app bar, a video player, a tab indicator with a paging
 * ViewPagerCompat, chapter and course text, a text input, an image list, an upload section and a
 * study button. inflate builds the tree and passes it to bind. bind resolves every child by ID in
 * a fixed order, throwing on the first one missing. Only then does it call the private
 * constructor; getRoot returns the outer LinearLayout.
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
import com.common.myapplibrary.view.ViewPagerCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCoursewareChapterinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Material AppBarLayout; collLayout below is a separate view found by its own ID, and neither is
   * derived from the other here.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnStudy;

  @NonNull
  public final CollapsingToolbarLayout collLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final MyRecyclerView imgList;

  /**
   * A LinearLayout child distinct from rootView; both share the type, but this one is found by
   * R.id.layoutUpload inside the tree.
   */
  @NonNull
  public final LinearLayout layoutUpload;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Video player view from the GSY player library, looked up like any other view with no special
   * setup in this class.
   */
  @NonNull
  public final StandardGSYVideoPlayer video;

  /**
   * Paging container that magicIndicator is presumably paired with; the pairing is not made in
   * this class, only both references are held.
   */
  @NonNull
  public final ViewPagerCompat viewPager;

  /**
   * Private; every argument comes from bind after its null check, so all twelve fields are always
   * non-null.
   */
  private ActivityCoursewareChapterinfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView btnStudy,
      @NonNull CollapsingToolbarLayout collLayout, @NonNull EditText etInput,
      @NonNull MyRecyclerView imgList, @NonNull LinearLayout layoutUpload,
      @NonNull MagicIndicator magicIndicator, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvChapter, @NonNull TextView tvCourseName,
      @NonNull StandardGSYVideoPlayer video, @NonNull ViewPagerCompat viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnStudy = btnStudy;
    this.collLayout = collLayout;
    this.etInput = etInput;
    this.imgList = imgList;
    this.layoutUpload = layoutUpload;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.tvChapter = tvChapter;
    this.tvCourseName = tvCourseName;
    this.video = video;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursewareChapterinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add the root to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursewareChapterinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attachToRoot false keeps inflate returning
    // the root, not the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_courseware_chapterinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursewareChapterinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups, in the order appbar, btnStudy, collLayout, etInput, imgList, layoutUpload,
    // magicIndicator, titleBar, tvChapter, tvCourseName, video, viewPager. Each null stops the
    // search, so only the first missing view appears in the error.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnStudy;
      TextView btnStudy = rootView.findViewById(id);
      if (btnStudy == null) {
        break missingId;
      }

      id = R.id.collLayout;
      CollapsingToolbarLayout collLayout = rootView.findViewById(id);
      if (collLayout == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.imgList;
      MyRecyclerView imgList = rootView.findViewById(id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.layoutUpload;
      LinearLayout layoutUpload = rootView.findViewById(id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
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
      // Assigning to StandardGSYVideoPlayer relies on the generic findViewById; a view of another
      // class under R.id.video throws ClassCastException here.
      StandardGSYVideoPlayer video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerCompat viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All twelve views were found; the cast to LinearLayout throws ClassCastException if the
      // layout's root element is of another type.
      return new ActivityCoursewareChapterinfoBinding((LinearLayout) rootView, appbar, btnStudy,
          collLayout, etInput, imgList, layoutUpload, magicIndicator, titleBar, tvChapter,
          tvCourseName, video, viewPager);
    }
    // getResourceName maps the int ID to its package:id/name form, e.g. one ending in
    // id/viewPager, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
