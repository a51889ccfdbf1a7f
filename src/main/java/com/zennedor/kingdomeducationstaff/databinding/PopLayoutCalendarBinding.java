/*
 * Wraps pop_layout_calendar: a LinearLayout root holding previous and next image buttons, a
 * calendar view and a date text view. inflate creates the tree and hands the root to bind. bind
 * checks all four IDs in order and throws on the first one that is absent. The fields are final,
 * so every reference stays within a single inflated tree.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.haibin.calendarview.CalendarView;

public final class PopLayoutCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnLast;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView tvDate;

  private PopLayoutCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnLast,
      @NonNull ImageButton btnNext, @NonNull CalendarView calendarView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.calendarView = calendarView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static PopLayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached to it. attachToParent set to true
    // then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_layout_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each ID is stored in id before its search. If the calendar view is missing, for example, the
    // exception names R.id.calendarView, and tvDate is never searched.
    missingId: {
      id = R.id.btnLast;
      ImageButton btnLast = rootView.findViewById(id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed. The cast throws
      // ClassCastException when the root is not a LinearLayout.
      return new PopLayoutCalendarBinding((LinearLayout) rootView, btnLast, btnNext, calendarView,
          tvDate);
    }
    // The numeric ID left in id is converted to its resource name so that the failure names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
