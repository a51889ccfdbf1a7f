/*
 * Binds the fragment_news layout: four TextViews with btn ids and one title TextView, held under a
 * LinearLayout root. inflate creates the tree and bind fills the fields. bind checks ids in the
 * order btnBanjiNews, btnHuifuNews, btnShenheNews, btnXiaoneiNews, title, and throws a
 * NullPointerException on the first one that is missing.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;

@SuppressWarnings({"unused", "deprecation"}) public final class FragmentNewsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBanjiNews;

  @NonNull
  public final TextView btnHuifuNews;

  @NonNull
  public final TextView btnShenheNews;

  @NonNull
  public final TextView btnXiaoneiNews;

  @NonNull
  public final TextView title;

  // All five view parameters are TextView, so only their position in the constructor call at the
  // end of bind decides which field gets which view.
  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBanjiNews,
      @NonNull TextView btnHuifuNews, @NonNull TextView btnShenheNews,
      @NonNull TextView btnXiaoneiNews, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBanjiNews = btnBanjiNews;
    this.btnHuifuNews = btnHuifuNews;
    this.btnShenheNews = btnShenheNews;
    this.btnXiaoneiNews = btnXiaoneiNews;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.btnBanjiNews;
      TextView btnBanjiNews = rootView.findViewById(id);
      if (btnBanjiNews == null) {
        break missingId;
      }

      id = R.id.btnHuifuNews;
      TextView btnHuifuNews = rootView.findViewById(id);
      if (btnHuifuNews == null) {
        break missingId;
      }

      id = R.id.btnShenheNews;
      TextView btnShenheNews = rootView.findViewById(id);
      if (btnShenheNews == null) {
        break missingId;
      }

      id = R.id.btnXiaoneiNews;
      TextView btnXiaoneiNews = rootView.findViewById(id);
      if (btnXiaoneiNews == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentNewsBinding((LinearLayout) rootView, btnBanjiNews, btnHuifuNews,
          btnShenheNews, btnXiaoneiNews, title);
    }
    // If only title is missing, the four btn lookups pass and the message ends with the resource
    // name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
