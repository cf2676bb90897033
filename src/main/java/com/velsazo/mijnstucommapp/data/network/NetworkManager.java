/*
 * Holds one process-wide set of three REST service clients, each built by ClientFactory from a
 * Context and turned into a typed service. initialize must run before getInstance, which returns
 * null until then. The first initialize call sets up the cache manager and builds the clients.
 * Later calls return that same instance and ignore their Context.
 */
package com.velsazo.mijnstucommapp.data.network;

import android.content.Context;

import com.restclient.core.CacheManager;
import com.velsazo.mijnstucommapp.network.api.ApiService;
import com.velsazo.mijnstucommapp.network.api.ContactSyncService;
import com.velsazo.mijnstucommapp.network.api.ExtendedApiService;
import com.velsazo.mijnstucommapp.data.network.factory.ClientFactory;

public class NetworkManager {

    private static NetworkManager instance;
    private final Context context;
    private ApiService explorerClient;
    private ExtendedApiService terraClient;
    private ContactSyncService activeCampaignClient;

    private NetworkManager(Context context) {
        this.context = context;
        CacheManager.init(context);
        createClients();
    }

    /**
     * Returns null if initialize has not been called yet.
     */
    public static synchronized NetworkManager getInstance() {
        return instance;
    }

    /**
     * Being synchronized means two threads calling at once cannot construct two instances.
     */
    public static synchronized NetworkManager initialize(Context context) {
        if (instance == null) {
            instance = new NetworkManager(context);
        }
        return instance;
    }

    public ContactSyncService getActiveCampaignClient() {
        return activeCampaignClient;
    }

    public ApiService getExplorerClient() {
        return explorerClient;
    }

    public ExtendedApiService getTerraClient() {
        return terraClient;
    }

    /**
     * Each call builds three new clients and overwrites the fields. References handed out earlier
     * through the getters keep pointing at the old clients.
     */
    public void createClients() {
        explorerClient = ClientFactory.createClient(ClientFactory.ClientType.EXPLORER, context).create(ApiService.class);
        terraClient = ClientFactory.createClient(ClientFactory.ClientType.TERRA, context).create(ExtendedApiService.class);
        activeCampaignClient = ClientFactory.createClient(ClientFactory.ClientType.ACTIVE_CAMPAIGN, context).create(ContactSyncService.class);
    }
}
