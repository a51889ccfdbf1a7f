package com.common.myapplibrary.picker.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省、市、区三级，来自 assets/province_data.json（地址选择器用）
 */
public class ProvinceEntity implements IPickerViewData {
    private String name;
    private List<Citys> citylist;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<Citys> getCitylist() {
        return citylist;
    }

    public static class Citys implements IPickerViewData {
        private String name;
        private List<Areas> arealist;

        @Override
        public String getPickerViewText() {
            return name;
        }

        public List<Areas> getArealist() {
            return arealist;
        }

        public static class Areas implements IPickerViewData {
            private String name;

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
