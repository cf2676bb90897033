// Stand-in for the maker's own REST client library, which no registry serves; it hands on to
// Retrofit 2.9.0, OkHttp 3.14.9 and Gson 2.8.9.
package com.restclient.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.restclient.core.response.ApiCallback;
import com.restclient.core.response.ApiError;
import com.restclient.core.response.ApiResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One request of a service method. The response, or the error, reaches the callback on the main
 * thread. Responses of methods with cache annotations are kept by {@link CacheManager} under the
 * request URL: within their fresh time (MaxAge; no limit if only Cacheable is set) they are
 * answered from the cache unless a refresh is forced, and when the network fails they are still
 * served for their stale time (MaxStale) beyond that.
 */
public class ApiCall<T> {

    /** Error code when the server could not be reached (no network). */
    public static final int NO_NETWORK = -200;
    /** Error code when the request failed otherwise, e.g. an unreadable response body. */
    public static final int FAILED = -1;

    private final Call<T> call;
    private final boolean cacheable;
    private final int maxAgeSeconds;
    private final int maxStaleSeconds;

    ApiCall(Call<T> call, boolean cacheable, int maxAgeSeconds, int maxStaleSeconds) {
        this.call = call;
        this.cacheable = cacheable;
        this.maxAgeSeconds = maxAgeSeconds;
        this.maxStaleSeconds = maxStaleSeconds;
    }

    /** Sends the request, or answers from a fresh cached response. */
    public void enqueue(ApiCallback<T> callback) {
        enqueue(callback, false);
    }

    /**
     * @param forceRefresh true to ask the server even when a fresh cached response exists
     */
    @SuppressWarnings("unchecked")
    public void enqueue(final ApiCallback<T> callback, boolean forceRefresh) {
        final String url = call.request().url().toString();
        final CacheManager.Entry cached = cacheable ? CacheManager.getInstance().get(url) : null;
        if (cached != null && !forceRefresh && cached.isYoungerThan(maxAgeSeconds)) {
            deliver(callback, new ApiResponse<>((T) cached.data, null, null));
            return;
        }
        call.clone().enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (response.isSuccessful()) {
                    if (cacheable) {
                        CacheManager.getInstance().put(url, response.body());
                    }
                    deliver(callback, new ApiResponse<>(response.body(), null, response));
                    return;
                }
                String raw = null;
                try {
                    raw = response.errorBody() != null ? response.errorBody().string() : null;
                } catch (IOException ignored) {
                }
                deliver(callback, new ApiResponse<T>(null,
                        new ApiError(response.code(), response.message(), describe(raw, response.message()), raw), response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                if (t instanceof IOException && cached != null
                        && cached.isYoungerThan((long) maxAgeSeconds + maxStaleSeconds)) {
                    deliver(callback, new ApiResponse<>((T) cached.data, null, null));
                    return;
                }
                int code = t instanceof IOException ? NO_NETWORK : FAILED;
                deliver(callback, new ApiResponse<T>(null,
                        new ApiError(code, t.getMessage(), String.valueOf(t), String.valueOf(t)), null));
            }
        });
    }

    /** Drops the cached responses of this endpoint, whatever their query parameters. */
    public void clearCache() {
        CacheManager.getInstance().removeEndpoint(call.request().url().newBuilder().query(null).build().toString());
    }

    /** Picks the description out of an error body. */
    private static String describe(String rawError, String fallback) {
        try {
            JsonElement body = JsonParser.parseString(rawError);
            for (String name : new String[]{"description", "message", "error"}) {
                if (body.isJsonObject() && body.getAsJsonObject().get(name) != null
                        && body.getAsJsonObject().get(name).isJsonPrimitive()) {
                    return body.getAsJsonObject().get(name).getAsString();
                }
            }
        } catch (RuntimeException ignored) {
            // Not JSON.
        }
        return fallback;
    }

    private static <T> void deliver(final ApiCallback<T> callback, final ApiResponse<T> response) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
    }
}
