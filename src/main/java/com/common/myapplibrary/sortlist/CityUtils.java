/*
 * Loads the city list from the bundled city.json asset into SortModel entries, each with an
 * uppercase pinyin and an A–Z or "#" sort letter. getInstance must run first, since it stores the
 * context that readFromAssets uses. readFromAssets reads the whole file as UTF-8 text and passes
 * it to handleCitiesResponse for JSON parsing. Entries keep the file's order.
 */
package com.common.myapplibrary.sortlist;

import android.content.Context;
import android.text.TextUtils;

import com.common.myapplibrary.utils.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityUtils {
    private static CityUtils instance;
    private static Context context;

    public static CityUtils getInstance(Context cx) {
        // This is overwritten on every call, even when the instance already exists. Using the
        // application context keeps an Activity out of this static field.
        context = cx.getApplicationContext();
        if (instance == null) instance = new CityUtils();
        return instance;
    }

    /**
     * 从assets中的city.json读取城市列表，失败时返回null
     */
    public List<SortModel> readFromAssets() {
        // The stream is closed by try-with-resources. An I/O failure is logged and returns null,
        // and a parse failure returns the null that handleCitiesResponse produces.
        try (InputStream is = context.getAssets().open("city.json")) {
            String json = readTextFromSDcard(is);
            List<SortModel> city = handleCitiesResponse(json);
            return city;
        } catch (Exception e) {
            LogUtil.d("readFromAssets", e.toString());
            return null;
        }
    }

    private String readTextFromSDcard(InputStream is) throws Exception {
        InputStreamReader reader = new InputStreamReader(is, "utf-8");
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        // readLine strips line endings, so each line gets a "\n" added back; a file with no
        // trailing newline gains one.
        while ((str = bufferedReader.readLine()) != null) {
            buffer.append(str);
            buffer.append("\n");
        }
        return buffer.toString();
    }

    private List<SortModel> handleCitiesResponse(String json) {
        try {
            List<SortModel> cities = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                SortModel city = new SortModel();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws when "name" or "pinyin" is missing, which discards the whole
                // list and returns null, not just this entry.
                String name = jsonObject.getString("name");
                String pinyin = jsonObject.getString("pinyin");
                String cityPinyin = pinyin.toUpperCase();
                city.setName(name);
                city.setPingyin(cityPinyin);
                // The pinyin's first letter, when it is A–Z, is the sort letter. Anything else,
                // including empty, is filed under "#".
                String sortString = TextUtils.isEmpty(cityPinyin) ? "#" : cityPinyin.substring(0, 1);
                if (sortString.matches("[A-Z]")) {
                    city.setSortLetters(sortString);
                } else {
                    city.setSortLetters("#");
                }
                cities.add(city);
            }
            return cities;
        } catch (Exception e) {
            LogUtil.d("handleCitiesResponse", e.toString());
            return null;
        }

    }
}
