/*
 * Gives typed access to the item_layout_class_members layout: a LinearLayout root with two
 * TextViews, a RoundedImageView, an ImageView, a nested LinearLayout and two more TextViews. The
 * inflate overloads build the tree and delegate to bind, which resolves the seven children in
 * field order and stops at the first missing one. Each lookup searches the whole tree under the
 * root, so a child may sit at any depth. The private constructor means an instance exists only
 * after every reference has been checked non-null.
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

public final class ItemLayoutClassMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final RoundedImageView irvHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  private ItemLayoutClassMembersBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReport,
      @NonNull TextView btnUpload, @NonNull RoundedImageView irvHead, @NonNull ImageView ivSex,
      @NonNull LinearLayout layoutButton, @NonNull TextView tvAge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.btnUpload = btnUpload;
    this.irvHead = irvHead;
    this.ivSex = ivSex;
    this.layoutButton = layoutButton;
    this.tvAge = tvAge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutClassMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutClassMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still applies parent's layout params; the explicit addView then
    // attaches only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_layout_class_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutClassMembersBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnReport;
      TextView btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      TextView btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.irvHead;
      // findViewById is generic, so the result is assigned without a written cast; if this id
      // belongs to a view that is not a RoundedImageView, a ClassCastException is thrown here
      // rather than the missing-view error.
      RoundedImageView irvHead = rootView.findViewById(id);
      if (irvHead == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      // A nested container is checked like any other child; if layoutButton is missing, binding
      // stops before tvAge and tvName are looked up.
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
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

      return new ItemLayoutClassMembersBinding((LinearLayout) rootView, btnReport, btnUpload,
          irvHead, ivSex, layoutButton, tvAge, tvName);
    }
    // If both tvAge and tvName are missing, id still holds R.id.tvAge because the break happens
    // before tvName is assigned, so only tvAge is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
