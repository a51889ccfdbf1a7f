/*
 * Gives typed, final references to the six child views of the item_layout_personal_kefu layout and
 * to its LinearLayout root. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up every child by id and calls the private constructor only if all of them are found;
 * getRoot then returns that root.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;

public final class ItemLayoutPersonalKefuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutPersonalKefuBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCall,
      @NonNull RelativeLayout layoutContent, @NonNull LinearLayout layoutTitle,
      @NonNull TextView tvNumber, @NonNull TextView tvRemarks, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.tvNumber = tvNumber;
    this.tvRemarks = tvRemarks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPersonalKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPersonalKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive the root's layout params
    // from the parent type. It also makes inflate return the layout's own root, which bind needs.
    // Adding the root to parent is left to the next lines.
    View root = inflater.inflate(R.layout.item_layout_personal_kefu, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPersonalKefuBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnCall;
      TextView btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // Example: if btnCall was found but this lookup returns null, id still holds
      // R.id.layoutContent at the break. The message then names layoutContent, and the four later
      // ids are never checked.
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, and the root must be a LinearLayout for this
      // cast to hold.
      return new ItemLayoutPersonalKefuBinding((LinearLayout) rootView, btnCall, layoutContent,
          layoutTitle, tvNumber, tvRemarks, tvTitle);
    }
    // getResourceName turns the failed id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
