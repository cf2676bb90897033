/*
 * Adds the language, client token and stored access token headers to every request before passing
 * it down the chain.
 */
package com.velsazo.mijnstucommapp.network.interceptors;

import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class AccessTokenInterceptor implements Interceptor {

    private final String clientToken;

    public AccessTokenInterceptor(String clientToken) {

        this.clientToken = clientToken;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder
                requestBuilder = chain.request().newBuilder();

        // The language is read per request, so a locale change applies to the next call;
        // getLanguage yields a code such as "nl" or "en". addHeader appends, so a header the
        // request already has is sent twice.
        requestBuilder.addHeader("Accept-Language", Locale.getDefault().getLanguage());
        requestBuilder.addHeader("language", Locale.getDefault().getLanguage());
        requestBuilder.addHeader("clientToken", clientToken);

        // The access token is fetched from storage on each request rather than kept in a field, so
        // a token saved after login applies without rebuilding the client.
        SharedPreferencesLocalStorage sharedPreferencesLocalStorage =  SharedPreferencesLocalStorage.getInstance();
        requestBuilder.addHeader("accessToken", sharedPreferencesLocalStorage.getAccessToken());

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
