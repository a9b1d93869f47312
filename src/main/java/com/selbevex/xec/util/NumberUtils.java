/*
 * Numeric helpers that strip ".00" from number text and apply a percentage discount; for example,
 * calcDiscount(200, 15) gives 200 - 30 = 170.
 */
package com.selbevex.xec.util;

public class NumberUtils {

    public static String removeTrailingZeros(String value) {
        return value.replace(".00", "");
    }

    public static String removeTrailingZeros(Double value) {
        return removeTrailingZeros(value.toString());
    }

    public static double calcDiscount(double price, double percent) {
        return price - (percent / 100 * price);
    }
}
