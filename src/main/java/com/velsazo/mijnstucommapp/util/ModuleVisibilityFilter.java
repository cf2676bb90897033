package com.velsazo.mijnstucommapp.util;

import com.velsazo.studentapp.R;
import com.velsazo.mijnstucommapp.DrawableResources;
import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

public class ModuleVisibilityFilter {

	/**
	 * Filters the children of the given module in place and returns the same instance; a null or
	 * childless module comes back unchanged.
	 */
	public static Module filterModule(Module module) {
		if (module != null && module.getModules() != null && module.getModules().length > 0) {
			module.setModules(filterModules(module.getModules()));
		}

		return module;
	}

	public static Module[] filterModules(Module[] modules) {
		if (modules != null) {
			return java8.util.J8Arrays.stream(modules)
					.filter(ModuleVisibilityFilter::isVisibleToUser)
					.filter(ModuleVisibilityFilter::hasIconOrName)
					// Filter the child modules of every remaining module as well
					.peek(module -> module.setModules(filterModules(module.getModules())))
					.toArray(Module[]::new);
		}

		// Null input gives an empty array rather than null, so a module whose children are null
		// gets an empty array set on it.
		return new Module[]{};
	}

	private static boolean hasIconOrName(Module m) {
		if (m == null) {
			CrashReporter.logError("VisibilityUtils_isVisible() - module is null...", new NullPointerException());
			return false;
		}

		// getResourceId returns 0 for a missing or null name, so a module is kept when either its
		// name or its icon resolves.
		int textId = AndroidUtil.getResourceId(m.getName(), R.string.class);
		int drawableId = AndroidUtil.getResourceId(m.getIcon(), DrawableResources.class);

		return !(textId == 0 && drawableId == 0);
	}

	private static boolean isVisibleToUser(Module m) {
		// Null modules are logged and dropped rather than thrown.
		if (m == null) {
			CrashReporter.logError("VisibilityUtils_isVisible() - module is null, module...",
					new NullPointerException());
			return false;
		}

		// If no visibility has been set in this module or for the current user, it can be used by everyone
		if (m.getVisibility().isEmpty() || SharedPreferencesLocalStorage.getInstance().getCurrentVisibility().isEmpty()) {
			return true;
		}

		// If one of the module visibilities matches one of the visibilities of the current
		// user, the module is visible.
		for (String moduleVisibility : m.getVisibility()) {
			for (String userVisibility : SharedPreferencesLocalStorage.getInstance().getCurrentVisibility()) {
				// Matching is exact and case-sensitive.
				if (moduleVisibility.equals(userVisibility)) {
					return true;
				}
			}
		}

		return false;
	}
}
