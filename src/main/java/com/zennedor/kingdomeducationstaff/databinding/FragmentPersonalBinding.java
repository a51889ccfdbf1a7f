/*
 * Binds the fragment_personal layout: six ImageViews, a RoundedImageView, a FrameLayout, a
 * RelativeLayout and two TextViews, all under a LinearLayout root. Each inflate overload ends in
 * bind, which resolves the eleven ids in declaration order. bind throws a NullPointerException
 * naming the first id it cannot find. References are final and set once in the private
 * constructor, so the binding reflects only the tree passed to bind.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings({"unused", "deprecation"}) public final class FragmentPersonalBinding implements ViewBinding {

  // The view handed to bind, cast to LinearLayout; getRoot returns it.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBankCard;

  @NonNull
  public final ImageView btnKefu;

  @NonNull
  public final ImageView btnQieHuan;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final ImageView btnSuggest;

  @NonNull
  public final ImageView btnYue;

  // The view with id icvHead must be a RoundedImageView or a subclass of it.
  @NonNull
  public final RoundedImageView icvHead;

  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  // Six consecutive ImageView parameters share a type, so the order of btnBankCard through btnYue
  // here must match the call in bind, or views are silently mismatched.
  private FragmentPersonalBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBankCard,
      @NonNull ImageView btnKefu, @NonNull ImageView btnQieHuan, @NonNull ImageView btnRecord,
      @NonNull ImageView btnSuggest, @NonNull ImageView btnYue, @NonNull RoundedImageView icvHead,
      @NonNull FrameLayout layoutHead, @NonNull RelativeLayout layoutInfo, @NonNull TextView tvName,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.btnBankCard = btnBankCard;
    this.btnKefu = btnKefu;
    this.btnQieHuan = btnQieHuan;
    this.btnRecord = btnRecord;
    this.btnSuggest = btnSuggest;
    this.btnYue = btnYue;
    this.icvHead = icvHead;
    this.layoutHead = layoutHead;
    this.layoutInfo = layoutInfo;
    this.tvName = tvName;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, and bind
    // receives the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.btnBankCard;
      ImageView btnBankCard = rootView.findViewById(id);
      if (btnBankCard == null) {
        break missingId;
      }

      id = R.id.btnKefu;
      ImageView btnKefu = rootView.findViewById(id);
      if (btnKefu == null) {
        break missingId;
      }

      id = R.id.btnQieHuan;
      ImageView btnQieHuan = rootView.findViewById(id);
      if (btnQieHuan == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      ImageView btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSuggest;
      ImageView btnSuggest = rootView.findViewById(id);
      if (btnSuggest == null) {
        break missingId;
      }

      id = R.id.btnYue;
      ImageView btnYue = rootView.findViewById(id);
      if (btnYue == null) {
        break missingId;
      }

      id = R.id.icvHead;
      // findViewById's generic return is cast to RoundedImageView at this assignment, so a view of
      // another type under this id throws ClassCastException instead of yielding null.
      RoundedImageView icvHead = rootView.findViewById(id);
      if (icvHead == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      FrameLayout layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException
      // follows after all eleven lookups pass.
      return new FragmentPersonalBinding((LinearLayout) rootView, btnBankCard, btnKefu, btnQieHuan,
          btnRecord, btnSuggest, btnYue, icvHead, layoutHead, layoutInfo, tvName, tvTel);
    }
    // For example, with btnYue and tvTel both absent, btnYue is reached first and is the name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
