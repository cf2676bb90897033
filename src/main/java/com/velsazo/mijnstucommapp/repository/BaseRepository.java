package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.q;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.network.api.ApiService;
import com.velsazo.mijnstucommapp.network.api.ContactSyncService;
import com.velsazo.mijnstucommapp.network.api.ExtendedApiService;
import com.velsazo.mijnstucommapp.util.CrashReporter;

import d.d.c.g_2;
import d.d.c.l_2;
import d.d.c.o;
import d.g.a.f.a;
import d.g.a.h.c_2;

public class BaseRepository {

    protected final String logTag;

    public BaseRepository() {
        // The runtime class name is used, so each subclass logs under its own name.
        this.logTag = getClass().getSimpleName();
    }

    private void logNetworkError(c_2 error) {
        CrashReporter.logError(logTag + "_logNetworkError: Can't load object\n" +
                "NetworkingError networkingError: " +
                "\nStatuscode : " + error.c() +
                "\nError: " + error.b() +
                "\nDescription: " + error.a(), new Exception(error.d()));
    }

    public l_2 toJson(Object object) {
        try {
            return new g_2().b().A(object);
        } catch (Exception e) {
            CrashReporter.logError(logTag + "_convertToJson for object " +
                            String.valueOf(object.getClass()) +
                            ". Exception message: " + e.getMessage(), new Throwable(e));
        }

        // When conversion fails, the error is logged and an empty object is returned instead of
        // throwing.
        return new o();
    }

    public <T> void postResult(a<T> call, q<Resource<T>> response) {
        postResultCached(call, response, false);
    }

    public <T> void postResultCached(a<T> call, q<Resource<T>> response, boolean shouldCache) {
        call.e(resource -> {

            // The result is followed immediately by idle, so observers must act on the result when
            // it arrives.
            response.m(Resource.fromResponse(resource));
            response.m(Resource.idle());
            // Errors with status code -200 are not logged
            if (resource.b() != null && resource.b().c() != -200) {
                logNetworkError(resource.b());
            }
        }, shouldCache);
        // Loading is set after the callback is registered.
        response.m(Resource.loading());
    }

    // Wraps a call in new live data without caching
    protected <T> q<Resource<T>> toLiveData(a<T> call) {
        q<Resource<T>> liveData = new q<>();
        postResult(call, liveData);
        return liveData;
    }

    // Wraps a call in new live data, optionally caching the response
    protected <T> q<Resource<T>> toLiveDataCached(a<T> call, boolean cached) {
        q<Resource<T>> liveData = new q<>();
        postResultCached(call, liveData, cached);
        return liveData;
    }

    public ContactSyncService getAuthService() {
        return NetworkManager.getInstance().getActiveCampaignClient();
    }

    public ApiService getTimetableService() {
        return NetworkManager.getInstance().getExplorerClient();
    }

    public ExtendedApiService getConfigService() {
        return NetworkManager.getInstance().getTerraClient();
    }

}
