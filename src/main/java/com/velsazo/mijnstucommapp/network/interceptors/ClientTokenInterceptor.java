/*
 * Adds the same two language headers and the fixed client token as AccessTokenInterceptor, but no
 * stored access token.
 */
package com.velsazo.mijnstucommapp.network.interceptors;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class ClientTokenInterceptor implements Interceptor {

    /**
     * The token is set once in the constructor and sent unchanged on every request.
     */
    private final String clientToken;

    public ClientTokenInterceptor(String clientToken) {
        this.clientToken = clientToken;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        requestBuilder.addHeader("Accept-Language", Locale.getDefault().getLanguage());
        requestBuilder.addHeader("language", Locale.getDefault().getLanguage());
        // addHeader appends, so a clientToken the request already carries is sent twice.
        requestBuilder.addHeader("clientToken", clientToken);

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
