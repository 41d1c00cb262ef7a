/*
 * String helpers: a test for null or empty text, and a way to take the part of a text that follows
 * a marker.
 */
package com.solvofen.zerorentsharing.utils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The text after the first marker: "...index?itemId=88" with "itemId=" gives "88".
     */
    public static String stringBehind(String text, String marker) {
        return text.substring(text.indexOf(marker) + marker.length());
    }
}
