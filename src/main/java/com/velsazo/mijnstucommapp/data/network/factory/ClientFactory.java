/*
 * Builds a configured RestClient for one of three backends. Every client shares the same Gson
 * setup, a log level of NONE and a UserAgentInterceptor made from the app name and environment
 * type. The ClientType switch picks the base URL and a second interceptor. NetworkManager turns
 * each result into a typed service with create.
 */
package com.velsazo.mijnstucommapp.data.network.factory;

import android.content.Context;

import com.restclient.core.RestClient;
import com.velsazo.mijnstucommapp.network.interceptors.AccessTokenInterceptor;
import com.velsazo.mijnstucommapp.network.interceptors.ClientTokenInterceptor;
import com.velsazo.mijnstucommapp.network.interceptors.LanguageInterceptor;
import com.velsazo.mijnstucommapp.network.interceptors.UserAgentInterceptor;
import com.velsazo.mijnstucommapp.util.EndpointConfig;
import com.velsazo.mijnstucommapp.util.EnvironmentUtil;
import com.velsazo.studentapp.R;

import okhttp3.logging.HttpLoggingInterceptor;

public class ClientFactory {

    /**
     * Builds a new client per call; Gson and the log level apply to every type.
     */
    public static RestClient createClient(final ClientType clientType,
                                          final Context context) {
        RestClient.Builder clientBuilder = new RestClient.Builder();
        clientBuilder.setGson(GsonFactory.createGson());
        // NONE keeps headers and request and response bodies out of the log.
        clientBuilder.setLogLevel(HttpLoggingInterceptor.Level.NONE);

        // Required configs
        final String terraToken = EndpointConfig.getTerraToken();
        // Both tokens, the app name and the environment type are read for every client type, even
        // the types that do not use them.
        final String explorerToken = EndpointConfig.getExplorerToken(context.getResources());
        final String appName = context.getResources().getString(R.string.app_name);
        final int envType = EnvironmentUtil.getEnvironmentType();

        switch (clientType) {

            // Terra gets its base URL from EndpointConfig and attaches the Terra token through
            // ClientTokenInterceptor.
            case TERRA:
                clientBuilder.setBaseUrl(EndpointConfig.getTerraUrl());
                clientBuilder.addInterceptor(new UserAgentInterceptor(appName, envType));
                clientBuilder.addInterceptor(new ClientTokenInterceptor(terraToken));
                break;

            // Explorer reads both its base URL and its token through the context's Resources, and
            // uses AccessTokenInterceptor rather than ClientTokenInterceptor.
            case EXPLORER:
                clientBuilder.setBaseUrl(EndpointConfig.getExplorerUrl(context.getResources()));
                clientBuilder.addInterceptor(new UserAgentInterceptor(appName, envType));
                clientBuilder.addInterceptor(new AccessTokenInterceptor(explorerToken));
                break;

            // This type adds no token interceptor; LanguageInterceptor is its second interceptor.
            case ACTIVE_CAMPAIGN:
                clientBuilder.setBaseUrl(EndpointConfig.getActiveCampaignUrl());
                clientBuilder.addInterceptor(new UserAgentInterceptor(appName, envType));
                clientBuilder.addInterceptor(new LanguageInterceptor());
                break;
        }

        // Every enum value has a case above. A null clientType throws at the switch before this
        // point.
        return clientBuilder.build();
    }

    /**
     * A new value added here also needs a case in createClient. Without one, the switch falls
     * through and the client is built with no base URL and only the shared settings.
     */
    public enum ClientType {
        EXPLORER, TERRA, ACTIVE_CAMPAIGN
    }
}
