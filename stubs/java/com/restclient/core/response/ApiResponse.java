// Stand-in for the maker's own REST client library, which no registry serves; it hands on to
// Retrofit 2.9.0, OkHttp 3.14.9 and Gson 2.8.9.
package com.restclient.core.response;

/** The body of a successful response, or the error; the other one is null. */
public class ApiResponse<T> {

    private final T data;
    private final ApiError error;

    public ApiResponse(T data, ApiError error) {
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public ApiError getError() {
        return error;
    }
}
