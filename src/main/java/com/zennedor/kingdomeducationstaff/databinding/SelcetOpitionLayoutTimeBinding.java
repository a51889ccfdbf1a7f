/*
 * Binds the time-picker layout to typed view fields. inflate builds the view tree from the layout
 * resource, and bind looks up each required child by id and wraps the results in one holder. The
 * children are the year, month, day, hour, min and second wheels, the select, cancel and
 * selectShow text views, and the inner timepicker container. If any child is missing, binding
 * stops with an exception that names that id.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.contrarywind.view.WheelView;

public final class SelcetOpitionLayoutTimeBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the passed root to LinearLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView selectShow;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  private SelcetOpitionLayoutTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull TextView select,
      @NonNull TextView selectShow, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.select = select;
    this.selectShow = selectShow;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelcetOpitionLayoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so that the parent, if given, only supplies layout params, then
   * adds the view by hand; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static SelcetOpitionLayoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selcet_opition_layout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelcetOpitionLayoutTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id;
    // success returns from inside it, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_show;
      TextView selectShow = rootView.findViewById(id);
      if (selectShow == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // All ten lookups succeeded here, so every field of the holder is non-null.
      return new SelcetOpitionLayoutTimeBinding((LinearLayout) rootView, cancel, day, hour, min,
          month, second, select, selectShow, timepicker, year);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
