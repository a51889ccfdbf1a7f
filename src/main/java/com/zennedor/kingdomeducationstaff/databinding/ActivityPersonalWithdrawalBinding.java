/*
 * Wraps the activity_personal_withdrawal layout, exposing its LinearLayout root and sixteen child
 * views: twelve TextViews, an EditText, a RelativeLayout, a Button and the title bar. inflate
 * creates the view tree and passes it to bind, which resolves every id in declaration order and
 * stops at the first failure, so a returned binding has all sixteen fields set. The fields are
 * final and assigned once in the private constructor, so callers cannot swap views after binding.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;

public final class ActivityPersonalWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, as are btnChange and btnSelectAcc; only btnSubmit is a Button.
   */
  @NonNull
  public final TextView btnAll;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnSelectAcc;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etMoney;

  /**
   * A RelativeLayout looked up by id, separate from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layoutBank;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankInfo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTips;

  private ActivityPersonalWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAll, @NonNull TextView btnChange, @NonNull TextView btnSelectAcc,
      @NonNull Button btnSubmit, @NonNull EditText etMoney, @NonNull RelativeLayout layoutBank,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvBalance, @NonNull TextView tvBankInfo,
      @NonNull TextView tvBankName, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvTips) {
    // Private, so instances come only from bind, which guarantees every argument is non-null.
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnChange = btnChange;
    this.btnSelectAcc = btnSelectAcc;
    this.btnSubmit = btnSubmit;
    this.etMoney = etMoney;
    this.layoutBank = layoutBank;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBalance = tvBalance;
    this.tvBankInfo = tvBankInfo;
    this.tvBankName = tvBankName;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so attachment happens once, via addView. With
    // attachToParent true, a non-null parent is required.
    View root = inflater.inflate(R.layout.activity_personal_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is written before each lookup, so when a lookup returns null the break leaves id naming
      // that view. Example: with btnAll through tv3 present but tvBalance absent, ten lookups
      // succeed, the eleventh fails and the message names tvBalance; tvBankInfo and later views
      // are never checked.
      id = R.id.btnAll;
      // findViewById is generic, so if the view under this id is of another class, the implicit
      // cast on assignment throws ClassCastException rather than breaking out.
      TextView btnAll = rootView.findViewById(R.id.btnAll);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnChange;
      TextView btnChange = rootView.findViewById(R.id.btnChange);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnSelectAcc;
      TextView btnSelectAcc = rootView.findViewById(R.id.btnSelectAcc);
      if (btnSelectAcc == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etMoney;
      EditText etMoney = rootView.findViewById(R.id.etMoney);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.layoutBank;
      RelativeLayout layoutBank = rootView.findViewById(R.id.layoutBank);
      if (layoutBank == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(R.id.tvBalance);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBankInfo;
      TextView tvBankInfo = rootView.findViewById(R.id.tvBankInfo);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(R.id.tvBankName);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(R.id.tvNumber);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityPersonalWithdrawalBinding((LinearLayout) rootView, btnAll, btnChange,
          btnSelectAcc, btnSubmit, etMoney, layoutBank, titleBar, tv1, tv2, tv3, tvBalance,
          tvBankInfo, tvBankName, tvName, tvNumber, tvTips);
    }
    // getResourceName converts the id to package:id/entry, and the thrown NullPointerException
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
