/*
 * Binds the activity_courseware_info screen: a cover image, a list, an intro text view and a title
 * bar, each held in a final field. inflate builds the views and calls bind, which looks up the
 * four children by ID. bind throws a NullPointerException naming the first ID it cannot find.
 * getRoot returns the outer LinearLayout.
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
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.view.MyRecyclerView;

public final class ActivityCoursewareInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cover image view; this class only holds it, and loading an image is left to callers.
   */
  @NonNull
  public final ImageView ivCover;

  /**
   * MyRecyclerView found under R.id.rcList; adapter and layout manager are not set here.
   */
  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvIntro;

  /**
   * Private, reached only from bind after all four views were found.
   */
  private ActivityCoursewareInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull MyRecyclerView rcList, @NonNull BaseTitleBar titleBar, @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rcList = rcList;
    this.titleBar = titleBar;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursewareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursewareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root; the parent, if any, is used
    // for layout params and joined only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_courseware_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursewareInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is ivCover, rcList, titleBar, tvIntro, and the first null ends the block with
    // id set to that view's ID.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityCoursewareInfoBinding((LinearLayout) rootView, ivCover, rcList, titleBar,
          tvIntro);
    }
    // If tvIntro alone were missing, id would be R.id.tvIntro and the message would end with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
