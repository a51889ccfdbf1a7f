/*
 * Keeps typed references to the feedback form layout: a text input, a recycler list, a submit
 * button and a title bar. inflate builds the tree from R.layout.activity_personal_feedback and
 * passes it to bind. bind finds the four children by ID in a set order and returns the holder, or
 * throws naming the first missing ID. The root must be a LinearLayout.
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
import com.common.myapplibrary.view.MyRecyclerView;

public final class ActivityPersonalFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Private; bind calls it only after every lookup has found its view.
   */
  private ActivityPersonalFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etInput, @NonNull MyRecyclerView rcList,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.rcList = rcList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. The explicit addView below runs
    // only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalFeedbackBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups go btnSubmit, etInput, rcList, titleBar, and id is set before each. So if rcList and
    // titleBar are both absent, the message names only rcList.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPersonalFeedbackBinding((LinearLayout) rootView, btnSubmit, etInput,
          rcList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix followed by the resource name of the failed ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
