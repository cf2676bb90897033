package com.velsazo.mijnstucommapp.util;

import android.content.res.Resources;

import java8.util.function.BinaryOperator;
import java8.util.stream.StreamSupport;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

public class AndroidUtil {


	public static int dpToPx(int dp) {
		// The cast truncates: 3 dp at density 1.5 gives 4.5, returned as 4.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public static String joinWithSeparator(List<String> strList) {
		// A null list gives "-". The lambda returns next unchanged while the accumulated value is
		// still "", and otherwise puts " | " between them, so "a" and "b" give "a | b".
		return strList != null
				? StreamSupport.stream(strList).reduce("", (BinaryOperator<String>) (acc, next) -> {
			if (acc.isEmpty()) {
				return next;
			} else {
				return acc + " | " + next;
			}
		})
				: "-";
	}

	/**
	 * Map a string to a resource ID, logging when it can not be resolved.
	 *
	 * @param name Variable name
	 * @param clazz Static class containing the variable to resolve
	 * @return resource ID, or 0 when it is not found
	 */
	public static int getResourceIdOrLog(String name, Class<?> clazz) {
		try {
			Field field = clazz.getDeclaredField(name);
			// For a static field the instance argument to getInt is ignored, so passing the Field
			// itself works. A missing field, a null name or a field that can't be read as int ends
			// in the catch and 0.
			return field.getInt(field);
		} catch (Exception e) {
			CrashReporter.logError("Utils_getId: No resource ID found for: " + name + " / "
					+ clazz, new Exception(e));
			return 0;
		}
	}

	/**
	 * Same lookup as getResourceIdOrLog but silent, for callers where an unresolved name is
	 * expected.
	 */
	public static int getResourceId(String name, Class<?> clazz) {
		try {
			Field field = clazz.getDeclaredField(name);
			return field.getInt(field);
		} catch (Exception e) {
			// Just return the 0 and move along
			return 0;
		}
	}

	/**
	 * Gets the language code of the current device.
	 *
	 * @return the language code, "nl" or "en"
	 */
	public static String getLanguageCode() {
		String language = Locale.getDefault().getLanguage();

		// Every language other than "nl" is reported as "en".
		if (!language.equals("nl")) {
			language = "en";
		}

		return language;
	}


	public static String formatOneDecimal(float number) {
		// Uses the device locale, so 3.14f formats as "3.1", or as "3,1" under a Dutch locale.
		return String.format(Locale.getDefault(), "%.1f", number);
	}
}
