/*
 * Wraps the activity_personal_updata_tel layout, giving typed access to its LinearLayout root and
 * nine child views, including the paired send, code and tel fields plus tvTelOld. Callers get an
 * instance from inflate, which delegates to bind, or from bind directly on an existing tree.
 * Either path verifies all nine ids before construction, so every field is non-null afterwards.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;

public final class ActivityPersonalUpdataTelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSend and btnSend2 are separate TextViews found under distinct ids; nothing here links them.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnSend2;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputCode2;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final EditText etInputTel2;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvTelOld;

  private ActivityPersonalUpdataTelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSend, @NonNull TextView btnSend2, @NonNull Button btnSubmit,
      @NonNull EditText etInputCode, @NonNull EditText etInputCode2, @NonNull EditText etInputTel,
      @NonNull EditText etInputTel2, @NonNull BaseTitleBar titleBar, @NonNull TextView tvTelOld) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSend2 = btnSend2;
    this.btnSubmit = btnSubmit;
    this.etInputCode = etInputCode;
    this.etInputCode2 = etInputCode2;
    this.etInputTel = etInputTel;
    this.etInputTel2 = etInputTel2;
    this.titleBar = titleBar;
    this.tvTelOld = tvTelOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalUpdataTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalUpdataTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView when
    // attachToParent is true; that branch needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_personal_updata_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalUpdataTelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step records the id first, then looks it up, and a null breaks out with id still
      // holding that step's value. Example: if only tvTelOld is absent, the eight earlier lookups
      // succeed and id is R.id.tvTelOld at the throw.
      id = R.id.btnSend;
      TextView btnSend = rootView.findViewById(R.id.btnSend);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSend2;
      TextView btnSend2 = rootView.findViewById(R.id.btnSend2);
      if (btnSend2 == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInputCode;
      EditText etInputCode = rootView.findViewById(R.id.etInputCode);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.etInputCode2;
      EditText etInputCode2 = rootView.findViewById(R.id.etInputCode2);
      if (etInputCode2 == null) {
        break missingId;
      }

      id = R.id.etInputTel;
      EditText etInputTel = rootView.findViewById(R.id.etInputTel);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.etInputTel2;
      EditText etInputTel2 = rootView.findViewById(R.id.etInputTel2);
      if (etInputTel2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTelOld;
      TextView tvTelOld = rootView.findViewById(R.id.tvTelOld);
      if (tvTelOld == null) {
        break missingId;
      }

      // The root cast is checked only after all nine lookups, so a wrong root type shows up as
      // ClassCastException rather than the missing-view message.
      return new ActivityPersonalUpdataTelBinding((LinearLayout) rootView, btnSend, btnSend2,
          btnSubmit, etInputCode, etInputCode2, etInputTel, etInputTel2, titleBar, tvTelOld);
    }
    // Turns the numeric id into its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
