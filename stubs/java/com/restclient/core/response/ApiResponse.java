// Stand-in for the maker's own REST client library, which no registry serves; it hands on to
// Retrofit 2.9.0, OkHttp 3.14.9 and Gson 2.8.9.
package com.restclient.core.response;

import retrofit2.Response;

/**
 * The body of a successful response, or the error; the other one is null. The HTTP response is
 * null when none arrived or the answer came from the cache.
 */
public class ApiResponse<T> {

    private final T data;
    private final ApiError error;
    private final Response<T> rawResponse;

    public ApiResponse(T data, ApiError error, Response<T> rawResponse) {
        this.data = data;
        this.error = error;
        this.rawResponse = rawResponse;
    }

    public T getData() {
        return data;
    }

    public ApiError getError() {
        return error;
    }

    public Response<T> getRawResponse() {
        return rawResponse;
    }
}
