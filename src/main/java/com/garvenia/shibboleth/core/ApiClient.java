/*
 * Builds Retrofit instances that all use the same base URL and Gson for JSON. Each getter creates
 * its instance on the first call and returns that same object on every later call. getClient and
 * getClientNew share one OkHttpClient with long timeouts. getUpdatedClient gets its own
 * OkHttpClient, which adds a BasicAuthInterceptor and keeps OkHttp's default timeouts.
 */
package com.garvenia.shibboleth.core;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * 5 * 60 = 300 seconds, so slow uploads or responses may wait up to five minutes before
     * failing.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .readTimeout(5 * 60, TimeUnit.SECONDS)
            .connectTimeout(5 * 60, TimeUnit.SECONDS)
            .build();

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            // Built only while the cached field is null, so changes to the base URL or converter
            // take effect only at the next process start.
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.journal-portal.example/portal/api/journal_v07/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static Retrofit retrofitNew = null;

    public static Retrofit getClientNew() {
        if (retrofitNew == null) {
            retrofitNew = new Retrofit.Builder()
                    .baseUrl("https://www.journal-portal.example/portal/api/journal_v07/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitNew;
    }

    private static Retrofit retrofitUpdated = null;

    public static Retrofit getUpdatedClient() {
        if (retrofitUpdated == null) {
            retrofitUpdated = new Retrofit.Builder()
                    .baseUrl("https://www.journal-portal.example/portal/api/journal_v07/")
                    .client(new OkHttpClient.Builder()
                            .addInterceptor(new BasicAuthInterceptor("API_USERNAME","API_PASSWORD"))
                            .build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitUpdated;
    }
}
