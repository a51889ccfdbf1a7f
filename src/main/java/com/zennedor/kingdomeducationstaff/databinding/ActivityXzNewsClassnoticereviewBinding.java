/*
 * Binds the views of layout activity_xz_news_classnoticereview: two TextViews btnFail and
 * btnSucceed, an EditText etInputContent, the TextViews etInputTitle, tvClass and tvContent, two
 * LinearLayout containers, a NineGridView and a BaseTitleBar. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up all ten ids in a fixed order and throws with the
 * name of the first one not found. Otherwise it passes every view to the private constructor, so
 * each public field is non-null.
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
import com.lzy.ninegrid.NineGridView;

public final class ActivityXzNewsClassnoticereviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnFail and btnSucceed are held as TextViews, so only TextView methods are available on them
   * without a cast.
   */
  @NonNull
  public final TextView btnFail;

  @NonNull
  public final TextView btnSucceed;

  /**
   * EditText, so its text can be read back and edited, unlike etInputTitle.
   */
  @NonNull
  public final EditText etInputContent;

  /**
   * Looked up and held as a TextView, so only TextView methods are available on etInputTitle
   * without a cast.
   */
  @NonNull
  public final TextView etInputTitle;

  /**
   * layoutButton and layoutFail are containers; this class only holds them and sets no visibility
   * on them.
   */
  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutFail;

  /**
   * Grid view from the com.lzy.ninegrid library; this class only holds the reference and sets no
   * adapter on it.
   */
  @NonNull
  public final NineGridView nineGirdView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvContent;

  /**
   * The ten views arrive in the same order bind looks them up, after the root.
   */
  private ActivityXzNewsClassnoticereviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFail, @NonNull TextView btnSucceed, @NonNull EditText etInputContent,
      @NonNull TextView etInputTitle, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutFail, @NonNull NineGridView nineGirdView,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvClass, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnFail = btnFail;
    this.btnSucceed = btnSucceed;
    this.etInputContent = etInputContent;
    this.etInputTitle = etInputTitle;
    this.layoutButton = layoutButton;
    this.layoutFail = layoutFail;
    this.nineGirdView = nineGirdView;
    this.titleBar = titleBar;
    this.tvClass = tvClass;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXzNewsClassnoticereviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzNewsClassnoticereviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the root's layout params; attachToRoot false makes inflate return
    // the layout root that bind searches.
    View root = inflater.inflate(R.layout.activity_xz_news_classnoticereview, parent, false);
    if (attachToParent) {
      // Attaching is manual, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzNewsClassnoticereviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnFail;
      TextView btnFail = rootView.findViewById(id);
      if (btnFail == null) {
        break missingId;
      }

      id = R.id.btnSucceed;
      TextView btnSucceed = rootView.findViewById(id);
      if (btnSucceed == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      EditText etInputContent = rootView.findViewById(id);
      if (etInputContent == null) {
        break missingId;
      }

      // The lookup result is assigned to a TextView local, matching the field type.
      id = R.id.etInputTitle;
      TextView etInputTitle = rootView.findViewById(id);
      if (etInputTitle == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutFail;
      LinearLayout layoutFail = rootView.findViewById(id);
      if (layoutFail == null) {
        break missingId;
      }

      // A missing NineGridView stops the chain here, before titleBar, tvClass and tvContent are
      // checked.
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

      id = R.id.tvClass;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityXzNewsClassnoticereviewBinding((LinearLayout) rootView, btnFail,
          btnSucceed, etInputContent, etInputTitle, layoutButton, layoutFail, nineGirdView,
          titleBar, tvClass, tvContent);
    }
    // getResourceName gives the id as package:id/entry. For example, if layoutFail and tvClass are
    // both missing, layoutFail is checked first, so the message ends in id/layoutFail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
