/*
 * Reads the talent module's settings from the app config and from local resources. The step
 * structure is a comma-separated string of step counts taken from the "categories" attribute, and
 * getMinimumAmountOfSteps adds those counts up, logging and skipping any entry that does not
 * parse. Category names from config map to Category values, with EDUCATION returned for a null or
 * unrecognised name.
 */
package com.velsazo.mijnstucommapp.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsazo.mijnstucommapp.models.talent.Category;
import com.velsazo.mijnstucommapp.util.AttributeUtils;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.Arrays;
import java.util.List;

public class ConfigProviderTalent extends BaseConfigProvider {

	private static final String DELIMITER = ",";

	@Override
	protected String getModuleName() {
		return "module_talent";
	}

	public boolean shouldShowToggleOptInShareData() {
		return checkModuleAttributeVisibilityDefaultTrue("show_toggle_opt_in_share_data");
	}

	@NonNull
	public List<String> getAppointmentPreferences() {
		return Arrays.asList(ResourcesUtils.getStringArray(R.array.talent_detail_call_me_preferences));
	}

	/**
	 * Adds up the comma-separated integers, so "2,1,3" gives 6. An empty structure gives 0 because
	 * "".split(",") yields a single empty string, which is skipped. A bad entry such as "2,x" is
	 * logged and ignored, giving 2.
	 */
	public int getMinimumAmountOfSteps() {
		String stepStructure = getStepStructure();
		String[] stepSizes = stepStructure.split(DELIMITER);

		int result = 0;

		for (String size : stepSizes) {
			try {
				if (size != null && !size.isEmpty()) {
					result += Integer.parseInt(size);
				}
			} catch (NumberFormatException exception) {
				CrashReporter.logError(baseConfigTag + "_getMinimumAmountOfSteps(), " +
					"stepStructure: " + stepStructure + ", " +
					"stepSizes: " + Arrays.toString(stepSizes) + ", " +
					"exception: " + exception, new Throwable(exception));
			}
		}
		return result;
	}

	@NonNull
	public String getStepStructure() {
		// Both checks must pass or an empty string comes back, so getMinimumAmountOfSteps can
		// split the result without a null check.
		if (doesStringContainValue("categories") && module != null) {
			return AttributeUtils.getValueWithVisibility(module, "categories");
		} else {
			return "";
		}
	}

	@NonNull
	public Category getCategoryForString(@Nullable final String name) {
		// Null and unknown names are both reported but never thrown, and both yield EDUCATION, so
		// callers always get a category.
		if (name == null) {
			final String message = baseConfigTag + "_getCategoryForString: String name is null";
			CrashReporter.logError(message, new IllegalStateException(message));
			return Category.EDUCATION;
		}

		switch (name) {
			case "job":
				return Category.JOB;
			case "education":
				return Category.EDUCATION;
			case "language":
				return Category.LANGUAGE;
			case "interests":
				return Category.INTERESTS;
		}
		final String message = baseConfigTag + "_getCategoryForString: Unrecognised category found in config: " + name;
		CrashReporter.logError(message, new IllegalStateException(message));

		return Category.EDUCATION;
	}
}
