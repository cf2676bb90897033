// Stand-in for the maker's own REST client library, which no registry serves; it hands on to
// Retrofit 2.9.0, OkHttp 3.14.9 and Gson 2.8.9.
package com.restclient.core.response;

/** Receives the outcome of an ApiCall, on the main thread. */
public interface ApiCallback<T> {
    void onResponse(ApiResponse<T> response);
}
