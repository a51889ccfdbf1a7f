/*
 * Collects fourteen views of R.layout.activity_login, plus its LinearLayout root, into one object
 * with final fields. inflate builds the tree and defers to bind. bind resolves each view by ID in
 * declaration order, stops at the first absent one and reports its resource name; otherwise it
 * calls the private constructor with every reference. Because the constructor is private, these
 * static factories are the only way to obtain an instance.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot and filled from the cast in bind, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnForgetPsw;

  @NonNull
  public final Button btnLogin;

  /**
   * btnPswLogin, btnTelLogin and tvAgreement are typed CheckedTextView. If the view with one of
   * these IDs has another type, bind fails with ClassCastException on assignment rather than with
   * the missing-view error.
   */
  @NonNull
  public final CheckedTextView btnPswLogin;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final CheckedTextView btnTelLogin;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPsw;

  @NonNull
  public final EditText etInputTel;

  /**
   * etInputTel and etInputTel2 are separate IDs, and bind requires the layout to contain both.
   */
  @NonNull
  public final EditText etInputTel2;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final ImageView ivTel;

  /**
   * layoutPsw and layoutTel are only referenced here; nothing in this class changes their
   * visibility or contents.
   */
  @NonNull
  public final LinearLayout layoutPsw;

  @NonNull
  public final LinearLayout layoutTel;

  @NonNull
  public final CheckedTextView tvAgreement;

  /**
   * Private; reached only from bind once all fourteen lookups are non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnForgetPsw,
      @NonNull Button btnLogin, @NonNull CheckedTextView btnPswLogin, @NonNull TextView btnSend,
      @NonNull CheckedTextView btnTelLogin, @NonNull EditText etInputCode,
      @NonNull EditText etInputPsw, @NonNull EditText etInputTel, @NonNull EditText etInputTel2,
      @NonNull ImageView ivPsw, @NonNull ImageView ivTel, @NonNull LinearLayout layoutPsw,
      @NonNull LinearLayout layoutTel, @NonNull CheckedTextView tvAgreement) {
    this.rootView = rootView;
    this.btnForgetPsw = btnForgetPsw;
    this.btnLogin = btnLogin;
    this.btnPswLogin = btnPswLogin;
    this.btnSend = btnSend;
    this.btnTelLogin = btnTelLogin;
    this.etInputCode = etInputCode;
    this.etInputPsw = etInputPsw;
    this.etInputTel = etInputTel;
    this.etInputTel2 = etInputTel2;
    this.ivPsw = ivPsw;
    this.ivTel = ivTel;
    this.layoutPsw = layoutPsw;
    this.layoutTel = layoutTel;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root even when attaching; parent is
    // used only for layout params until addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported below.
    int id;
    // Example: a layout missing only ivTel passes the first ten lookups and breaks with id equal
    // to R.id.ivTel, so layoutPsw, layoutTel and tvAgreement are never looked up.
    missingId: {
      id = R.id.btnForgetPsw;
      TextView btnForgetPsw = rootView.findViewById(id);
      if (btnForgetPsw == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnPswLogin;
      CheckedTextView btnPswLogin = rootView.findViewById(id);
      if (btnPswLogin == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnTelLogin;
      CheckedTextView btnTelLogin = rootView.findViewById(id);
      if (btnTelLogin == null) {
        break missingId;
      }

      id = R.id.etInputCode;
      EditText etInputCode = rootView.findViewById(id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.etInputPsw;
      EditText etInputPsw = rootView.findViewById(id);
      if (etInputPsw == null) {
        break missingId;
      }

      id = R.id.etInputTel;
      EditText etInputTel = rootView.findViewById(id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.etInputTel2;
      EditText etInputTel2 = rootView.findViewById(id);
      if (etInputTel2 == null) {
        break missingId;
      }

      id = R.id.ivPsw;
      ImageView ivPsw = rootView.findViewById(id);
      if (ivPsw == null) {
        break missingId;
      }

      id = R.id.ivTel;
      ImageView ivTel = rootView.findViewById(id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.layoutPsw;
      LinearLayout layoutPsw = rootView.findViewById(id);
      if (layoutPsw == null) {
        break missingId;
      }

      id = R.id.layoutTel;
      LinearLayout layoutTel = rootView.findViewById(id);
      if (layoutTel == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      CheckedTextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnForgetPsw, btnLogin, btnPswLogin,
          btnSend, btnTelLogin, etInputCode, etInputPsw, etInputTel, etInputTel2, ivPsw, ivTel,
          layoutPsw, layoutTel, tvAgreement);
    }
    // getResourceName converts the ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
