/*
 * Keeps typed references to the views of the bank card entry layout: four EditText fields, a
 * submit button and a title bar. inflate builds the tree from
 * R.layout.activity_personal_bindbankcard_add and passes it to bind. bind finds the six children
 * by ID in order, then either returns the holder or throws naming the first missing ID. The root
 * must be a LinearLayout, because bind casts it when building the holder.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;

public final class ActivityPersonalBindbankcardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBankInfo;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Private, so holders come only from bind, once all six lookups have succeeded.
   */
  private ActivityPersonalBindbankcardAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etBankInfo, @NonNull EditText etBankName,
      @NonNull EditText etBankNum, @NonNull EditText etName, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBankInfo = etBankInfo;
    this.etBankName = etBankName;
    this.etBankNum = etBankNum;
    this.etName = etName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBindbankcardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBindbankcardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent is used only to build the root's layout params. A true
    // attachToParent requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_personal_bindbankcard_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBindbankcardAddBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // id is set before each lookup, so breaking out leaves it on the view that failed. With
    // etBankNum absent, the message names etBankNum, and etName and titleBar are not searched.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etBankInfo;
      EditText etBankInfo = rootView.findViewById(id);
      if (etBankInfo == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etBankNum;
      EditText etBankNum = rootView.findViewById(id);
      if (etBankNum == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast happens only after all lookups, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-ID error.
      return new ActivityPersonalBindbankcardAddBinding((LinearLayout) rootView, btnSubmit,
          etBankInfo, etBankName, etBankNum, etName, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
