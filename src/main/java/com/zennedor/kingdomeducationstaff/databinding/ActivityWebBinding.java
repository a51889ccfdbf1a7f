/*
 * Binds the activity_web layout to typed fields: a title bar, a WebView and a nested LinearLayout,
 * all under a LinearLayout root. inflate builds the tree and passes its root to bind. bind checks
 * the three ids in order and throws with the name of the first one missing. Every field of a
 * returned instance is therefore non-null.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout separate from rootView, found by the id layoutWeb. The two are distinct views.
   */
  @NonNull
  public final LinearLayout layoutWeb;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so only bind creates instances, after every view is found.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutWeb,
      @NonNull BaseTitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutWeb = layoutWeb;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Omitting the parent means the root element's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root, which bind needs. The parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run layoutWeb, titleBar, webView. The id left set at the break is the one reported.
    missingId: {
      id = R.id.layoutWeb;
      LinearLayout layoutWeb = rootView.findViewById(id);
      if (layoutWeb == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // layoutWeb and rootView are both LinearLayouts, so their positions in this call must match
      // the constructor.
      return new ActivityWebBinding((LinearLayout) rootView, layoutWeb, titleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
