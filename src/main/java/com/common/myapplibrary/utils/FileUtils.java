/*
 * Slices file names and extensions out of paths or URLs, and reads asset text.
 */
package com.common.myapplibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.common.myapplibrary.picker.LocalJsonResolutionUtils;

public class FileUtils {

    /**
     * 路径或 url 的文件名，带后缀，如 ".../a.pdf" 得 "a.pdf"；空路径得 ""
     */
    public static String getNameWithSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // With no slash, lastIndexOf gives -1, so the whole string is the name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 后缀，带点，如 ".mp4"；没有点时得 ""
     */
    public static String getExtension(String path) {
        String name = getNameWithSuffix(path);
        // Only the name part is searched, so a dot in a folder such as "a.b/c" gives no extension.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * assets 中文件的文本内容
     */
    public static String getContent(Context context, String fileName) {
        return LocalJsonResolutionUtils.getJson(context, fileName);
    }
}
