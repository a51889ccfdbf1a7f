/*
 * Converts Chinese text to pinyin with pinyin4j in four styles: toneless lowercase (spell),
 * tone-marked with each syllable capitalized, tone-marked in full uppercase, and first letters
 * only. The three spell methods share one static output format, and each reconfigures it at its
 * start. getTerm builds on spell to derive a one-letter index. In the spell methods, ASCII letters
 * pass through uppercased, and every converted character is followed by a space.
 */
package com.common.myapplibrary.sortlist;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
    //共用的拼音输出格式
    private static HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    /**
     * 转换汉字拼音为字符串
     *
     * @param str
     * @return
     */
    public static String spell(String str) {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuffer result = new StringBuffer();
        // Example: "a北" gives "A" from the letter branch, then "bei " from pinyin4j, so the result
        // is "Abei ". Digits, punctuation and other characters with no reading add nothing.
        for (int i = 0, length = str.length(); i < length; i++) {
            char word = str.charAt(i);
            try {
                // 处理小写字母
                if (word >= 97 && word <= 122) {
                    // Subtracting 32 maps an ASCII lowercase letter to its uppercase form, e.g.
                    // 'a' (97) to 'A' (65).
                    result.append((char) (word - 32));
                }
                // 处理大写字母
                if (word >= 65 && word <= 90) {
                    result.append(word);
                }
                String[] arr = PinyinHelper.toHanyuPinyinStringArray(word, format);
                if (arr != null && arr.length > 0) {
                    // A character with several readings contributes only its first one.
                    result.append(arr[0]);
                    result.append(" ");
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
                // On a format error the loop stops and the pinyin built so far is returned.
                break;
            }

        }
        return result.toString();
    }

    /**
     * 转化汉字拼音为字符串(特殊处理，首字母大写)
     *
     * @param src
     * @return
     */
    public static String spellWithTone(String src) {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        if (src == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < src.length(); i++) {
                char word = src.charAt(i);
                // 处理小写字母
                if (word >= 97 && word <= 122) {
                    sb.append((char) (word - 32));
                }
                // 处理大写字母
                if (word >= 65 && word <= 90) {
                    sb.append(word);
                }
                String[] strs = PinyinHelper.toHanyuPinyinStringArray(word, format);
                if (null == strs || strs.length == 0) {
                    continue;
                }
                // 首字母大写
                String str = strs[0];
                // For example, "běi" becomes "Běi", and the trailing space then makes "北" produce
                // "Běi ".
                str = String.valueOf(str.charAt(0)).toUpperCase().concat(str.substring(1));
                sb.append(str);
                sb.append(" ");
            }
            return sb.toString();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 转化汉字拼音为字符串(特殊处理，字符串全部转化为大写)
     *
     * @param src
     * @return
     */
    public static String spellWithTall(String src) {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        if (src == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < src.length(); i++) {
                char word = src.charAt(i);
                // 处理小写字母
                if (word >= 97 && word <= 122) {
                    sb.append((char) (word - 32));
                }
                // 处理大写字母
                if (word >= 65 && word <= 90) {
                    sb.append(word);
                }
                String[] strs = PinyinHelper.toHanyuPinyinStringArray(word, format);
                if (null == strs || strs.length == 0) {
                    continue;
                }
                // 拼音转大写
                String str = strs[0];
                String upper = "";
                for (int j = 0; j < str.length(); j++) {
                    // Every character of the tone-marked syllable is uppercased, so "běi" becomes
                    // "BĚI".
                    upper += String.valueOf(str.charAt(j)).toUpperCase();
                }
                sb.append(upper);
                sb.append(" ");
            }
            return sb.toString();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the first character of spell's result, uppercased: "北京" gives "bei jing " and so "B".
     * When spell returns an empty string, as for "123" or "", the result is the two-letter "OT".
     */
    public static String getTerm(String str) {
        String pinyin = spell(str);
        if (pinyin != null && pinyin.length() > 0) {
            return (pinyin.toUpperCase().charAt(0)) + "";
        }
        return "OT";
    }

    /**
     * 汉字转化为拼音首字母，其他非ASCII字符转为"?"
     *
     * @param chinese
     * @return
     */
    public static String converterToPinYin(String chinese) {
        String pinyinStr = "";
        char[] newChar = chinese.toCharArray();
        // A fresh default format is used here, not the shared one. Its tone digits never matter
        // because only the first letter of a reading is kept. For example, "北京a" gives "bja".
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        try {
            for (int i = 0; i < newChar.length; i++) {
                // Characters above 128 inside U+4E00–U+9FA5 become the first letter of their first
                // reading. Other non-ASCII characters, and those without a reading, become "?", and
                // ASCII is kept as is.
                if (newChar[i] > 128) {
                    if (newChar[i] >= '\u4e00' && newChar[i] <= '\u9fa5') {
                        String[] arr = PinyinHelper.toHanyuPinyinStringArray(newChar[i], defaultFormat);
                        pinyinStr += arr != null && arr.length > 0 ? arr[0].charAt(0) : '?';
                    } else {
                        pinyinStr += "?";
                    }
                } else {
                    pinyinStr += newChar[i];
                }
            }
            return pinyinStr;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return null;
    }
}
