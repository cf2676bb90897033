/*
 * Builds a User-Agent string once, from the base URL, a fixed app version and an environment code,
 * then sets it on every request.
 */
package com.velsazo.mijnstucommapp.network.interceptors;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class UserAgentInterceptor implements Interceptor {

    /**
     * Computed in the constructor and reused, so the string is built only once.
     */
    private final String userAgent;


    public UserAgentInterceptor(String baseUrl, int ENVIRONMENT) {
        userAgent = buildUserAgent(baseUrl, ENVIRONMENT);
    }

    private String buildUserAgent(String baseUrl, int ENVIRONMENT) {
        String versionName = "v2.11.0";
        String versionCode = "143";
        String environment;
        // Codes 0, 1 and 2 map to test, acc and prod. Any other value leaves the last segment
        // empty; for example, 3 yields baseUrl + "/v2.11.0/143/".
        switch (ENVIRONMENT) {
            case 0:
                environment = "test";
                break;
            case 1:
                environment = "acc";
                break;
            case 2:
                environment = "prod";
                break;
            default:
                environment = "";
        }

        return baseUrl + "/" + versionName + "/" + versionCode + "/" + environment;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder
                requestBuilder = chain.request().newBuilder();

        // header replaces any User-Agent already on the request, so exactly one is sent, unlike
        // the addHeader calls in the other interceptors.
        requestBuilder.header("User-Agent", userAgent);

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
