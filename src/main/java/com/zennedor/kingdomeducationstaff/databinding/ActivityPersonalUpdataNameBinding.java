/*
 * Wraps the activity_personal_updata_name layout so callers get its root LinearLayout and four
 * child views as typed final fields. Both inflate overloads end in bind, which does every lookup
 * once, up front. An instance exists only if all four views were found and the root cast
 * succeeded.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.BaseTitleBar;

public final class ActivityPersonalUpdataNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityPersonalUpdataNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDel, @NonNull Button btnSubmit, @NonNull EditText etInput,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalUpdataNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalUpdataNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater uses parent only for layout params, and
    // addView below does the attaching, so true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_personal_updata_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalUpdataNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that failed: with
      // btnDel found and btnSubmit absent, id ends as R.id.btnSubmit.
      id = R.id.btnDel;
      ImageView btnDel = rootView.findViewById(R.id.btnDel);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(R.id.etInput);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all four lookups pass, and throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new ActivityPersonalUpdataNameBinding((LinearLayout) rootView, btnDel, btnSubmit,
          etInput, titleBar);
    }
    // getResourceName yields the package:id/entry form, which is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
