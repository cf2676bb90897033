// Stand-in for the maker's own REST client library, which no registry serves; it hands on to
// Retrofit 2.9.0, OkHttp 3.14.9 and Gson 2.8.9.
package com.restclient.core.response;

/**
 * Why a request failed: the HTTP status code, or -200 when the server could not be reached (no
 * network) and -1 for any other failure.
 */
public class ApiError {

    private final int code;
    private final String message;
    private final String description;
    private final String rawError;

    public ApiError(int code, String message, String description, String rawError) {
        this.code = code;
        this.message = message;
        this.description = description;
        this.rawError = rawError;
    }

    public int getCode() {
        return code;
    }

    /** The HTTP reason phrase or the exception's message. */
    public String getMessage() {
        return message;
    }

    /** The "description" (or else "message" or "error") of a JSON error body, else the message. */
    public String getDescription() {
        return description;
    }

    /** The error body as the server sent it, or the exception as text. */
    public String getRawError() {
        return rawError;
    }
}
