/*
 * Wraps the activity_personal_updata_psw layout, exposing its LinearLayout root, four EditTexts,
 * the btnSend TextView, a submit Button and the title bar as typed fields. inflate builds the tree
 * and hands it to bind, which checks the seven ids in a fixed order and throws on the first absent
 * one. A returned binding therefore never holds a null view.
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

public final class ActivityPersonalUpdataPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPsw;

  @NonNull
  public final EditText etInputPsw2;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityPersonalUpdataPswBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSend, @NonNull Button btnSubmit, @NonNull EditText etInputCode,
      @NonNull EditText etInputPsw, @NonNull EditText etInputPsw2, @NonNull EditText etInputTel,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.etInputCode = etInputCode;
    this.etInputPsw = etInputPsw;
    this.etInputPsw2 = etInputPsw2;
    this.etInputTel = etInputTel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalUpdataPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalUpdataPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only informs layout params. When attachToParent is true,
    // parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_personal_updata_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalUpdataPswBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order decides which view the error names. Lookups run btnSend, btnSubmit, etInputCode,
      // etInputPsw, etInputPsw2, etInputTel, titleBar, and the first null stops the rest. If both
      // etInputPsw2 and titleBar are absent, only etInputPsw2 is reported.
      id = R.id.btnSend;
      TextView btnSend = rootView.findViewById(R.id.btnSend);
      if (btnSend == null) {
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

      id = R.id.etInputPsw;
      EditText etInputPsw = rootView.findViewById(R.id.etInputPsw);
      if (etInputPsw == null) {
        break missingId;
      }

      id = R.id.etInputPsw2;
      EditText etInputPsw2 = rootView.findViewById(R.id.etInputPsw2);
      if (etInputPsw2 == null) {
        break missingId;
      }

      id = R.id.etInputTel;
      EditText etInputTel = rootView.findViewById(R.id.etInputTel);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout; this is
      // checked only after all seven lookups have passed.
      return new ActivityPersonalUpdataPswBinding((LinearLayout) rootView, btnSend, btnSubmit,
          etInputCode, etInputPsw, etInputPsw2, etInputTel, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
