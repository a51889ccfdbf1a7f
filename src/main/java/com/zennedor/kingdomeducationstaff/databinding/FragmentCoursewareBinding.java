/*
 * Binds the fragment_courseware layout, giving typed access to a MagicIndicator and a
 * ViewPagerCompat under a LinearLayout root. Both inflate overloads go through bind, which looks
 * up the indicator first and the pager second. If both views are missing, the exception names
 * magicIndicator. Nothing here connects the indicator to the pager; the class only holds
 * references to them.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.view.ViewPagerCompat;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings({"unused", "deprecation"}) public final class FragmentCoursewareBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPagerCompat viewPager;

  private FragmentCoursewareBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPagerCompat viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root; parent, when given, only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_courseware, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursewareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerCompat viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown after
      // both lookups succeed.
      return new FragmentCoursewareBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
