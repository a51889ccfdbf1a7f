/*
 * Keeps one shared instance that shows two pop-up pickers: a three-level province, city and area
 * picker, and a date-time picker. getInstance has to be called before either show method, because
 * it stores the application context used to read the region JSON and a weak reference to the
 * passed context that hosts the picker dialogs; every call replaces both. showCityPickerView first
 * loads the region data into three nested lists indexed by province, then city, then area. It then
 * hands the chosen names, joined with "-", to the listener it was given.
 */
package com.common.myapplibrary.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.myapplibrary.gson.GsonUtils;
import com.common.myapplibrary.picker.entity.ProvinceEntity;
import com.common.myapplibrary.utils.FileUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickerUtils {
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static PickerUtils picker;
    private static Context context;
    /**
     * The host for the picker dialogs, held weakly so the shared instance does not keep an
     * activity alive; get() returns null once that context has been collected.
     */
    private static WeakReference<Context> contextRef;
    /**
     * First wheel: the provinces, replaced on each load.
     */
    private List<ProvinceEntity> options1Items = new ArrayList<>();
    /**
     * Second wheel: for the province at index i, its list of cities.
     */
    private List<List<ProvinceEntity.Citys>> options2Items = new ArrayList<>();
    /**
     * Third wheel: for province i and city j, that city's list of areas.
     */
    private List<List<List<ProvinceEntity.Citys.Areas>>> options3Items = new ArrayList<>();

    private PickerUtils() {

    }

    public static PickerUtils getInstance(Context c) {
        // The application context is what initJsonData reads the file with, so no activity is held
        // statically for it.
        context = c.getApplicationContext();
        contextRef = new WeakReference<>(c);
        if (picker == null) {
            picker = new PickerUtils();
        }
        return picker;
    }

    public OnSelectListener listener;

    public void showCityPickerView(final OnSelectListener listener) {
        initJsonData();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(contextRef.get(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three wheel indices pick one entry per level; for example, options 0, 1 and
                // 2 give province 0, its city 1 and that city's area 2, joined as
                // "province-city-area".
                String addressValue = options1Items.get(options1).getPickerViewText()
                        + "-" +
                        options2Items.get(options1).get(options2).getPickerViewText()
                        + "-" +
                        options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                // With a null listener the selection is dropped.
                if (listener != null) listener.onSelect(addressValue);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        // Passing all three levels links the wheels, so the city and area wheels follow the
        // province that is selected.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void initJsonData() {
        // Parses province_data.json, read through FileUtils, into ProvinceEntity objects with
        // Gson.
        List<ProvinceEntity> provinceEntities = GsonUtils.gsonToList(FileUtils.
                getContent(context, "province_data.json"), ProvinceEntity.class);
        options1Items = provinceEntities;

        for (int i = 0; i < provinceEntities.size(); i++) {
            List<ProvinceEntity.Citys> cityList = new ArrayList<>();
            List<List<ProvinceEntity.Citys.Areas>> areasList = new ArrayList<>();
            // Each province's city list feeds the second level, and each city's area list feeds
            // the third level at the same index.
            List<ProvinceEntity.Citys> citys = provinceEntities.get(i).getCitylist();
            for (int j = 0; j < citys.size(); j++) {
                cityList.add(citys.get(j));
                areasList.add(citys.get(j).getArealist());
            }
            options2Items.add(cityList);
            options3Items.add(areasList);
        }
    }

    public void showTimePickerView(OnTimeSelectListener timeSelectListener) {// 弹出时间选择器
        TimePickerView pvTime = new TimePickerBuilder(contextRef.get(), timeSelectListener).build();
        pvTime.setTitleText("选择时间");
        // Starts the wheels at the current date and time.
        pvTime.setDate(Calendar.getInstance());//默认选中当前时间
        pvTime.show();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(String message);
    }
}
