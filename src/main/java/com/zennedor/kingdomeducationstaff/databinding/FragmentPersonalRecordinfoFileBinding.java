/*
 * Binds the fragment_personal_recordinfo_file layout, exposing its one required child, a
 * MyRecyclerView, and its LinearLayout root. inflate builds the tree, and bind looks up rcList and
 * returns the wrapper. When rcList is absent, bind throws a NullPointerException naming that id.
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
import com.common.myapplibrary.view.MyRecyclerView;

@SuppressWarnings({"unused", "deprecation"}) public final class FragmentPersonalRecordinfoFileBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rcList;

  private FragmentPersonalRecordinfoFileBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rcList) {
    this.rootView = rootView;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalRecordinfoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalRecordinfoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; attaching is done afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_recordinfo_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalRecordinfoFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.rcList;
      // The generic findViewById result is cast to MyRecyclerView here, so a view of another type
      // under this id throws ClassCastException rather than returning null.
      MyRecyclerView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentPersonalRecordinfoFileBinding((LinearLayout) rootView, rcList);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
