/*
 * Holds stand-alone string checks and conversions with no shared state. isDouble and isFloat
 * report a parse failure as false, while toFloat lets it throw.
 */
package com.velsazo.mijnstucommapp.util;

import java.text.Normalizer;

public class StringUtils {
    public static String randomAlphanumeric(int count) {
        String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvxyz";
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            double d = CHARACTERS.length();
            double random = Math.random();
            Double.isNaN(d);
            // Math.random() lies in [0,1), so the truncated product always indexes 0 to length-1.
            builder.append(CHARACTERS.charAt((int) (random * d)));
        }
        return builder.toString();
    }

    public static boolean isDouble(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException unused) {
            return false;
        }
    }

    public static boolean isFloat(String str) {
        try {
            Float.parseFloat(str);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isValidEmail(String str) {
        String[] split;
        String[] split2;
        boolean z = false;
        if (!(str == null || str.length() < 4 || !str.contains(".") || !str.contains("@")) && (split = str.split("@")) != null && split.length > 1 && split[1].length() > 0 && (split2 = split[1].split("\\.")) != null && split2.length > 1 && split2[0].length() > 0 && split2[1].length() > 1)
            z = true;
        return z;
    }

    public static String removeAccents(String str) {
        // NFD splits "é" into "e" plus a combining mark, which the ASCII filter drops; other
        // non-ASCII characters vanish entirely.
        return Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    public static float toFloat(String str) {
        return Float.parseFloat(str);
    }
}
