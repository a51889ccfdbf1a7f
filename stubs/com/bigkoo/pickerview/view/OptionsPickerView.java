/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve
 * here: up to three linked wheels (options1..3); the second shows the list under the first's
 * choice, the third the list under the first two.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final WheelView[] wheels;
    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheels = initViews("options1", "options2", "options3");
        if (wheels[0] != null) wheels[0].setOnItemSelectedListener(index -> link(1));
        if (wheels[1] != null) wheels[1].setOnItemSelectedListener(index -> link(2));
    }

    public void setPicker(List<?> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        Object[] levels = {options1Items, options2Items, options3Items};
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) wheels[i].setVisibility(levels[i] == null ? View.GONE : View.VISIBLE);
        }
        if (wheels[0] != null) {
            wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items));
            wheels[0].setCurrentItem(0);
        }
        link(1);
    }

    /** Fills the wheel of this level and the ones below from the choices above it. */
    private void link(int level) {
        for (int i = level; i < wheels.length; i++) {
            if (wheels[i] == null) continue;
            List<?> items = null;
            if (i == 1 && options2Items != null && current(0) < options2Items.size()) {
                items = options2Items.get(current(0));
            }
            if (i == 2 && options3Items != null && current(0) < options3Items.size()
                    && current(1) < options3Items.get(current(0)).size()) {
                items = options3Items.get(current(0)).get(current(1));
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(0);
        }
    }

    private int current(int level) {
        return wheels[level] == null ? 0 : wheels[level].getCurrentItem();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The view argument is always null here, where the library passes the view that was
            // clicked to confirm.
            mPickerOptions.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), null);
        }
    }
}
