/*
 * Builds one static Retrofit at class load, reading MyApplication.getContext once: Gson with
 * serializeNulls, so null fields go out as JSON null, over an OkHttp client with 30-second
 * timeouts; createService makes API proxies and retrofit() lends the instance for error-body
 * conversion.
 */
package com.garnolor.spurerp.network;

import com.google.gson.GsonBuilder;
import com.garnolor.spurerp.application.MyApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    /**
     * Retrofit requires a base URL ending in a slash, so any override through this system property
     * must keep it.
     */
    private static final String BASE_URL = System.getProperty("spurerp.baseUrl", "https://cloud.example/index.php/Api_erp/");

    /**
     * Interceptors run in the order added: connectivity check, then the auth header, then logging
     * at level NONE.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new NetworkConnectionInterceptor(MyApplication.getContext()))
            .addInterceptor(new HeadersInterceptor())
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE));

    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
            .client(httpClient.build());

    private static Retrofit retrofit = builder.build();

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    public static Retrofit retrofit() {
        return retrofit;
    }
}
