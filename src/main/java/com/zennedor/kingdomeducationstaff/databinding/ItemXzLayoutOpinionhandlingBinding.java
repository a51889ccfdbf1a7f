/*
 * Binds item_xz_layout_opinionhandling, a LinearLayout row with an inner RelativeLayout and four
 * text views. inflate always inflates detached, attaches by hand when asked, then calls bind. bind
 * resolves the five ids in turn and throws on the first missing one, so a returned binding has
 * every field set.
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

public final class ItemXzLayoutOpinionhandlingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RelativeLayout under R.id.layout; any other view type under that id makes bind throw a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemXzLayoutOpinionhandlingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView tvContent, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvContent = tvContent;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root to hand to a list or other container.
    return rootView;
  }

  @NonNull
  public static ItemXzLayoutOpinionhandlingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXzLayoutOpinionhandlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, so the view is never attached twice.
    // With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_xz_layout_opinionhandling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXzLayoutOpinionhandlingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this block with id still set to the id just searched. For example,
    // a row missing tvTime passes layout, tvContent and tvState, stops at tvTime, and the message
    // names tvTime.
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemXzLayoutOpinionhandlingBinding((LinearLayout) rootView, layout, tvContent,
          tvState, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
