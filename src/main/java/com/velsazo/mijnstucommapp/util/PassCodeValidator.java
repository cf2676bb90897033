package com.velsazo.mijnstucommapp.util;

/**
 * A pass code is four digits; while it is typed, one to four digits are valid.
 */
public class PassCodeValidator {

    public static boolean isValid(String input) {
        return input != null && input.matches("[0-9]{1,4}");
    }
}
