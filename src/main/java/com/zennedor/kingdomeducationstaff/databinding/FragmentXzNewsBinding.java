/*
 * Binds the fragment_xz_news layout, a LinearLayout root holding four TextViews, into one object
 * whose public fields give typed access to those views without further lookups. Either inflate
 * overload builds the view tree and hands it to bind, which looks up each child by id in field
 * order and throws on the first one absent. bind can also be called directly on a tree inflated
 * elsewhere. The instance holds only references to the views it was built from.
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

public final class FragmentXzNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFankuiNews;

  @NonNull
  public final TextView btnXzHuifuNews;

  @NonNull
  public final TextView btnXzShenheNews;

  @NonNull
  public final TextView title;

  private FragmentXzNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFankuiNews,
      @NonNull TextView btnXzHuifuNews, @NonNull TextView btnXzShenheNews,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnFankuiNews = btnFankuiNews;
    this.btnXzHuifuNews = btnXzHuifuNews;
    this.btnXzShenheNews = btnXzShenheNews;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXzNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXzNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params, and attaching is done
    // separately through addView. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_xz_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXzNewsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnFankuiNews;
      TextView btnFankuiNews = rootView.findViewById(id);
      if (btnFankuiNews == null) {
        break missingId;
      }

      id = R.id.btnXzHuifuNews;
      TextView btnXzHuifuNews = rootView.findViewById(id);
      if (btnXzHuifuNews == null) {
        break missingId;
      }

      id = R.id.btnXzShenheNews;
      TextView btnXzShenheNews = rootView.findViewById(id);
      if (btnXzShenheNews == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even when all four children were found.
      return new FragmentXzNewsBinding((LinearLayout) rootView, btnFankuiNews, btnXzHuifuNews,
          btnXzShenheNews, title);
    }
    // getResourceName turns the integer id into its full name, so a missing title view yields a
    // message ending in ":id/title" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
