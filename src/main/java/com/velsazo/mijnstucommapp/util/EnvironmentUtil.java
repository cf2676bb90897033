/*
 * Chooses the backend environment the app uses and supplies the matching login data. An integer
 * build resource decides, unless it is 0, in which case the value saved in
 * SharedPreferencesLocalStorage applies. setTestEnvironment saves a new value and then rebuilds
 * the network clients.
 */
package com.velsazo.mijnstucommapp.util;

import android.content.res.Resources;

import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.models.authentication.TestingCredentials;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.studentapp.R;

public class EnvironmentUtil extends BaseUtils {

	private static int getStoredTestEnvironment() {
		return SharedPreferencesLocalStorage.getInstance().getTestEnvironment();
	}


	/**
	 * Adds the release description resource to a fixed prefix to build the displayed version text.
	 */
	public static String getAppVersionDescription() {
		return "2.11.0 (143" + ResourcesUtils.getString(R.string.app_version_description_release);
	}


	public static int getEnvironmentType() {
		int environmentType = getResources().getInteger(R.integer.environment_type);

		// When the environment_type is unknown, fall back to the stored test environment
		if (environmentType == 0) {
			environmentType = getStoredTestEnvironment();
		}

		return environmentType;
	}


	public static TestingCredentials getTestCredentials() {
		Resources resources = getResources();
		TestingCredentials credentials = new TestingCredentials();

		// Reads the stored value directly rather than calling getEnvironmentType, so the build
		// resource has no effect here. 0 selects test, 1 selects acceptance, and any other stored
		// number selects production.
		switch (getStoredTestEnvironment()) {
			case 0: // test environment
				credentials.setAccesstoken(resources.getString(R.string.test_access_token));
				credentials.setUsername(resources.getString(R.string.test_username));
				credentials.setPassword(resources.getString(R.string.test_password));
				break;

			case 1: // acceptance environment
				credentials.setAccesstoken(resources.getString(R.string.acc_access_token));
				credentials.setUsername(resources.getString(R.string.acc_username));
				credentials.setPassword(resources.getString(R.string.acc_password));
				break;

			default: // production environment
				credentials.setAccesstoken(resources.getString(R.string.prod_access_token));
				credentials.setUsername(resources.getString(R.string.prod_username));
				credentials.setPassword(resources.getString(R.string.prod_password));
				break;
		}

		return credentials;
	}


	public static void setTestEnvironment(int type) {
		SharedPreferencesLocalStorage.getInstance().storeTestEnvironment(type);

		// This runs after the store call, so the clients are rebuilt only once the new value has
		// been saved.
		NetworkManager.getInstance().createClients();
	}
}
