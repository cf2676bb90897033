// Stand-in for the maker's own REST client library, which no registry serves; it hands on to
// Retrofit 2.9.0, OkHttp 3.14.9 and Gson 2.8.9.
package com.restclient.core;

import com.google.gson.Gson;
import com.restclient.core.cache.Cacheable;
import com.restclient.core.cache.MaxAge;
import com.restclient.core.cache.MaxStale;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the service interfaces: JSON through Gson, and every service method returns an
 * {@link ApiCall} that honours the method's cache annotations.
 */
public class RestClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final Retrofit retrofit;

    private RestClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static class Builder {
        private Gson gson = new Gson();
        private HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;
        private String baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder setGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder setLogLevel(HttpLoggingInterceptor.Level logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public RestClient build() {
            OkHttpClient.Builder http = new OkHttpClient.Builder();
            for (Interceptor interceptor : interceptors) {
                http.addInterceptor(interceptor);
            }
            http.addInterceptor(new HttpLoggingInterceptor().setLevel(logLevel));
            return new RestClient(new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(http.build())
                    .addConverterFactory(new GsonConverters(gson))
                    .addCallAdapterFactory(new ApiCallAdapters())
                    .build());
        }
    }

    /** Reads and writes bodies as JSON with the client's Gson. */
    private static final class GsonConverters extends Converter.Factory {
        private final Gson gson;

        GsonConverters(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try {
                    return gson.fromJson(body.charStream(), type);
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return value -> RequestBody.create(JSON, gson.toJson(value, type));
        }
    }

    /** Turns each service method's retrofit2.Call into an {@link ApiCall} with the method's cache times. */
    private static final class ApiCallAdapters extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            boolean cacheable = false;
            int maxAge = Integer.MAX_VALUE;
            int maxStale = 0;
            for (Annotation annotation : annotations) {
                if (annotation instanceof Cacheable) {
                    cacheable = true;
                } else if (annotation instanceof MaxAge) {
                    cacheable = true;
                    maxAge = ((MaxAge) annotation).value();
                } else if (annotation instanceof MaxStale) {
                    cacheable = true;
                    maxStale = ((MaxStale) annotation).value();
                }
            }
            final boolean cached = cacheable;
            final int fresh = maxAge;
            final int stale = maxStale;
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public ApiCall<Object> adapt(retrofit2.Call<Object> call) {
                    return new ApiCall<>(call, cached, fresh, stale);
                }
            };
        }
    }
}
