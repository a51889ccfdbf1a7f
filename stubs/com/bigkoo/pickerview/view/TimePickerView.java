/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve
 * here: wheels for year, month, day, hour, minute and second (those the type turns on), kept
 * inside the range; the day wheel follows the month's length.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] MIN = {0, 1, 1, 0, 0, 0};
    private static final int[] MAX = {0, 12, 31, 23, 59, 59};
    private final WheelView[] wheels;
    private final int[] start, end;
    private final int[] value = new int[6];
    // the value at index 0 of each wheel
    private final int[] low = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        wheels = initViews("year", "month", "day", "hour", "min", "second");
        Calendar first = Calendar.getInstance();
        first.set(1900, 0, 1, 0, 0, 0);
        Calendar last = Calendar.getInstance();
        last.set(2100, 11, 31, 23, 59, 59);
        start = fields(options.startDate != null ? options.startDate : first);
        end = fields(options.endDate != null ? options.endDate : last);
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) continue;
            final int field = i;
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            if (options.labels != null) wheels[i].setLabel(options.labels[i]);
            wheels[i].setOnItemSelectedListener(index -> {
                value[field] = low[field] + index;
                update();
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    public void setTitleText(String text) {
        if (tvTitle != null) tvTitle.setText(text);
    }

    public void setDate(Calendar date) {
        System.arraycopy(fields(date), 0, value, 0, 6);
        update();
    }

    /** Bounds each field by the range where the fields above sit on its start or end, then shows it. */
    private void update() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = atStart ? start[i] : MIN[i];
            int hi = atEnd ? end[i] : MAX[i];
            if (i == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(value[0], value[1] - 1, 1);
                hi = Math.min(hi, month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            value[i] = Math.max(lo, Math.min(hi, value[i]));
            atStart &= value[i] == start[i];
            atEnd &= value[i] == end[i];
            low[i] = lo;
            if (wheels[i] != null) {
                List<Integer> items = new ArrayList<>();
                for (int v = lo; v <= hi; v++) items.add(v);
                wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
                wheels[i].setCurrentItem(value[i] - lo);
            }
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
        // The library passes the view that opened the picker as the second argument of
        // onTimeSelect; this stub always passes null, so a listener that reads that view gets
        // nothing here.
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
