/*
 * Builds the Retrofit instance once, on the first call and under the class lock, and returns that
 * same instance afterwards.
 */
package com.branetix.ar.orther.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit of the loaders: base ApiHelper.BASE_API, Gson replies, RxJava 2 calls,
 * requests through OkHttpManager's client.
 */
public class RetrofitManager {
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(OkHttpManager.getOkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(ApiHelper.BASE_API)
                    .build();
        }
        return retrofit;
    }
}
