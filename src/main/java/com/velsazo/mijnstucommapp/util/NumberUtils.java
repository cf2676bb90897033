/*
 * Formats and parses numeric strings that may use either a comma or a dot as decimal separator.
 * formatNumber turns a string into a rounded display value through formatDouble, which builds a
 * DecimalFormat pattern of optional digits and rounds HALF_UP. The get*FromString methods parse to
 * boxed numbers, logging input that isNumeric rejects and returning 0. formatNumber instead
 * returns non-numeric text itself, cut to four characters.
 */
package com.velsazo.mijnstucommapp.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils {

    public static String formatDouble(double doubleToFormat, int amountOfDecimals) {
        return formatWithRounding(doubleToFormat, amountOfDecimals, RoundingMode.HALF_UP);
    }

    private static String formatWithRounding(double value, int precision, RoundingMode roundingMode) {
        DecimalFormat decimalFormat;
        if (precision > 0) {
            // Precision 2 gives the pattern "#.##", whose digits are optional, so trailing zeros
            // are dropped: 1.50 formats as "1.5" and 3.0 as "3". The decimal separator follows the
            // default locale.
            decimalFormat = new DecimalFormat("#." + buildDecimalPattern(precision));
        } else {
            // Zero or negative precision rounds to a whole number, so 2.5 gives "3" under HALF_UP.
            decimalFormat = new DecimalFormat("#");
        }

        decimalFormat.toLocalizedPattern();
        // HALF_UP rounds ties away from zero based on the exact binary value of the double, so
        // 1.25 with one decimal gives "1.3".
        decimalFormat.setRoundingMode(roundingMode);
        return decimalFormat.format(value);
    }

    public static String formatNumber(String number, int digitsBehindComma) {
        // Non-numeric text such as "abcdef" is returned as "abcd", and the empty string comes back
        // unchanged. Only null and numeric strings continue to the parse below.
        if (!isNumeric(number) && number != null) {
            if (number.length() > 4) {
                return number.substring(0, 4);
            } else {
                return number;
            }
        }

        // Null stays 0. A string that passes isNumeric but still fails to parse, such as "1.2.3",
        // is logged and formatted as 0.
        double doubleValue = 0;
        if (number != null){
            try {
                if (!number.isEmpty()) {
                    // Commas become dots before parsing, so "1,5" parses as 1.5 and "1,000" parses
                    // as 1.0.
                    doubleValue = Double.parseDouble(number.replace(",", "."));
                }
            } catch (Exception exception) {
                CrashReporter.logError("NumberUtil_formatNumber throws a error for the following number: " +
                        number + " with: " + digitsBehindComma + " decimals with message: " + exception.getMessage(), new Throwable(exception));
            }
        }

        return formatDouble(doubleValue, digitsBehindComma);
    }

    private static String buildDecimalPattern(int amountOfDecimals) {
        StringBuilder decimalPattern = new StringBuilder();

        for (int i = 0; i < amountOfDecimals; i++) {
            decimalPattern.append("#");
        }

        return decimalPattern.toString();
    }

    public static Double getDoubleFromString(String number) {
        if (isNumeric(number)) {
            try {
                // Uses the same comma-to-dot conversion as formatNumber. Strings that pass
                // isNumeric but hold several separators, such as "1..2", throw here and end in the
                // logged 0.0.
                return Double.parseDouble(number.replace(",", "."));
            } catch (NumberFormatException ignored) {
                // Falls through to the logged error and 0.0 return below.
            }
        }

        CrashReporter.logError("NumberUtils_getDoubleFromString(), String number is not a number, number: " +
                number, new IllegalStateException());

        return 0.0;
    }

    public static Float getFloatFromString(String number) {
        if (isNumeric(number)) {
            try {
                return Float.parseFloat(number.replace(",", "."));
            } catch (NumberFormatException ignored) {
                // Falls through to the logged error and 0.0f return below.
            }
        }

        CrashReporter.logError("NumberUtilsgetFloatFromString(), String number is not a number, number: " +
                number, new IllegalStateException());

        return 0.0f;
    }

    public static Integer getIntegerFromString(String number) {
        if (isNumeric(number)) {
            return Integer.parseInt(number);
        }

        CrashReporter.logError("NumberUtils_getIntegerFromString(), String number is not a number, number: " +
                number, new IllegalStateException());

        return 0;
    }

    private static boolean isNumeric(String stringToCheck) {
        // Accepts any non-empty string made only of digits, dots and commas, such as "12,5" or
        // "1.2.3"; null and "" are rejected.
        return stringToCheck != null && !stringToCheck.isEmpty() &&
                (stringToCheck.matches("[0-9.,]*") || stringToCheck.matches("\\d*\\.,?\\d+"));
    }
}
