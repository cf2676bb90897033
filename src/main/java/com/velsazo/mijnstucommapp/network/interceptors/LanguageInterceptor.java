/*
 * Adds only the device language, under both the Accept-Language and language headers, to each
 * request.
 */
package com.velsazo.mijnstucommapp.network.interceptors;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class LanguageInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request.Builder requestBuilder = chain.request().newBuilder();

        // The locale is read on each call, and addHeader appends rather than replacing an existing
        // header of the same name.
        requestBuilder.addHeader("Accept-Language", Locale.getDefault().getLanguage());
        requestBuilder.addHeader("language", Locale.getDefault().getLanguage());

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
