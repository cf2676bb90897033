package com.velsazo.mijnstucommapp.repository;

import com.velsazo.mijnstucommapp.config.ConfigHandler;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.util.EnvironmentUtil;

import d.g.a.f.a;

public class ConfigRepository2 extends BaseRepository {

    private androidx.lifecycle.q<Resource<Config>> fetchConfig() {
        androidx.lifecycle.q<Resource<Config>> config = new androidx.lifecycle.q<>();
        a<Config> configCall = NetworkManager.getInstance().getTerraClient().getAppConfig();
        config.m(Resource.loading());
        configCall.c(resource -> {
            // The remote config is updated before observers get the result, so they already see it
            // applied.
            if (resource.a() != null) {
                ConfigHandler.getInstance().updateRemoteConfig(resource.a());
            }
            config.m(Resource.fromResponse(resource));
            config.m(Resource.idle());
        });

        return config;
    }

    public void cancelRequests() {
        d.g.a.b_2.a().c();
    }

    public androidx.lifecycle.q<Resource<Config>> loadConfig(int selectedEnvironment) {
        // The environment is set before fetchConfig builds the call, so the request uses the
        // selected environment.
        EnvironmentUtil.setTestEnvironment(selectedEnvironment);
        return fetchConfig();
    }

}
