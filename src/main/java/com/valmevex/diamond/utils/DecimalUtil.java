/*
 * String-in, string-out arithmetic on BigDecimal, so amounts kept as text avoid binary
 * floating-point rounding; toPlainString keeps results free of exponent notation.
 */
package com.valmevex.diamond.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtil {

    public static String add(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }

    public static String subtract(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).toPlainString();
    }

    public static String multiply(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).toPlainString();
    }

    //百分比: a / b × 100, 保留 scale 位小数 (调用处在结果后接 "%")
    public static String divideWithRoundingModeAndScale(String a, String b, RoundingMode mode, int scale) {
        // With a "1", b "3", scale 2 and HALF_UP, the steps are 100 / 3, giving "33.33". A b of
        // "0" throws ArithmeticException.
        return new BigDecimal(a).multiply(new BigDecimal(100)).divide(new BigDecimal(b), scale, mode).toPlainString();
    }
}
