/*
 * Builds a styled copy of a string in which one character range gets its own absolute text size
 * and foreground colour, so part of a label can stand out from the rest.
 */
package com.common.myapplibrary.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

public class StringUtils {

    /**
     * text 中 [start, end) 这一段改为 size(sp) 字号和 color 颜色。end 超出文本长度时截到末尾；
     * start 小于 0（如 indexOf 没找到）或不在 end 之前时原样返回。
     */
    public static CharSequence changePartTextSizeAndColor(Context context, String text, int size, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        end = Math.min(end, text.length());
        if (start < 0 || start >= end) {
            return spannable;
        }
        // The size is converted from sp to pixels with the display metrics, so it follows the
        // user's font scale; e.g. 16 sp at a scaled density of 3 gives 48 px.
        spannable.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                context.getResources().getDisplayMetrics())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
