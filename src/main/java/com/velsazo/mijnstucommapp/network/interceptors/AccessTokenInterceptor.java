package com.velsazo.mijnstucommapp.network.interceptors;

import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import java.io.IOException;
import java.util.Locale;

import k.a0;
import k.c0;
import k.u;

public class AccessTokenInterceptor implements u {

    private final String clientToken;

    public AccessTokenInterceptor(String clientToken) {

        this.clientToken = clientToken;
    }

    @Override
    public c0 a(u.a chain) throws IOException {
        a0.a
                requestBuilder = chain.c().g();

        // Same language and clientToken values as ClientTokenInterceptor; the access token is the
        // only addition.
        requestBuilder.a("Accept-Language", Locale.getDefault().getLanguage());
        requestBuilder.a("language", Locale.getDefault().getLanguage());
        requestBuilder.a("clientToken", clientToken);

        // Read from storage on every request, so a token stored after login applies without a new
        // interceptor.
        SharedPreferencesLocalStorage sharedPreferencesLocalStorage =  SharedPreferencesLocalStorage.getInstance();
        requestBuilder.a("accessToken", sharedPreferencesLocalStorage.getAccessToken());

        a0 request = requestBuilder.b();
        return chain.e(request);
    }
}
