/*
 * Loads the remote app configuration for a chosen environment and reports its progress through
 * LiveData. loadConfig records the environment through EnvironmentUtil before the config call is
 * built. A received config is pushed into ConfigHandler before observers see the result.
 */
package com.velsazo.mijnstucommapp.repository;

import com.velsazo.mijnstucommapp.config.ConfigHandler;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.util.EnvironmentUtil;

import com.restclient.core.ApiCall;

public class ConfigRepository2 extends BaseRepository {

    private androidx.lifecycle.MutableLiveData<Resource<Config>> fetchConfig() {
        androidx.lifecycle.MutableLiveData<Resource<Config>> config = new androidx.lifecycle.MutableLiveData<>();
        ApiCall<Config> configCall = NetworkManager.getInstance().getTerraClient().getAppConfig();
        // Loading is posted before enqueuing; the callback then posts the result and an idle
        // reset.
        config.setValue(Resource.loading());
        configCall.enqueue(resource -> {
            if (resource.getData() != null) {
                // Only a non-null payload is handed to ConfigHandler, so a failed fetch leaves it
                // untouched.
                ConfigHandler.getInstance().updateRemoteConfig(resource.getData());
            }
            config.setValue(Resource.fromResponse(resource));
            config.setValue(Resource.idle());
        });

        return config;
    }

    public void cancelRequests() {
        // Empties the shared CacheManager of the rest client.
        com.restclient.core.CacheManager.getInstance().clear();
    }

    public androidx.lifecycle.MutableLiveData<Resource<Config>> loadConfig(int selectedEnvironment) {
        EnvironmentUtil.setTestEnvironment(selectedEnvironment);
        return fetchConfig();
    }

}
