package com.velsazo.mijnstucommapp.data;

import com.restclient.core.response.ApiResponse;

/**
 * Callback interface used for async fetching data.
 *
 * @param <T> Type of the response
 */
public interface ResponseCallback<T> {
    /**
     * Receives the fetched response; any error arrives inside the response object.
     */
    void onResponse(ApiResponse<T> response);
}
