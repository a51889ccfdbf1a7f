/*
 * Maps a file name to the drawable id of a large file-type icon by its extension. A static table,
 * built once when the class loads, keys lowercase extensions to drawables, and variant suffixes
 * share one icon (xls/xlsx, ppt/pptx, doc/docx, htm/html, zip/7z, jpg/jpeg). bigIcon turns the
 * name into that key form and falls back to the unknown-file drawable when nothing matches.
 */
package com.zennedor.kingdomeducationstaff.utils;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.utils.FileUtils;

import java.util.HashMap;
import java.util.Map;

public class FileIcons {

    /**
     * Keys are lowercase extensions without a dot. The map is filled only by the static block and
     * read only by bigIcon.
     */
    private static final Map<String, Integer> bigIconMap = new HashMap<>();

    static {
        Integer excel = R.drawable.file_ic_detail_excel;
        bigIconMap.put("xls", excel);
        Integer ppt = R.drawable.file_ic_detail_ppt;
        bigIconMap.put("ppt", ppt);
        Integer word = R.drawable.file_ic_detail_word;
        bigIconMap.put("doc", word);

        bigIconMap.put("xlsx", excel);
        bigIconMap.put("pptx", ppt);
        bigIconMap.put("docx", word);

        bigIconMap.put("pdf", R.drawable.file_ic_detail_pdf);
        Integer html = R.drawable.file_ic_detail_html;
        bigIconMap.put("html", html);
        bigIconMap.put("htm", html);
        bigIconMap.put("txt", R.drawable.file_ic_detail_txt);
        bigIconMap.put("rar", R.drawable.file_ic_detail_rar);
        Integer zip = R.drawable.file_ic_detail_zip;
        bigIconMap.put("zip", zip);
        bigIconMap.put("7z", zip);
        bigIconMap.put("mp4", R.drawable.file_ic_detail_mp4);
        bigIconMap.put("mp3", R.drawable.file_ic_detail_mp3);
        bigIconMap.put("png", R.drawable.file_ic_detail_png);
        bigIconMap.put("gif", R.drawable.file_ic_detail_gif);
        Integer jpg = R.drawable.file_ic_detail_jpg;
        bigIconMap.put("jpg", jpg);
        bigIconMap.put("jpeg", jpg);

    }

    /**
     * 获取图标
     */
    public static int bigIcon(String fileName) {
        // The suffix without its dot, lowercased because every key in bigIconMap is lowercase, so
        // "a.PDF" and "a.pdf" find the same icon.
        fileName = FileUtils.getExtension(fileName).replace(".", "").toLowerCase();
        // An extension with no entry, such as "md", gives null here, and the unknown drawable is
        // returned below.
        Integer icon = bigIconMap.get(fileName);
        //noinspection ConstantConditions
        return icon == null ? R.drawable.file_ic_detail_unknow : icon;
    }

}
