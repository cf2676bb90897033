package com.velsazo.mijnstucommapp.data;

import com.restclient.core.response.ApiError;
import com.restclient.core.response.ApiResponse;

/**
 * A generic wrapper that holds a response together with its loading state.
 */
public class Resource<T> {

    /**
     * Data and errors are only reported in the RESPONSE state.
     */
    public final ResourceStatus state;
    public final ApiResponse<T> response;
    /** The same values as state and response, under the names some callers read. */
    public final ResourceStatus status;
    public final ApiResponse<T> errorResponse;


    private Resource(ResourceStatus state, ApiResponse<T> response) {
        this.state = state;
        this.response = response;
        this.status = state;
        this.errorResponse = response;
    }

    /**
     * IDLE and LOADING always carry a null response.
     */
    public static <T> Resource<T> idle() {
        return new Resource<>(ResourceStatus.IDLE, null);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(ResourceStatus.LOADING, null);
    }

    public static <T> Resource<T> fromResponse(ApiResponse<T> response) {
        return new Resource<>(ResourceStatus.RESPONSE, response);
    }

    public boolean hasData() {
        return state == ResourceStatus.RESPONSE && response != null && response.getData() != null;
    }

    public boolean hasError() {
        return state == ResourceStatus.RESPONSE && response != null && response.getError() != null;
    }

    /**
     * Unlike hasData, this skips the state check, but only fromResponse sets a response.
     */
    public T getData() {
        if (response != null && response.getData() != null) {
            return response.getData();
        }
        return null;
    }

    public boolean isError() {
        return hasError();
    }

    public ApiError getNetworkError() {
        return getError();
    }

    public ApiError getError() {
        if (state == ResourceStatus.RESPONSE && response != null && response.getError() != null) {
            return response.getError();
        }
        return null;
    }

    /**
     * @return true if a response arrived without an error
     */
    public boolean isEmpty() {
        // True for any response without an error, whether or not it carries data; false while IDLE
        // or LOADING.
        return this.state == ResourceStatus.RESPONSE && this.response != null && this.response.getError() == null;
    }

    /** A response arrived without an error, with or without data. */
    public boolean isSuccess() {
        return isEmpty();
    }

    public boolean isSuccessful() {
        return isEmpty();
    }
}
