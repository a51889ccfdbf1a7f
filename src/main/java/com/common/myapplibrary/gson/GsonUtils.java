package com.common.myapplibrary.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {
    private static final Gson gson = new Gson();

    /**
     * 对象转 json
     */
    public static String gsonToString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json 数组转 List，元素为 cls 的实例；null 或空串得 null
     */
    public static <T> List<T> gsonToList(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * json 转对象；null 或空串得 null
     */
    public static <T> T gsonJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * json 转泛型对象，type 如 new TypeToken<HttpResult<X>>(){}.getType()
     */
    public static <T> T gsonJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
