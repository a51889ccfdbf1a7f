/*
 * Wraps layout_biaoxian_score, exposing five EditText fields, etScore1 through etScore5, under a
 * LinearLayout root. inflate creates the view tree and defers to bind. bind requires all five IDs
 * to resolve before it builds the holder and fails at the first one that does not. The fields are
 * final, so each holder stays tied to the tree it was bound from.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;

public final class LayoutBiaoxianScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etScore1;

  @NonNull
  public final EditText etScore2;

  @NonNull
  public final EditText etScore3;

  @NonNull
  public final EditText etScore4;

  @NonNull
  public final EditText etScore5;

  private LayoutBiaoxianScoreBinding(@NonNull LinearLayout rootView, @NonNull EditText etScore1,
      @NonNull EditText etScore2, @NonNull EditText etScore3, @NonNull EditText etScore4,
      @NonNull EditText etScore5) {
    this.rootView = rootView;
    this.etScore1 = etScore1;
    this.etScore2 = etScore2;
    this.etScore3 = etScore3;
    this.etScore4 = etScore4;
    this.etScore5 = etScore5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LayoutBiaoxianScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBiaoxianScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives the root matching layout params. A
    // true attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_biaoxian_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBiaoxianScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order from 1 to 5. If both etScore2 and etScore4 are absent, the
    // exception names etScore2, because the block exits at the first null and id keeps that ID.
    missingId: {
      id = R.id.etScore1;
      EditText etScore1 = rootView.findViewById(id);
      if (etScore1 == null) {
        break missingId;
      }

      id = R.id.etScore2;
      EditText etScore2 = rootView.findViewById(id);
      if (etScore2 == null) {
        break missingId;
      }

      id = R.id.etScore3;
      EditText etScore3 = rootView.findViewById(id);
      if (etScore3 == null) {
        break missingId;
      }

      id = R.id.etScore4;
      EditText etScore4 = rootView.findViewById(id);
      if (etScore4 == null) {
        break missingId;
      }

      id = R.id.etScore5;
      EditText etScore5 = rootView.findViewById(id);
      if (etScore5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LayoutBiaoxianScoreBinding((LinearLayout) rootView, etScore1, etScore2, etScore3,
          etScore4, etScore5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means no caller ever receives a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
