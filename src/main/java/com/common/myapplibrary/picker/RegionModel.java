package com.common.myapplibrary.picker;

import java.util.List;

/**
 * 一个省及其城市，来自 assets/province_data.json（城市列表用）
 */
public class RegionModel {
    private List<City> citylist;

    public List<City> getCitylist() {
        return citylist;
    }

    public static class City {
        private String name;
        private String pinyin;
        private String first;

        public String getName() {
            return name;
        }

        /**
         * 城市名全拼
         */
        public String getPinyin() {
            return pinyin;
        }

        /**
         * 拼音首字母，大写
         */
        public String getFirst() {
            return first;
        }
    }
}
