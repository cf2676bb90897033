/*
 * Shared base for repositories that turns asynchronous ApiCall results into LiveData Resource
 * states. A caller passes an ApiCall and a MutableLiveData to postResult or postResultCached. The
 * live data gets loading at once, and later gets the response followed by an idle reset from the
 * callback. Network errors go to CrashReporter, tagged with the subclass name. The service
 * accessors look up clients from the NetworkManager singleton, and toJson converts objects to Gson
 * trees with an empty-object fallback.
 */
package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.network.api.ApiService;
import com.velsazo.mijnstucommapp.network.api.ContactSyncService;
import com.velsazo.mijnstucommapp.network.api.ExtendedApiService;
import com.velsazo.mijnstucommapp.util.CrashReporter;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.restclient.core.ApiCall;
import com.restclient.core.response.ApiError;

public class BaseRepository {

    /**
     * Simple name of the runtime subclass, so log messages from a TimetableRepository instance
     * start with that name rather than BaseRepository.
     */
    protected final String logTag;

    public BaseRepository() {
        this.logTag = getClass().getSimpleName();
    }

    private void logNetworkError(ApiError error) {
        // Status code, raw error and description go out as one message, with the error message
        // wrapped in a new Exception so the reporter gets a throwable alongside it.
        CrashReporter.logError(logTag + "_logNetworkError: Can't load object\n" +
                "NetworkingError networkingError: " +
                "\nStatuscode : " + error.getCode() +
                "\nError: " + error.getRawError() +
                "\nDescription: " + error.getDescription(), new Exception(error.getMessage()));
    }

    public JsonElement toJson(Object object) {
        try {
            // A fresh default Gson is built per call; any conversion exception is logged and an
            // empty JsonObject returned instead, so callers get an empty object rather than null
            // on failure.
            return new GsonBuilder().create().toJsonTree(object);
        } catch (Exception e) {
            CrashReporter.logError(logTag + "_convertToJson for object " +
                            String.valueOf(object.getClass()) +
                            ". Exception message: " + e.getMessage(), new Throwable(e));
        }

        return new JsonObject();
    }

    public <T> void postResult(ApiCall<T> call, MutableLiveData<Resource<T>> response) {
        postResultCached(call, response, false);
    }

    public <T> void postResultCached(ApiCall<T> call, MutableLiveData<Resource<T>> response, boolean shouldCache) {
        // The callback posts the response and then idle, so observers see the result as its own
        // emission before the state resets; shouldCache is handed to enqueue unchanged.
        call.enqueue(resource -> {

            response.setValue(Resource.fromResponse(resource));
            response.setValue(Resource.idle());
            // Errors with status code -200 are not logged
            if (resource.getError() != null && resource.getError().getCode() != -200) {
                logNetworkError(resource.getError());
            }
        }, shouldCache);
        // Loading is set on the calling thread right after the call is enqueued.
        response.setValue(Resource.loading());
    }

    // Wraps a call in new live data without caching
    protected <T> MutableLiveData<Resource<T>> toLiveData(ApiCall<T> call) {
        MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();
        postResult(call, liveData);
        return liveData;
    }

    // Wraps a call in new live data, optionally caching the response
    protected <T> MutableLiveData<Resource<T>> toLiveDataCached(ApiCall<T> call, boolean cached) {
        MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();
        postResultCached(call, liveData, cached);
        return liveData;
    }

    public ContactSyncService getAuthService() {
        // Each accessor asks the NetworkManager singleton for its client on every call rather than
        // keeping a reference.
        return NetworkManager.getInstance().getActiveCampaignClient();
    }

    public ApiService getTimetableService() {
        return NetworkManager.getInstance().getExplorerClient();
    }

    public ExtendedApiService getConfigService() {
        return NetworkManager.getInstance().getTerraClient();
    }

}
