/*
 * Fetches the app configuration from the terra client and keeps a flag saying whether it has been
 * loaded. getRemoteConfig hands the fetched data to ConfigHandler and reports progress through
 * LiveData, while markRemoteConfigLoaded sets the stored flag that hasRemoteConfig reads.
 */
package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.config.ConfigHandler;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import com.restclient.core.ApiCall;

public class ConfigRepository extends BaseRepository {

    public MutableLiveData<Resource<Config>> getRemoteConfig() {
        MutableLiveData<Resource<Config>> liveData = new MutableLiveData<>();
        ApiCall<Config> call = NetworkManager.getInstance().getTerraClient().getAppConfig();
        // Loading is set before the call is enqueued, so observers see it first.
        liveData.setValue(Resource.loading());
        call.enqueue(configResponse -> {
            if (configResponse.getData() != null) {
                // ConfigHandler is updated before the result is published, so observers reacting
                // to the response already see the new config.
                ConfigHandler.getInstance().updateRemoteConfig(configResponse.getData());
            }
            // The response state is followed right away by idle, which resets the LiveData for the
            // next request.
            liveData.setValue(Resource.fromResponse(configResponse));
            liveData.setValue(Resource.idle());
        });
        return liveData;
    }

    public boolean hasRemoteConfig() {
        return SharedPreferencesLocalStorage.getInstance().hasRemoteConfig();
    }

    public void clearConfigCache() {
        // This clears the REST client's shared CacheManager instance, not a cache owned by this
        // class.
        com.restclient.core.CacheManager.getInstance().clear();
    }

    /**
     * getRemoteConfig never sets this flag itself, so callers must call this after a successful
     * load.
     */
    public void markRemoteConfigLoaded(){
        SharedPreferencesLocalStorage.getInstance().setHasRemoteConfig();
    }
}
