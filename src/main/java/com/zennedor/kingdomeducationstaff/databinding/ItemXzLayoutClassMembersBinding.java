/*
 * Gives typed access to the six identified children of item_xz_layout_class_members: two text
 * views used as buttons, a rounded head image, an ImageView and two more text views. Both inflate
 * overloads end in bind, which searches for each id in the order declared. bind returns a
 * populated instance or throws naming the first absent view, so no field of a returned binding is
 * null.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemXzLayoutClassMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLook;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final RoundedImageView irvHead;

  /**
   * Typed as ImageView, so any ImageView subclass under R.id.ivSex also binds; another view type
   * fails with a ClassCastException.
   */
  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  private ItemXzLayoutClassMembersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLook, @NonNull TextView btnReport, @NonNull RoundedImageView irvHead,
      @NonNull ImageView ivSex, @NonNull TextView tvAge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.btnReport = btnReport;
    this.irvHead = irvHead;
    this.ivSex = ivSex;
    this.tvAge = tvAge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXzLayoutClassMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no layout params from a container. For list rows, the
    // three-argument overload with the parent is the one that applies layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXzLayoutClassMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_xz_layout_class_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXzLayoutClassMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break on the first null skips the later lookups. Because id is set before each search, it
    // is the value getResourceName receives.
    missingId: {
      id = R.id.btnLook;
      TextView btnLook = rootView.findViewById(id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.btnReport;
      TextView btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.irvHead;
      RoundedImageView irvHead = rootView.findViewById(id);
      if (irvHead == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Constructed only after all six lookups pass; the cast needs a LinearLayout root.
      return new ItemXzLayoutClassMembersBinding((LinearLayout) rootView, btnLook, btnReport,
          irvHead, ivSex, tvAge, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
