/*
 * Shows every city from the bundled province_data.json in one list sorted by PinyinComparator,
 * with a side letter bar that jumps to the first city under the touched letter. onCreate sets the
 * layout, initView finds the views, and initData links the bar to its letter overlay before
 * building the data. setData flattens each province's cities into SortModel entries, sorts them,
 * attaches a SortAdapter, and only then installs the bar's touch listener, so the listener always
 * works against the loaded list.
 */
package com.common.myapplibrary.sortlist;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.common.myapplibrary.BaseActivity;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.R;
import com.common.myapplibrary.gson.GsonUtils;
import com.common.myapplibrary.picker.LocalJsonResolutionUtils;
import com.common.myapplibrary.picker.RegionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseCityActivity extends BaseActivity {

    private ListView allCity;
    private BaseTitleBar titleBar;
    private SideBar sideBar;
    private TextView dialog, tv_dingwei;
    private SortAdapter adapter;
    private List<SortModel> mSortList = new ArrayList<>();

    private PinyinComparator pinyinComparator;

    private List<Object> list = new ArrayList<>();
    private View v = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //调整界面大小以适应键盘，并默认隐藏键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The layout goes in before super.onCreate; the findViewById lookups in initView depend on
        // it being set.
        setContentView(R.layout.activity_city_all);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int findViewByLayout() {
        return 0;
    }

    @Override
    public void initView() {
        allCity = (ListView) findViewById(R.id.lv_citylist);
        titleBar = (BaseTitleBar) findViewById(R.id.titleBar);
        sideBar = (SideBar) findViewById(R.id.sideBar);
        dialog = (TextView) findViewById(R.id.dialog);
    }

    @Override
    public void initData() {
        //右侧悬浮索引大写显示的textview对象
        sideBar.setTextView(dialog);

        // The comparator must exist before setData runs, because setData sorts with it.
        pinyinComparator = new PinyinComparator();
        setData();
    }

    private void setData() {
        //解析工具类的getJson()方法，解析省市区三级联动json数据
        String json = LocalJsonResolutionUtils.getJson(ChooseCityActivity.this, "province_data.json");
        //Gson解析该json数据需传入RegionModel.class类型，返回List<RegionModel>
        final List<RegionModel> regionModels = GsonUtils.gsonToList(json, RegionModel.class);
        // Cities from all provinces end up in one flat list. Name, pinyin and first letter are
        // copied straight from the JSON, so the sort letter is whatever the data's first-letter
        // field holds and is not derived here.
        for (RegionModel regionModel : regionModels) {
            for (RegionModel.City cityBean : regionModel.getCitylist()) {
                SortModel bean = new SortModel();
                bean.setName(cityBean.getName());//设置城市名称
                bean.setPingyin(cityBean.getPinyin());//设置城市全拼
                bean.setSortLetters(cityBean.getFirst());//设置拼音的首字母
                mSortList.add(bean);
            }
        }
        //根据a-z进行排序源数据
        Collections.sort(mSortList, pinyinComparator);
        adapter = new SortAdapter(this, mSortList);
        allCity.setAdapter(adapter);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A result of -1 leaves the list where it is.
                if (position != -1) {
                    allCity.setSelection(position);
                }
            }
        });
    }


    @Override
    public void addListener() {

    }

}
