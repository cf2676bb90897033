package com.velsazo.mijnstucommapp.network.interceptors;

import java.io.IOException;
import java.util.Locale;

import k.a0;
import k.c0;
import k.u;

/**
 * Sends the device language with each request and has no other state.
 */
public class LanguageInterceptor implements u {

    @Override
    public c0 a(u.a chain) throws IOException {

        a0.a requestBuilder = chain.c().g();

        // Read per request, so a changed default locale applies on the next call; for example
        // nl_NL sends "nl".
        requestBuilder.a("Accept-Language", Locale.getDefault().getLanguage());
        requestBuilder.a("language", Locale.getDefault().getLanguage());

        a0 request = requestBuilder.b();
        return chain.e(request);
    }
}
