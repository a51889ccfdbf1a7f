/*
 * Binds the fragment_personal_recordinfo_imgtext layout: three CheckedTextViews, a NineGridView
 * and a content TextView under a LinearLayout root. Both inflate paths end in bind, which resolves
 * the five ids in turn. bind throws a NullPointerException naming the first id that is absent.
 * CheckedTextView keeps a checked state, but nothing here sets or groups it; the fields are only
 * references.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.lzy.ninegrid.NineGridView;

@SuppressWarnings({"unused", "deprecation"}) public final class FragmentPersonalRecordinfoImgtextBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView cbAll;

  @NonNull
  public final CheckedTextView cbBufen;

  @NonNull
  public final CheckedTextView cbCuobie;

  @NonNull
  public final NineGridView nineGirdView;

  @NonNull
  public final TextView tvContent;

  // The three CheckedTextView parameters are interchangeable by type, so their order here must
  // match the call at the end of bind.
  private FragmentPersonalRecordinfoImgtextBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView cbAll, @NonNull CheckedTextView cbBufen,
      @NonNull CheckedTextView cbCuobie, @NonNull NineGridView nineGirdView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.cbBufen = cbBufen;
    this.cbCuobie = cbCuobie;
    this.nineGirdView = nineGirdView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalRecordinfoImgtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalRecordinfoImgtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind requires,
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_personal_recordinfo_imgtext, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalRecordinfoImgtextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.cbAll;
      CheckedTextView cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cbBufen;
      CheckedTextView cbBufen = rootView.findViewById(id);
      if (cbBufen == null) {
        break missingId;
      }

      id = R.id.cbCuobie;
      CheckedTextView cbCuobie = rootView.findViewById(id);
      if (cbCuobie == null) {
        break missingId;
      }

      id = R.id.nineGirdView;
      // NineGridView comes from a library; the view under this id must be of that type, or the
      // implicit cast throws ClassCastException.
      NineGridView nineGirdView = rootView.findViewById(id);
      if (nineGirdView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentPersonalRecordinfoImgtextBinding((LinearLayout) rootView, cbAll, cbBufen,
          cbCuobie, nineGirdView, tvContent);
    }
    // If cbBufen and tvContent are both missing, cbBufen is checked first, so its resource name is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
