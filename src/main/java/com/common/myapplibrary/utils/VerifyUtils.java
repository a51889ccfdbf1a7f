/*
 * Checks phone numbers and passwords against fixed patterns and masks a phone number for display;
 * null or empty input fails both checks.
 */
package com.common.myapplibrary.utils;

import android.text.TextUtils;

public class VerifyUtils {

    /**
     * 11 位手机号，1 开头，第二位 3-9
     */
    public static boolean isMobileNum(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 6-18 位，字母和数字都要有
     */
    public static boolean checkPassword(String password) {
        // The two lookaheads reject all-digit and all-letter strings, so "123456" and "abcdef"
        // fail while "abc123" passes.
        return !TextUtils.isEmpty(password) && password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$");
    }

    /**
     * 手机号中间四位打码，如 "138****1234"；不足 11 位原样返回，null 得 ""
     */
    public static String shieldTel(String tel) {
        if (tel == null) {
            return "";
        }
        if (tel.length() < 11) {
            return tel;
        }
        // Keeps the first three characters and everything from index 7 on, so an input longer than
        // 11 keeps its whole tail.
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }
}
