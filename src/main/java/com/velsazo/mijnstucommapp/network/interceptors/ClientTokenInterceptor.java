package com.velsazo.mijnstucommapp.network.interceptors;

import java.io.IOException;
import java.util.Locale;

import k.a0;
import k.c0;
import k.u;

public class ClientTokenInterceptor implements u {

    private final String clientToken;

    /**
     * Fixed for the life of this interceptor; unlike the locale, it is not re-read per request.
     */
    public ClientTokenInterceptor(String clientToken) {
        this.clientToken = clientToken;
    }

    @Override
    public c0 a(u.a chain) throws IOException {
        a0.a requestBuilder = chain.c().g();

        requestBuilder.a("Accept-Language", Locale.getDefault().getLanguage());
        requestBuilder.a("language", Locale.getDefault().getLanguage());
        requestBuilder.a("clientToken", clientToken);

        a0 request = requestBuilder.b();
        return chain.e(request);
    }
}
