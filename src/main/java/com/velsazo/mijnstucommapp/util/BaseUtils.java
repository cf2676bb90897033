package com.velsazo.mijnstucommapp.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.navigation.ActivityNavigator;

import com.velsazo.mijnstucommapp.VelsaZoApplication;

/**
 * Base class to share code between all utility classes.
 * All the code in this base class should be in fact work on static lists.
 * this way static utilities can use these methods
 */
public class BaseUtils {

	/**
	 * Note that we prohibit from constructing this class
	 */
	protected BaseUtils() {
		// Instantiating any subclass only logs an error; construction still succeeds.
		String className = this.getClass().getSimpleName();

		CrashReporter.logError(className + "_UtilsBaseClass constructor", new IllegalStateException());
	}

	public static Context getContext() {
		return VelsaZoApplication.getAppContext();
	}

	public static Resources getResources() {
		return getContext().getResources();
	}

	/**
	 * A missing resource is logged and yields an empty string instead of throwing.
	 */
	public static String getString(int stringResId) {
		try {
			return getResources().getString(stringResId);
		} catch (Resources.NotFoundException exception) {
			CrashReporter.logError("utilsBaseClass()_getString() - resource not found for stringResId: " + stringResId, new Throwable(exception));
		}
		return "";
	}

	public static void launchIntent(Intent chooserIntent) {
		ActivityNavigator navigator = new ActivityNavigator(getContext());
		ActivityNavigator.Destination destination = navigator.createDestination();
		destination.setIntent(chooserIntent);
		navigator.navigate(destination, null, null, null);
	}
}
