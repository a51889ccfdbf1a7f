/*
 * Keeps typed references to the views of the news release layout. inflate builds the tree from
 * R.layout.activity_news_release and passes its root to bind. bind looks up each required child by
 * ID in a set order, then either builds the holder or throws naming the first ID it could not
 * find. bind casts the root to RelativeLayout twice, so the private root and layoutRoot hold the
 * same object.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.view.MyRecyclerView;

public final class ActivityNewsReleaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final EditText etInputTitle;

  @NonNull
  public final MyRecyclerView imgList;

  /**
   * Same object as rootView, obtained by casting the root instead of by a lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvReason;

  /**
   * Private, so a holder exists only after bind has found every view.
   */
  private ActivityNewsReleaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etInputContent, @NonNull EditText etInputTitle,
      @NonNull MyRecyclerView imgList, @NonNull RelativeLayout layoutRoot,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvClass, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInputContent = etInputContent;
    this.etInputTitle = etInputTitle;
    this.imgList = imgList;
    this.layoutRoot = layoutRoot;
    this.titleBar = titleBar;
    this.tvClass = tvClass;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params here, and attaching is
    // done below when asked. A true attachToParent needs a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_news_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsReleaseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. For
    // example, if etInputContent is missing, id is R.id.etInputContent and the later views are not
    // searched.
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

      id = R.id.etInputTitle;
      EditText etInputTitle = rootView.findViewById(id);
      if (etInputTitle == null) {
        break missingId;
      }

      id = R.id.imgList;
      MyRecyclerView imgList = rootView.findViewById(id);
      if (imgList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before titleBar is
      // looked up.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      return new ActivityNewsReleaseBinding((RelativeLayout) rootView, btnSubmit, etInputContent,
          etInputTitle, imgList, layoutRoot, titleBar, tvClass, tvReason);
    }
    // getResourceName gives the readable package:type/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
