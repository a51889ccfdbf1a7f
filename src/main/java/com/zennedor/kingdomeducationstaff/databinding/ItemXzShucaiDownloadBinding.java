/*
 * Wraps the item_xz_shucai_download layout in a holder of typed view fields. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind looks up the four required
 * children by ID and builds the holder only when all of them are found. The root must be a
 * LinearLayout because bind casts it to one. Every field is final and set once in the private
 * constructor, so a holder always refers to the views of a single inflated tree.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemXzShucaiDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFileName;

  private ItemXzShucaiDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layout, @NonNull RoundedImageView rivCover,
      @NonNull TextView tvContent, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.layout = layout;
    this.rivCover = rivCover;
    this.tvContent = tvContent;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXzShucaiDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXzShucaiDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then build the root's layout
    // params from the parent while attaching is left to the next step. Setting attachToParent to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_xz_shucai_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXzShucaiDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its ID in id before it searches. A break therefore leaves id naming the
    // view that was absent. For example, a missing tvContent exits with id equal to
    // R.id.tvContent, and tvFileName is never searched.
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rivCover;
      RoundedImageView rivCover = rootView.findViewById(id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // This line is reached only when all four lookups return views. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemXzShucaiDownloadBinding((LinearLayout) rootView, layout, rivCover, tvContent,
          tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
