package com.library.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on amounts kept as strings, e.g. add("24.80", "6") gives "30.80".
 */
public class NumUtils {

    /** Sum; an empty or null operand counts as 0. */
    public static String add(String a, String b) {
        return num(a).add(num(b)).toPlainString();
    }

    /** Product, e.g. multiply("2", "9.90") gives "19.80". */
    public static String multiply(String a, String b) {
        return new BigDecimal(a.trim()).multiply(new BigDecimal(b.trim())).toPlainString();
    }

    /** Rounded to two decimals, e.g. "1234.5678" gives "1234.57". */
    public static String saveTwo(String value) {
        return num(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String saveTwo(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static BigDecimal num(String s) {
        return TextUtils.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }
}
